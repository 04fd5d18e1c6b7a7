/*
 * Each code casts the activity to its screen type, builds a banner in that screen's adContainer
 * with loadBanner, and stores the returned AdView on the screen: adManager for 26 and 27,
 * adBannerView otherwise. Any code other than 26 or 27 is treated as the picker. The lyrics and
 * picker screens pass an AdVisibilityCallback built with their own code (0 and 4) as the ad
 * listener.
 */
package task;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import app.editor.AdVisibilityCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads an adaptive banner into a screen's ad_view_container once it is laid out: code 26 My
 * Creations (no listener), 27 lyrics, 28 photo picker.
 */
public final class BannerLoadRunnable implements Runnable {
    public final int code;
    public final Object activity;

    public BannerLoadRunnable(int i, Object obj) {
        this.code = i;
        this.activity = obj;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 26: {
                MyCreationActivity myCreationActivity = (MyCreationActivity) this.activity;
                myCreationActivity.adManager = loadBanner(myCreationActivity, myCreationActivity.adContainer, null);
                return;
            }
            case 27: {
                SelectLyricsActivity selectLyricsActivity = (SelectLyricsActivity) this.activity;
                selectLyricsActivity.adManager = loadBanner(selectLyricsActivity, selectLyricsActivity.adContainer,
                    new AdVisibilityCallback(selectLyricsActivity, 0));
                return;
            }
            // The default branch handles code 28 and every other unknown code, so a wrong code
            // fails on the cast to PickImageActivity.
            default: {
                PickImageActivity pickImageActivity = (PickImageActivity) this.activity;
                pickImageActivity.adBannerView = loadBanner(pickImageActivity, pickImageActivity.adContainer,
                    new AdVisibilityCallback(pickImageActivity, 4));
                return;
            }
        }
    }

    /**
     * The banner fills the container's width (the screen width before layout), in dp.
     */
    public static AdView loadBanner(Activity activity, FrameLayout adContainer, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ads));
        // The container is emptied first, so running this again replaces the old banner instead of
        // stacking a second AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // getWidth returns 0 until the container has been laid out, which triggers the fallback
        // below.
        float adWidthPixels = (float) adContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }
        // Pixels are turned into dp for the ad size: for example, a 1080-pixel width at density
        // 2.75 gives 392.7, and the int cast makes it 392 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd is called; a null listener leaves the AdView's
        // default in place.
        if (listener != null) {
            adView.setAdListener(listener);
        }
        return adView;
    }
}
