// Stand-in for the Google Mobile Ads empty IAdLoaderBuilder used after building a loader failed.
package com.google.android.gms.ads.internal;

public final class EmptyAdLoaderBuilder extends AdLoaderBuilder {
}
