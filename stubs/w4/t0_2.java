// Stand-in for the consent SDK's ConsentInformation: consent is not required, so ads may be requested.
package w4;

import w1.k_2;

public final class t0_2 {
    public final k_2 b = new k_2();
    public final Object d = new Object();
    public boolean f;
    public z5.e_2 h;

    public t0_2() {
    }

    /** canRequestAds */
    public final boolean a() {
        return true;
    }

    /** getPrivacyOptionsRequirementStatus */
    public final z5.d_2 b() {
        return z5.d_2.NOT_REQUIRED;
    }
}
