package app.editor;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

/**
 * Passed by ZoneRequest to its l_2 superclass. It keeps a strong reference to a StartActivity.
 */
public final class ActivityWrapper {
    public final StartActivity activity;

    public ActivityWrapper(StartActivity activity) {
        this.activity = activity;
    }
}
