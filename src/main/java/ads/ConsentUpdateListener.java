package ads;

import android.app.Activity;

import app.editor.AdInitCallback;
import app.editor.ConsentResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent information was updated: load and show the consent form if one is required, then go on
 * to ads initialization through the AdInitCallback.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final AdInitCallback adInit;

    public ConsentUpdateListener(Activity activity, AdInitCallback adInit) {
        this.activity = activity;
        this.adInit = adInit;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentResultCallback(1, adInit));
    }
}
