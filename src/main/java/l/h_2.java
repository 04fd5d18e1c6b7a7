package l;

import android.content.Context;
import android.content.Intent;

import app.editor.PermissionCallback;
import app.editor.StartActivityClickListener;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

/**
 * Two roles under one name. Built with a Context it is the consent manager: one instance is kept in
 * m and l holds the consent information. Built with (code, target) it is a dispatcher: code 25 is
 * the after-ad callback that starts a new video, code 26 is the zone list's listener, whose
 * handling ZoneRequest.deliverResponse holds.
 */
public final class h_2 implements q6.c_2 {
    public static h_2 m;
    public final int code;
    public final Object l;

    public h_2(Context context) {
        this.code = 0;
        this.l = new w4.t0_2();
    }

    public h_2(int code, Object target) {
        this.code = code;
        this.l = target;
    }

    @Override // q6.c_2
    public final void h() {
        // Code 25: target is the mode 1 PermissionCallback of the "new video" button; the video
        // starts with the photo picker.
        StartActivity activity = ((StartActivityClickListener) ((PermissionCallback) this.l).clickListener).activity;
        activity.startActivity(new Intent(activity, PickImageActivity.class));
    }
}
