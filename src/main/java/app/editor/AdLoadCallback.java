/*
 * Receives the result of an interstitial ad load and records it on the owning SelectThemeActivity.
 * A loaded ad is stored in its themeHelper field, a failure sets that field to null, and each
 * outcome shows a short toast.
 */
package app.editor;

import android.widget.Toast;

import com.dortetra.godlyricalvideomaker.activity.SelectThemeActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final SelectThemeActivity activity;

    /**
     * Stores the loaded object as themeHelper.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        // The delivered object is cast straight to InterstitialAd, so only that ad type may arrive
        // here.
        InterstitialAd ad = (InterstitialAd) obj;
        SelectThemeActivity selectThemeActivity = this.activity;
        selectThemeActivity.themeHelper = ad;
        Toast.makeText(selectThemeActivity, "onAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        SelectThemeActivity selectThemeActivity = this.activity;
        // Clearing the field on failure means an ad from an earlier load is not kept after a later
        // load fails.
        selectThemeActivity.themeHelper = null;
        Toast.makeText(selectThemeActivity, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    public AdLoadCallback(SelectThemeActivity selectThemeActivity) {
        this.activity = selectThemeActivity;
    }
}
