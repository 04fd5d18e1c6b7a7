// Stand-in for the consent SDK's consent-info update request: it reports success.
package f2;

import android.app.Activity;

import w1.k_2;

public final class o_2 implements Runnable {
    public final z5.c_2 successListener;
    public final z5.b_2 failureListener;

    public o_2(k_2 service, Activity activity, z5.e_2 params, z5.c_2 successListener, z5.b_2 failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        successListener.onConsentInfoUpdateSuccess();
    }
}
