// Stand-in for the Google Mobile Ads flag store: every flag reads false.
package com.google.android.gms.ads.internal;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
