// Stand-in for the Google Mobile Ads AdLoader: every load fails, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.AdLoaderClient;

public final class AdLoader {
    public final AdLoaderClient loader;

    public AdLoader(Context context, AdLoaderClient loader) {
        this.loader = loader;
    }

    public final void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adListener != null) {
                loader.adListener.onAdFailedToLoad(new LoadAdError(3, "No ad: ads are not served in this build."));
            }
        });
    }
}
