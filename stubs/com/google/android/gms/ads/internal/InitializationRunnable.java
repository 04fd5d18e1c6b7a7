// Stand-in for the Google Mobile Ads background initialization task.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class InitializationRunnable implements Runnable {
    public final MobileAdsSettings settings;
    public final Context context;

    public InitializationRunnable(MobileAdsSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.finishInitialization(context);
    }
}
