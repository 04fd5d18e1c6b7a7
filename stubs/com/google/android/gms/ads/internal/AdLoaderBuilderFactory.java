// Stand-in for the Google Mobile Ads AdLoader.Builder factory: it hands out an ad loader builder.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(ClientApi clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public final AdLoaderBuilder create(Context context, boolean unused) {
        return new AdLoaderBuilder();
    }
}
