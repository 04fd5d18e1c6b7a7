package ads;

import android.content.Context;
import android.content.Intent;

import app.editor.PermissionCallback;
import app.editor.StartActivityClickListener;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import com.google.android.ump.ConsentInformation;

/**
 * Two roles under one name. Built with a Context it is the consent manager: one instance is kept in
 * instance and target holds the consent information. Built with (code, target) it is a dispatcher:
 * code 25 is the after-ad callback that starts a new video, code 26 is the zone list's listener,
 * whose handling ZoneRequest.deliverResponse holds.
 */
public final class ConsentManager implements AdDoneListener {
    public static ConsentManager instance;
    public final int code;
    public final Object target;

    public ConsentManager(Context context) {
        this.code = 0;
        this.target = new ConsentInformation();
    }

    public ConsentManager(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onAdDone() {
        // Code 25: target is the mode 1 PermissionCallback of the "new video" button; the video
        // starts with the photo picker.
        StartActivity activity = ((StartActivityClickListener) ((PermissionCallback) this.target).clickListener).activity;
        activity.startActivity(new Intent(activity, PickImageActivity.class));
    }
}
