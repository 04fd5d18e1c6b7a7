// Stand-in for the consent SDK's ConsentForm, for its OnConsentFormDismissedListener (a null error: dismissed with no error).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
