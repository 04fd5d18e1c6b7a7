/*
 * Robolectric tests cover the theme grid, where cells 0 and 1 are free and the cells checked after
 * them show a lock unless unlocked through shared preferences. A pick is seen through the static
 * VideoEditorActivity.themeIndex, which resetTheme sets back to 0 after each test so the next test
 * starts from the default. Tapping a locked cell starts a load through themeLoader that fails in
 * tests with a toast, leaving the pick and the locks unchanged.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeActivityTest {

    @After
    public void resetTheme() {
        VideoEditorActivity.themeIndex = 0;
    }

    /** The positions whose cell shows the lock. */
    static String locks(GridView grid) {
        // Each cell is built fresh from the adapter rather than read from the laid-out children,
        // so cells the grid has not laid out are checked too.
        StringBuilder locked = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getAdapter().getView(i, null, grid).findViewById(R.id.dLock).getVisibility() == View.VISIBLE) {
                locked.append(i).append(' ');
            }
        }
        // Locked positions, each followed by a space, e.g. "2 3 4 5 6 7 8 9 10 " with nothing
        // unlocked.
        return locked.toString();
    }

    static void tap(GridView grid, int i) {
        // Builds the tapped view the same way, so any position can be tapped whether or not the
        // grid laid it out.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    @Test
    public void themeOneReturnsAndRedrawsThePreviewInItsColours() throws Exception {
        ActivityController<VideoEditorActivity> editor = SelectLyricsActivityTest.openEditor();
        SelectThemeActivity themes = (SelectThemeActivity) SelectLyricsActivityTest.openFromEditor(editor, R.id.set_theme);
        GridView grid = themes.findViewById(R.id.stylelist);
        // By default only positions 0 and 1 are free.
        assertEquals("2 3 4 5 6 7 8 9 10 ", locks(grid));
        tap(grid, 1);
        assertEquals(1, VideoEditorActivity.themeIndex);

        SelectLyricsActivityTest.resumeEditor(editor, themes);
        // After the resume, saveLayout's background must be theme 1's colour.
        assertEquals(0xfffd9627, ((ColorDrawable) editor.get().saveLayout.getBackground()).getColor());
    }

    @Test
    public void onlyStoredUnlocksAndTheFirstTwoCanBePicked() {
        // The stored value 7 unlocks only position 7, as the lock list below shows; commit writes
        // at once, so the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).edit().putString("LOCKED_THEME_MAIN", "7").commit();
        SelectThemeActivity themes = (SelectThemeActivity) AppFlow.launch(new Intent(AppFlow.app(), SelectThemeActivity.class));
        GridView grid = themes.findViewById(R.id.stylelist);
        assertEquals("2 3 4 5 6 8 9 10 ", locks(grid));

        // Position 6 stays locked: the tap creates themeLoader, the load fails, no helper is kept
        // and nothing is picked.
        tap(grid, 6);
        assertNotNull(themes.themeLoader);
        AppFlow.idle(100);
        assertEquals("onAdFailedToLoad", ShadowToast.getTextOfLatestToast());
        assertNull(themes.themeHelper);
        assertFalse(themes.isFinishing());
        assertEquals(0, VideoEditorActivity.themeIndex);
        assertEquals("2 3 4 5 6 8 9 10 ", locks(grid));
        // Position 7 is unlocked, so the tap picks it at once and closes the screen.
        tap(grid, 7);
        assertTrue(themes.isFinishing());
        assertEquals(7, VideoEditorActivity.themeIndex);

        // A fresh launch still shows 7 unlocked, and back leaves the picked index at 7.
        themes = (SelectThemeActivity) AppFlow.launch(new Intent(AppFlow.app(), SelectThemeActivity.class));
        assertEquals("2 3 4 5 6 8 9 10 ", locks(themes.findViewById(R.id.stylelist)));
        themes.findViewById(R.id.back).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(7, VideoEditorActivity.themeIndex);
    }
}
