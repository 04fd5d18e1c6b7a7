// Stand-in for the Google Mobile Ads "initialize on a background thread" flags: both read false.
package com.google.android.gms.ads.internal;

public final class AdsFlag {
    public static final AdsFlag initializeOnThreadPool = new AdsFlag();
    public static final AdsFlag initializeOnSerialExecutor = new AdsFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
