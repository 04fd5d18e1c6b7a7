// Stand-in for the Google Mobile Ads AdLoader: every load fails, posted to the main looper.
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import t3.n2_2;

public final class d_2 {
    public final n2_2 loader;

    public d_2(Context context, n2_2 loader) {
        this.loader = loader;
    }

    public final void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adListener != null) {
                loader.adListener.b(new k_2(3, "No ad: ads are not served in this build."));
            }
        });
    }
}
