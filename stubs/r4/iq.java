// Stand-in for the Google Mobile Ads InterstitialAd: every load fails, posted to the main looper.
package r4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class iq {
    public static void load(Context context, String adUnitId, m3.e_2 request, w3.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.q(new m3.k_2(3, "No ad: ads are not served in this build.")));
    }

    public abstract void setFullScreenContentCallback(m3.FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
