package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The editor settings kept in the default shared preferences: ALL_CAPS (false when unset) writes
 * the lyric lines in capitals. Writers go through editor and commit.
 */
public class PreferenceHelper {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
    }

    public boolean isAllCapsEnabled() {
        return prefs.getBoolean("ALL_CAPS", false);
    }
}
