/*
 * One Robolectric test opens the font picker from the editor and taps the second of its three
 * fonts. On return, it checks that the editor's two static lyric views and its first drawn line
 * all share the chosen typeface.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectFontStyleActivityTest {

    @Test
    public void secondFontReturnsWithTheLyricsInIt() throws Exception {
        ActivityController<VideoEditorActivity> editor = SelectLyricsActivityTest.openEditor();
        SelectFontStyleActivity fonts = (SelectFontStyleActivity) SelectLyricsActivityTest.openFromEditor(editor, R.id.set_style);
        GridView grid = fonts.findViewById(R.id.stylelist);
        assertEquals(3, grid.getCount());
        // Position and id are both 1, the second font, whose typeface family the check after
        // resuming expects to be the serif bold asset.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        TextView line = SelectLyricsActivityTest.resumeEditor(editor, fonts);
        assertEquals("fonts/serif_bold.ttf", shadowOf(VideoEditorActivity.lyricText1.getTypeface()).getFontDescription().getFamilyName());
        // assertSame rather than assertEquals: the views must hold the very same Typeface object,
        // not just an equal one.
        assertSame(VideoEditorActivity.lyricText1.getTypeface(), VideoEditorActivity.lyricText2.getTypeface());
        assertSame(VideoEditorActivity.lyricText1.getTypeface(), line.getTypeface());
    }
}
