// Stand-in for the Google Mobile Ads flag registry.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdsFlags {
    public static final Object backgroundInitialization = new Object();

    public static void initialize(Context context) {
    }
}
