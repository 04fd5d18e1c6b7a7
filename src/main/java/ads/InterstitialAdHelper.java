package ads;

import android.app.Activity;

import com.dortetra.godlyricalvideomaker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's interstitial wrapper: one ad is loaded once ads are initialized, and shown before the
 * next screen opens. With no ad loaded the caller goes on at once.
 */
public final class InterstitialAdHelper {
    public static InterstitialAdHelper instance;
    public InterstitialAd interstitialAd;

    public static InterstitialAdHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHelper();
        }
        return instance;
    }

    public final void initialize(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_ads), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (InterstitialAd) ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad and calls callback.onAdDone() when it closes (loading the next one); with no ad
     * loaded, calls callback.onAdDone() at once.
     */
    public final void showAd(Activity activity, AdDoneListener callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.onAdDone();
            return;
        }
        // An interstitial shows once.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                initialize(activity);
                callback.onAdDone();
            }
        });
        ad.show(activity);
    }
}
