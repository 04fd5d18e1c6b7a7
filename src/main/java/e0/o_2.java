package e0;

import android.util.Log;

/**
 * Handler for a permission check through k2.b_2.b: n() runs when every permission is granted, k()
 * when any is denied. The constructor's int is a merge id and is not used.
 */
public abstract class o_2 {

    public o_2(int id) {
    }

    public abstract void n();

    public void k() {
        Log.d("Permissions", "Permission denied.");
    }
}
