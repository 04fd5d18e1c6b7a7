package b1;

import android.app.Activity;

import app.editor.AdInitCallback;
import app.editor.ConsentResultCallback;

import z5.ConsentForms;

/**
 * Consent information was updated: load and show the consent form if one is required, then go on
 * to ads initialization through the AdInitCallback.
 */
public final class a_2 implements z5.c_2 {
    public final Activity activity;
    public final AdInitCallback adInit;

    public a_2(Activity activity, AdInitCallback adInit) {
        this.activity = activity;
        this.adInit = adInit;
    }

    @Override // z5.c_2
    public final void onConsentInfoUpdateSuccess() {
        ConsentForms.loadAndShowConsentFormIfRequired(activity, new ConsentResultCallback(1, adInit));
    }
}
