/*
 * One Robolectric test toggles the all-caps setting opened from the editor. It checks that the
 * toggle icon and the stored preference always move together, and that the editor's lines come
 * back in capitals.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.TransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static String state(SettingActivity settings) {
        ImageView toggle = settings.findViewById(R.id.img_all_cap);
        // Reports icon and preference as icon/pref, e.g. "true/true" once the toggle is on, so a
        // mismatch between the two shows in the failure.
        boolean on = shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.toggle1_on;
        return on + "/" + new PreferenceHelper(settings).isAllCapsEnabled();
    }

    static String shown(TextView view) {
        TransformationMethod method = view.getTransformationMethod();
        // Capitals may come from a transformation method rather than changed text, so the shown
        // text applies the method when one is set.
        return (method == null ? view.getText() : method.getTransformation(view.getText(), view)).toString();
    }

    @Test
    public void allCapsToggleFlipsAndTheEditorShowsCapitals() throws Exception {
        ActivityController<VideoEditorActivity> editor = SelectLyricsActivityTest.openEditor();
        SettingActivity settings = (SettingActivity) SelectLyricsActivityTest.openFromEditor(editor, R.id.setting);
        assertEquals("false/false", state(settings));
        settings.findViewById(R.id.lay1).performClick();
        assertEquals("true/true", state(settings));
        settings.findViewById(R.id.lay1).performClick();
        assertEquals("false/false", state(settings));
        // A third tap leaves caps on, an odd number of taps, before back returns to the editor.
        settings.findViewById(R.id.lay1).performClick();
        settings.findViewById(R.id.back).performClick();

        TextView line = SelectLyricsActivityTest.resumeEditor(editor, settings);
        assertEquals("MORNING COMES WITH RAM'S SWEET NAME", shown(line));
        assertEquals("MORNING COMES WITH RAM'S SWEET NAME", shown(VideoEditorActivity.lyricText2));
    }
}
