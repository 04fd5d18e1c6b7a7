// Stand-in for the consent SDK's consent-info update request: it reports success.
package com.google.android.ump.internal;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInfoUpdateRequest implements Runnable {
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failureListener;

    public ConsentInfoUpdateRequest(ConsentService service, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        // Always succeeds here; the consent SDK's update request can report failure.
        successListener.onConsentInfoUpdateSuccess();
    }
}
