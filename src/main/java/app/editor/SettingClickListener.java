/*
 * Handles two SettingActivity clicks chosen by mode. Mode 0 acts as back; any other mode clears
 * VideoEditorActivity.isSaving, flips the stored ALL_CAPS preference and sets the toggle image
 * from the setting.
 */
package app.editor;

import android.content.SharedPreferences;
import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.SettingActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                VideoEditorActivity.isSaving = false;
                // The new value is the opposite of what isAllCapsEnabled reports now. commit
                // writes it before returning, and only then is the icon chosen by a second
                // isAllCapsEnabled call.
                if (activity.settingsHelper.isAllCapsEnabled()) {
                    ((SharedPreferences.Editor) activity.settingsHelper.editor).putBoolean("ALL_CAPS", false);
                } else {
                    ((SharedPreferences.Editor) activity.settingsHelper.editor).putBoolean("ALL_CAPS", true);
                }
                ((SharedPreferences.Editor) activity.settingsHelper.editor).commit();
                if (activity.settingsHelper.isAllCapsEnabled()) {
                    activity.allCapToggle.setImageResource(R.drawable.toggle1_on);
                } else {
                    activity.allCapToggle.setImageResource(R.drawable.toggle1_off);
                }
                break;
            }
        }
    }

    /**
     * mode 0 is the back control, and any other value is the all-caps toggle.
     */
    public SettingClickListener(SettingActivity settingActivity, int mode2) {
        mode = mode2;
        activity = settingActivity;
    }
}
