/*
 * Routes clicks on the start screen by the action code. Action 0 closes the activity, 1 opens the
 * store page for this package, and 2 shares a text with a store link. Action 3 and every higher
 * code run a permission check with a PermissionCallback in mode 0 or 1. The activity field is
 * public because PermissionCallback and ThemeAdHandler reach it through this listener after the
 * check and the ad.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import permission.Permissions;

public final class StartActivityClickListener implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartActivityClickListener(StartActivity startActivity, int i) {
        this.action = i;
        this.activity = startActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionCallback permissionCallback;
        int i = this.action;
        switch (i) {
            case 0:
                activity.finish();
                return;
            case 1:
                try {
                    // The market: scheme resolves only if a store app is installed; without one,
                    // startActivity throws ActivityNotFoundException, which is caught below.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    // No store app takes the link: a short toast, as for the share action below.
                    Toast.makeText(activity.getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Any exception here, not only a missing share target, ends in the same toast.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The text is the app name, a fixed message and a web store link ending with
                    // this app's package name, so it works without a store app.
                    intent.putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(activity.getResources().getString(R.string.app_name))).append(":-\nCreate your cool video with awesome effects from this Application. Please download via below link. \nhttps://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
                    activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity.getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // The mode 0 callback ends in MyCreationActivity after an ad. The mode 1 callback
                // hands off to a ConsentManager instead.
                permissionCallback = new PermissionCallback(this, 0);
                Permissions.check(activity, activity.permissions, null, permissionCallback);
                return;
            // Every action above 3 takes this path with mode 1.
            default:
                permissionCallback = new PermissionCallback(this, 1);
                Permissions.check(activity, activity.permissions, null, permissionCallback);
                return;
        }
    }
}
