// Stand-in for the Google Mobile Ads logger: writes through android.util.Log.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
