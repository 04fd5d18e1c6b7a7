// Stand-in for the Google Mobile Ads background initialization task.
package t3;

import android.content.Context;

public final class h2_2 implements Runnable {
    public final j2_2 manager;
    public final Context context;

    public h2_2(j2_2 manager, Context context, int unused) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
