package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

/**
 * Permission check: calls the handler's onGranted() when every permission is granted, else asks for the
 * missing ones and calls onGranted() when all are granted or onDenied() when any is denied.
 */
public final class Permissions {
    public static int requests = 0;

    /**
     * context must be a ComponentActivity when a permission is missing: the request goes through
     * its result registry, so the activity needs no onRequestPermissionsResult. rationale is not
     * shown (every caller passes null).
     */
    public static void check(Context context, String[] permissions, String rationale, final PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        final ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("Permissions#" + (requests++),
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    launcher[0].unregister();
                    // An empty result means the request was cancelled, which counts as denied.
                    if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                        handler.onGranted();
                    } else {
                        handler.onDenied();
                    }
                }
            });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
