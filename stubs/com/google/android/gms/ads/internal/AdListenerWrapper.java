// Stand-in for the Google Mobile Ads AdListener wrapper handed to the loader builder.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
