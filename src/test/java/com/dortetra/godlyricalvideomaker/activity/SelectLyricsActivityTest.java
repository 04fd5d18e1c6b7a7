/*
 * Robolectric tests and shared helpers cover the lyrics screen, where each god has a tab listing
 * two lyric files. openLyrics prepares the temp folder as the arrange step leaves it and launches
 * the screen. pickSecondRam, openEditor, openFromEditor and resumeEditor chain from there, so the
 * font, theme and setting tests can reach the editor and hand their result back to it. A pick
 * copies the lyric and song assets to the paths in SelectedPaths and opens a playing preview
 * dialog. The tests exercise that dialog's play/pause, seek, completion, cancel and ok.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import data.SelectedPaths;

@RunWith(RobolectricTestRunner.class)
public class SelectLyricsActivityTest {
    /**
     * Tab order and asset prefixes at once, e.g. ram gives the asset ram_lyrics/ram_bhajan_2.txt.
     */
    static final String[] GODS = {"ganesha", "hanuman", "ram", "sai_baba", "shiva", "shrinathji"};

    /** The lyrics screen as the arrange screen leaves it: 8 frames in the temp folder, then its plain intent. */
    public static SelectLyricsActivity openLyrics() throws IOException {
        File temp = AppFlow.appDir(R.string.temp_folder);
        for (int i = 1; i <= 8; i++) {
            // Each frame gets its own colour: frame i has red 30*i and blue 200-20*i, so frame 1
            // is rgb(30, 40, 180) and frame 8 is rgb(240, 40, 40).
            AppFlow.writePhoto(new File(temp, "dd" + i + ".jpg"), Color.rgb(30 * i, 40, 200 - 20 * i), 64, 64);
        }
        // Registers a 5000 ms entry at the path where the picked song is copied, so the player can
        // prepare it; the 00:05 end time the preview test expects matches this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(temp, "mysong.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        return (SelectLyricsActivity) AppFlow.launch(new Intent(AppFlow.app(), SelectLyricsActivity.class));
    }

    /** Taps tab i and returns its page's list. */
    static ListView tab(SelectLyricsActivity activity, int i) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(i).view.performClick();
        AppFlow.idle(100);
        // A FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the
        // page for tab i is found by that tag.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return page.requireView().findViewById(R.id.lyric_list);
    }

    static void tap(ListView list, int row) {
        // Position and id are both the row index.
        list.performItemClick(list.getChildAt(row), row, row);
        AppFlow.idle(100);
    }

    /** Checks that the second lyric and song of a god were copied where the paths point. */
    static void assertSecondPicked(String god) throws IOException {
        // Each triple is the asset folder suffix, the file extension and the destination path,
        // first for the lyric, then for the song.
        for (String[] pair : new String[][]{{"_lyrics/", ".txt", SelectedPaths.lyricPath}, {"_songs/", ".mp3", SelectedPaths.songPath}}) {
            try (InputStream in = AppFlow.app().getAssets().open(god + pair[0] + god + "_bhajan_2" + pair[1])) {
                // The god's name is the failure message, so a mismatch shows which tab broke.
                assertArrayEquals(god, in.readAllBytes(), Files.readAllBytes(new File(pair[2]).toPath()));
            }
        }
    }

    /** Picks the second Ram lyric and returns the song dialog, playing. */
    public static Dialog pickSecondRam(SelectLyricsActivity activity) throws IOException {
        // Tab 2 is Ram, and row 1 is its second lyric.
        tap(tab(activity, 2), 1);
        return ShadowDialog.getLatestDialog();
    }

    /** The editor as the lyrics screen's OK opens it, with its controller to pause and resume it. */
    public static ActivityController<VideoEditorActivity> openEditor() throws IOException {
        SelectLyricsActivity lyrics = openLyrics();
        // The preview's ok starts the editor; its intent is taken from the lyrics shadow and built
        // into a controller, so tests can pause and resume the editor by hand.
        pickSecondRam(lyrics).findViewById(R.id.ok).performClick();
        ActivityController<VideoEditorActivity> editor = Robolectric.buildActivity(VideoEditorActivity.class,
                shadowOf(lyrics).getNextStartedActivity()).setup();
        AppFlow.idle(100);
        return editor;
    }

    /** Clicks an editor button, pauses the editor under the screen it starts, and returns that screen. */
    public static Activity openFromEditor(ActivityController<VideoEditorActivity> editor, int button) {
        editor.get().findViewById(button).performClick();
        // The editor is paused before the next screen is taken, as a real launch would pause it,
        // so the later resume in resumeEditor is a valid lifecycle step.
        editor.pause();
        return AppFlow.next(editor.get());
    }

    /** Hands the finished screen's result to the editor, resumes it, lets it draw its first line (the next comes 1 s later), and returns that line. */
    public static TextView resumeEditor(ActivityController<VideoEditorActivity> editor, Activity screen) {
        assertTrue(screen.isFinishing());
        // receiveResult matches the request by the intent that started the screen, and passes the
        // screen's result code and data to the editor.
        shadowOf(editor.get()).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        editor.resume();
        AppFlow.idle(500);
        return (TextView) editor.get().addTextLayout.getChildAt(0);
    }

    @Test
    public void secondRamLyricIsCopiedWithItsSongAndPreviewed() throws IOException {
        SelectLyricsActivity activity = openLyrics();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(',');
        }
        // The trailing comma comes from the loop appending one after every title.
        assertEquals("Ganesha,Hanuman,Ram,Sai Baba,Shiva,Shrinathji,", titles.toString());

        Dialog dialog = pickSecondRam(activity);
        File temp = AppFlow.appDir(R.string.temp_folder);
        // Picks land in fixed temp names, mytxt.txt and mysong.mp3, not under the asset names.
        assertEquals(new File(temp, "mytxt.txt").getPath(), SelectedPaths.lyricPath);
        assertEquals(new File(temp, "mysong.mp3").getPath(), SelectedPaths.songPath);
        assertSecondPicked("ram");
        assertTrue(dialog.isShowing());
        assertEquals("ram_bhajan_2.mp3", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The dialog starts playback on its own, with no tap.
        assertTrue(SelectLyricsActivity.mediaPlayer.isPlaying());

        ImageView playPause = dialog.findViewById(R.id.play_pause);
        playPause.performClick();
        assertFalse(SelectLyricsActivity.mediaPlayer.isPlaying());
        // Pausing swaps the button to the play drawable.
        assertEquals(R.drawable.play_button, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(SelectLyricsActivity.mediaPlayer.isPlaying());
        AppFlow.idle(2000);
        // After 2 s of looper time, the position text reads 00:02 against the 5 s length.
        assertEquals("00:02 00:05", ((TextView) dialog.findViewById(R.id.start_time)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.end_time)).getText());
        SeekBar seek = dialog.findViewById(R.id.player_seek);
        // A down and an up at 80% of the bar's width seek there, so the position jumps to about
        // 4000 of the 5000 ms.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seek.getWidth() * 0.8f, seek.getHeight() / 2f, 0));
        }
        AppFlow.idle(0);
        assertTrue(SelectLyricsActivity.mediaPlayer.getCurrentPosition() >= 4000);
        // 1100 ms more passes the 5000 ms end, so playback completes and the button shows play
        // again.
        AppFlow.idle(1100);
        assertFalse(SelectLyricsActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_button, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // Restarts playback so the cancel below is checked to stop a playing song.
        playPause.performClick();

        dialog.findViewById(R.id.cancel).performClick();
        AppFlow.idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(SelectLyricsActivity.mediaPlayer.isPlaying());
        // Cancel stops the song and starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        dialog = pickSecondRam(activity);
        dialog.findViewById(R.id.ok).performClick();
        AppFlow.idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(AppFlow.next(activity) instanceof VideoEditorActivity);
    }

    @Test
    public void searchNarrowsEachTabAndATapPicksTheShownLyric() throws IOException {
        SelectLyricsActivity activity = openLyrics();
        for (int i = 0; i < GODS.length; i++) {
            ListView list = tab(activity, i);
            EditText search = ((View) list.getParent()).findViewById(R.id.search);
            assertEquals(GODS[i], 2, list.getAdapter().getCount());
            // Upper-case BHAJAN_2 still matches the lower-case file name, so the filter ignores
            // case.
            search.setText("BHAJAN_2");
            assertEquals(GODS[i], 1, list.getAdapter().getCount());
            assertEquals(GODS[i] + "_bhajan_2.txt", list.getAdapter().getItem(0));
            tap(list, 0);
            assertSecondPicked(GODS[i]);
            // Closes this tab's preview before the next tab's pick opens another.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            // Clearing the search brings both rows back.
            search.setText("");
            assertEquals(GODS[i], 2, list.getAdapter().getCount());
        }
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
