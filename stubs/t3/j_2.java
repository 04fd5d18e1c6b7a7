// Stand-in for the Google Mobile Ads AdLoader.Builder factory: it hands out an ad loader builder.
package t3;

import android.content.Context;

import r4.pl_2;

public final class j_2 {
    public j_2(n_2 clientApi, Context context, String adUnitId, pl_2 adapterCreator) {
    }

    public final f0_2 d(Context context, boolean unused) {
        return new f0_2();
    }
}
