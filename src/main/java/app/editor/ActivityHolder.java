/*
 * Listens for the end of mobile-ads initialization and then starts InterstitialAdHelper with the
 * held activity, but only while the static StartActivity.adsEnabled flag is still false.
 * AdInitCallback puts an instance in the settings' pending listeners while a run is under way.
 */
package app.editor;

import ads.InterstitialAdHelper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

public final class ActivityHolder implements OnInitializationCompleteListener {
    public final StartActivity activity;

    public ActivityHolder(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        // adsEnabled is static, so InterstitialAdHelper is initialized once per process.
        if (!StartActivity.adsEnabled) {
            StartActivity.adsEnabled = true;
            InterstitialAdHelper.getInstance().initialize(activity);
        }
    }
}
