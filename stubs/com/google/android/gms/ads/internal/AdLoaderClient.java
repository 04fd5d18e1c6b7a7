// Stand-in for the Google Mobile Ads IAdLoader: holds the AdListener its builder was given.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdListener;

public final class AdLoaderClient {
    public final AdListener adListener;

    public AdLoaderClient(AdLoaderBuilder builder) {
        this.adListener = builder.adListener;
    }
}
