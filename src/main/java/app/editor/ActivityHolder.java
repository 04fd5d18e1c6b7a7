package app.editor;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

/**
 * Queued by AdInitCallback while initialization runs. It keeps a strong reference to its
 * StartActivity.
 */
public final class ActivityHolder {
    public final StartActivity activity;

    public ActivityHolder(StartActivity activity) {
        this.activity = activity;
    }
}
