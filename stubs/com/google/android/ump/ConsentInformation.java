// Stand-in for the consent SDK's ConsentInformation: consent is not required, so ads may be requested.
package com.google.android.ump;

import com.google.android.ump.internal.ConsentService;

public final class ConsentInformation {
    public final ConsentService service = new ConsentService();
    public final Object lock = new Object();
    public boolean updateRequested;
    public ConsentRequestParameters requestParameters;

    /**
     * Fixed true here, while the consent SDK answers from the stored consent status.
     */
    public final boolean canRequestAds() {
        return true;
    }

    public final PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
