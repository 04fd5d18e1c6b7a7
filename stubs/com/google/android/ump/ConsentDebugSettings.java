// Stand-in for the consent SDK's ConsentDebugSettings and its Builder.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public static final class Builder {
        public final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        /**
         * Drops the test device IDs; the consent SDK keeps them.
         */
        public final ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
