// Stand-in for the Google Mobile Ads ClientApi: only passed around, never asked for anything.
package com.google.android.gms.ads.internal;

public final class ClientApi {
}
