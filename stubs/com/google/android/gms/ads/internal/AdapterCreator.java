// Stand-in for the Google Mobile Ads mediation AdapterCreator.
package com.google.android.gms.ads.internal;

public final class AdapterCreator {
}
