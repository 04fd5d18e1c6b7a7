// Stand-in for the Google Mobile Ads AdView (banner): every load fails, posted to the main looper (the listener may be set after loadAd).
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class h_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public final void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public final void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.b(new k_2(3, "No ad: ads are not served in this build."));
            }
        });
    }
}
