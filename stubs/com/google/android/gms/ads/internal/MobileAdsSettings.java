// Stand-in for the Google Mobile Ads MobileAds settings manager: initialization completes and calls its queued listeners.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettings {
    private static final MobileAdsSettings instance = new MobileAdsSettings();

    public final Object lock = new Object();
    public final List pendingListeners = new ArrayList();
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public final MobileAdsSettingManager settingManager = new MobileAdsSettingManager();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsSettings getInstance() {
        return instance;
    }

    /** The initialization status; nothing reads it. */
    public final Object getInitializationStatus() {
        // Always returns null here, whereas Google Mobile Ads reports a real initialization
        // status.
        return null;
    }

    public final void createSettingManager(Context context) {
    }

    /** Finishes initialization and calls every queued completion listener once. */
    public final void finishInitialization(Context context) {
        ArrayList listeners;
        synchronized (this.lock) {
            this.initialized = true;
            this.initializing = false;
            listeners = new ArrayList(this.pendingListeners);
            this.pendingListeners.clear();
        }
        for (Object listener : listeners) {
            ((OnInitializationCompleteListener) listener).onInitializationComplete();
        }
    }
}
