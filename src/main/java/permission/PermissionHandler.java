package permission;

import android.util.Log;

/**
 * Handler for a permission check through Permissions.check: onGranted() runs when every permission is granted, onDenied()
 * when any is denied.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied() {
        Log.d("Permissions", "Permission denied.");
    }
}
