// Stand-in for the Google Mobile Ads logger: writes through android.util.Log.
package v3;

import android.util.Log;

public final class f0_2 {
    private static final String TAG = "Ads";

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void e(String message) {
        Log.i(TAG, message);
    }
}
