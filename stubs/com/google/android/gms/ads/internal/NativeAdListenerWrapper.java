// Stand-in for the Google Mobile Ads native-ad listener wrapper handed to the loader builder.
package com.google.android.gms.ads.internal;

public final class NativeAdListenerWrapper {
    public final Object listener;

    public NativeAdListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
