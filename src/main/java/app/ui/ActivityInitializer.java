package app.ui;

import android.app.Activity;

/**
 * Built by the share screen in onCreate and dropped; nothing shows any work it did, so it does none.
 */
public final class ActivityInitializer {

    public ActivityInitializer(Activity activity) {
    }
}
