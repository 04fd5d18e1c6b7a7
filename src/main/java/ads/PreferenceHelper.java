package ads;

import android.app.Activity;

import com.dortetra.godlyricalvideomaker.R;

import m.m_2;

import m3.e_2;
import m3.k_2;

import r4.iq;

/**
 * The app's interstitial wrapper: one ad is loaded once ads are initialized, and shown before the
 * next screen opens. With no ad loaded the caller goes on at once.
 */
public final class PreferenceHelper {
    public static PreferenceHelper instance;
    public iq interstitialAd;

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public final void initialize(Activity activity) {
        iq.load(activity, activity.getString(R.string.admob_interstitial_ads), new e_2(new m_2(17)), new w3.b_2() {
            @Override
            public void r(Object ad) {
                interstitialAd = (iq) ad;
            }

            @Override
            public void q(k_2 error) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad and calls callback.h() when it closes (loading the next one); with no ad
     * loaded, calls callback.h() at once.
     */
    public final void showAd(Activity activity, q6.c_2 callback) {
        iq ad = interstitialAd;
        if (ad == null) {
            callback.h();
            return;
        }
        // An interstitial shows once.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new m3.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                initialize(activity);
                callback.h();
            }
        });
        ad.show(activity);
    }
}
