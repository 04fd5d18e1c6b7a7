// Stand-in for the Google Mobile Ads RequestConfiguration: both tags unset (-1).
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
