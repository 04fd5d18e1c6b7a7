// Stand-in for the Google Mobile Ads MobileAds settings manager: initialization completes and calls its queued listeners.
package t3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class j2_2 {
    private static final j2_2 instance = new j2_2();

    public final Object a = new Object();
    public final List b = new ArrayList();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final MobileAdsSettingManager f = new MobileAdsSettingManager();
    public final m3.p_2 g = new m3.p_2();

    public static j2_2 c() {
        return instance;
    }

    /** The initialization status; nothing reads it. */
    public final Object b() {
        return null;
    }

    public final void a(Context context) {
    }

    /** Finishes initialization and calls every queued completion listener once. */
    public final void e(Context context) {
        ArrayList listeners;
        synchronized (this.a) {
            this.d = true;
            this.c = false;
            listeners = new ArrayList(this.b);
            this.b.clear();
        }
        for (Object listener : listeners) {
            ((OnInitializationCompleteListener) listener).onInitializationComplete();
        }
    }
}
