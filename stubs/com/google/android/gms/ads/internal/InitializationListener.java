// Stand-in for the Google Mobile Ads initialization listener parcel handed to the settings manager.
package com.google.android.gms.ads.internal;

public final class InitializationListener {
    public InitializationListener(MobileAdsSettings settings) {
    }
}
