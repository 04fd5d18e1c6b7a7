// Stand-in for the Google Mobile Ads flag registry.
package r4;

import android.content.Context;

public final class xe {
    public static final Object w9 = new Object();

    public static void a(Context context) {
    }
}
