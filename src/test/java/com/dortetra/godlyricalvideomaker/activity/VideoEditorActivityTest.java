/*
 * Robolectric tests drive the video editor with native graphics: photos, a lyric with a rewritten
 * second line, and a song of set length are written to the temp folder, and then the screen is
 * built. The tests check the preview timing, play/pause, text colour and corner, the theme strip,
 * the frame files rendered in the background, and the MP4 written by a save, which is decoded with
 * jcodec. Background frame work runs on AsyncTask's serial executor. Some tests block that
 * executor with a latch so that a UI change lands while a frame write waits, and teardown waits
 * for the queue to drain.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import data.SelectedPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorActivityTest {
    /**
     * Photo i is painted in PHOTOS[i], so a centre pixel names the photo on screen. It also caps
     * openEditor at 8 photos.
     */
    private static final int[] PHOTOS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF8000};
    /**
     * Each controller is kept so teardown can pause it. A test that pauses one itself removes it
     * first.
     */
    private final List<ActivityController<VideoEditorActivity>> editors = new ArrayList<>();
    private List<String> lines;

    /** The editor as the lyrics screen's OK opens it: 8 photos, an 8-line lyric and a 4 s song. */
    private VideoEditorActivity openEditor() throws Exception {
        return openEditor(8, 4080);
    }

    /** The same on the first `photos` photos and a song of songMs; the lyric's second line counts in digits. */
    private VideoEditorActivity openEditor(int photos, int songMs) throws Exception {
        // Photos are written as dd1.jpg, dd2.jpg and so on, numbered from 1, in the app's temp
        // folder.
        AppFlow.grantStorage();
        File temp = AppFlow.appDir(R.string.temp_folder);
        for (int i = 0; i < photos; i++) {
            AppFlow.writePhoto(new File(temp, "dd" + (i + 1) + ".jpg"), PHOTOS[i], 64, 64);
        }
        SelectedPaths.lyricPath = copyAsset("ram_lyrics/ram_bhajan_2.txt", new File(temp, "mytxt.txt"));
        SelectedPaths.songPath = copyAsset("ram_songs/ram_bhajan_2.mp3", new File(temp, "mysong.mp3"));
        lines = Files.readAllLines(new File(SelectedPaths.lyricPath).toPath());
        // The second line is replaced so that a line holding digits passes through the preview and
        // the render.
        lines.set(1, "We sing it 108 times a day");
        Files.write(new File(SelectedPaths.lyricPath).toPath(), lines);
        // Registers the song's duration of songMs with ShadowMediaPlayer so the editor's player
        // can prepare it under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SelectedPaths.songPath), new ShadowMediaPlayer.MediaInfo(songMs, 0));
        // themeIndex is static and some tests change it, so each editor starts from theme 0.
        VideoEditorActivity.themeIndex = 0;
        editors.add(Robolectric.buildActivity(VideoEditorActivity.class, new Intent(AppFlow.app(), VideoEditorActivity.class)).setup());
        AppFlow.idle(100);
        // Returns the activity just built. Earlier controllers stay in the list.
        return editors.get(editors.size() - 1).get();
    }

    /** Pausing stops the save render at its next step; then the frame tasks still running finish here. */
    @After
    public void stopEditors() {
        editors.forEach(ActivityController::pause);
        // The serial executor runs tasks one at a time in order, so this flag is set only after
        // every task queued before it has run.
        AtomicBoolean drained = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> drained.set(true));
        AppFlow.waitUntil("the frame tasks", drained::get);
    }

    /**
     * Copies an asset over any earlier copy and returns the destination path, which then goes into
     * SelectedPaths.
     */
    private static String copyAsset(String asset, File to) throws Exception {
        try (InputStream in = AppFlow.app().getAssets().open(asset)) {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return to.getPath();
    }

    /** Holds the frame tasks (AsyncTask's serial executor) until the latch is counted down. */
    private static CountDownLatch holdFrameTasks() {
        CountDownLatch held = new CountDownLatch(1);
        // This blocking task sits on the single serial queue, so any AsyncTask queued behind it
        // waits. Callers must count the latch down, or the teardown wait never ends.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return held;
    }

    /** A tap on the theme strip's cell for `theme`, scrolled into view first. */
    private static void tapTheme(VideoEditorActivity editor, int theme) {
        RecyclerView strip = editor.findViewById(R.id.themerecycle);
        // Scrolling and then idling lays out the cell, so its view holder is not null.
        strip.scrollToPosition(theme);
        AppFlow.idle(100);
        View item = strip.findViewHolderForAdapterPosition(theme).itemView;
        // The touch lands at the cell's centre, within the strip's coordinates. A down and then an
        // up 50 ms later form one tap.
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap must have stored the theme in the static index.
        assertEquals(theme, VideoEditorActivity.themeIndex);
    }

    /** Waits for background work while the clock runs on. */
    private static void runUntil(String what, BooleanSupplier done) {
        // Each poll first idles 200 ms, so timed work on the main thread keeps running while
        // background work is awaited.
        AppFlow.waitUntil(what, () -> {
            AppFlow.idle(200);
            return done.getAsBoolean();
        });
    }

    /**
     * performClick returns false when the view has no click listener, so a button that is not
     * wired fails here.
     */
    private static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    /**
     * The lyric box holds a line as several TextViews. Their texts are joined and trimmed for
     * comparison with a whole lyric line.
     */
    private static String text(LinearLayout box) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < box.getChildCount(); i++) {
            sb.append(((TextView) box.getChildAt(i)).getText());
        }
        return sb.toString().trim();
    }

    /**
     * Draws the view into an ARGB bitmap and reads its middle pixel. With native graphics mode
     * this is the real rendered colour.
     */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Each channel may differ by up to 39, to allow for JPEG and video encoding. For example,
     * expected ff0000 against e81010 passes, with differences of 23, 16 and 16.
     */
    private static void assertColour(int expected, int actual) {
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /**
     * Line i is expected over photo i: the text is checked in addTextLayout1 and the colour at the
     * centre of saveLayout2.
     */
    private void assertPreview(VideoEditorActivity editor, int line) {
        assertEquals(lines.get(line), text(editor.addTextLayout1));
        assertColour(PHOTOS[line], centre(editor.saveLayout2));
    }

    @Test
    public void songPlaysAndEachLineShowsOverItsPhoto() throws Exception {
        VideoEditorActivity editor = openEditor();
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(SelectedPaths.songPath), shadowOf(editor.mediaPlayer).getDataSource());
        assertPreview(editor, 0);
        AppFlow.idle(3600);
        assertPreview(editor, 0);
        AppFlow.idle(100);
        assertPreview(editor, 1);
    }

    @Test
    public void playPauseStopsAndRestartsFromLineOne() throws Exception {
        VideoEditorActivity editor = openEditor();
        AppFlow.idle(3800);
        click(editor.getWindow().getDecorView(), R.id.play_pause);
        assertFalse(editor.mediaPlayer.isPlaying());
        AppFlow.idle(3800);
        assertColour(PHOTOS[7], centre(editor.saveLayout2));
        click(editor.getWindow().getDecorView(), R.id.play_pause);
        AppFlow.idle(100);
        assertTrue(editor.mediaPlayer.isPlaying());
        assertPreview(editor, 0);
    }

    /**
     * The colour is read back from the picker rather than taken as BLUE, and it must differ from
     * the current colour so that a change can be seen. Every child of both text boxes must then
     * carry it.
     */
    @Test
    public void colourDialogOkTurnsTheLyricTextToThePickedColour() throws Exception {
        VideoEditorActivity editor = openEditor();
        click(editor.getWindow().getDecorView(), R.id.set_color);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        picker.setColor(Color.BLUE);
        int picked = picker.getColor();
        assertNotEquals(editor.colorValue, picked);
        click(dialog.getWindow().getDecorView(), R.id.ok);
        assertFalse(dialog.isShowing());
        AppFlow.idle(1000);
        click(editor.getWindow().getDecorView(), R.id.play_pause);
        AppFlow.idle(100);
        for (LinearLayout box : new LinearLayout[] {editor.addTextLayout1, editor.addTextLayout}) {
            assertTrue(box.getChildCount() > 0);
            for (int i = 0; i < box.getChildCount(); i++) {
                assertEquals(picked, ((TextView) box.getChildAt(i)).getCurrentTextColor());
            }
        }
    }

    /**
     * After bottom_right, the first word's right edge and the last word's bottom must lie in the
     * outer tenth of the box.
     */
    @Test
    public void cornerButtonPutsTheTextInThatCorner() throws Exception {
        VideoEditorActivity editor = openEditor();
        click(editor.getWindow().getDecorView(), R.id.set_pos);
        // Theme 0's first frame write is held behind this until the corner has changed.
        CountDownLatch held = holdFrameTasks();
        AppFlow.idle(1000);
        click(editor.getWindow().getDecorView(), R.id.bottom_right);
        held.countDown();
        AppFlow.idle(1000);
        click(editor.getWindow().getDecorView(), R.id.play_pause);
        AppFlow.idle(100);
        LinearLayout box = editor.addTextLayout1;
        View first = box.getChildAt(0);
        View last = box.getChildAt(box.getChildCount() - 1);
        assertEquals(lines.get(0), text(box));
        assertTrue(first.getRight() > box.getWidth() * 9 / 10);
        assertTrue(last.getBottom() > box.getHeight() * 9 / 10);

        // The held write, cancelled by the change, adds no frame: the new render writes 8, photo i in frame i.
        runUntil("the frames", () -> VideoEditorActivity.isSaving || editor.savedCount > 8);
        // The wait ends on isSaving or on a ninth frame, so a stray frame fails the count here
        // instead of the wait hanging.
        assertEquals(8, editor.savedCount);
        for (int i = 0; i < 8; i++) {
            // Frames are named anim0.jpg to anim7.jpg in temp/temp. The centre of frame i must be
            // photo i's colour.
            Bitmap frame = BitmapFactory.decodeFile(new File(AppFlow.appDir(R.string.temp_folder), "temp/anim" + i + ".jpg").getPath());
            assertColour(PHOTOS[i], frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        }
        // Theme 0 videos run 100/26 s per frame, about 3.85 s.
        assertVideo(export(editor, "corner"), 8, 100 / 26.0, PHOTOS[0]);
    }

    @Test
    public void themeStripTapChangesThemeAndPreviewAndFrameColours() throws Exception {
        VideoEditorActivity editor = openEditor();
        View root = editor.getWindow().getDecorView();
        tapTheme(editor, 1);
        // Save opened and closed within a second of the tap must not stop the frame render's restart.
        click(root, R.id.done);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.close);
        AppFlow.idle(1100);
        // Both preview layouts must carry the same theme background colour.
        assertEquals(0xFFFD9627, ((ColorDrawable) editor.saveLayout.getBackground()).getColor());
        click(root, R.id.play_pause);
        assertEquals(0xFFFD9627, ((ColorDrawable) editor.saveLayout2.getBackground()).getColor());
        // The theme-0 capture that was due when the theme changed adds no frame to the new count.
        // Line 2 starts only at exactly 34 frames; a stray frame takes line 1 to 35 and the render
        // stops. Either state holds once reached, however fast the render runs on.
        runUntil("line 2 or a 35th frame", () -> editor.currentPosition > 0 || editor.savedCount > 34);
        assertTrue("line 1 ended at " + editor.savedCount + " frames", editor.currentPosition > 0);
    }

    @Test
    public void themeEightRenderGoesOnPastAFrameThatCannotBeWritten() throws Exception {
        VideoEditorActivity editor = openEditor();
        tapTheme(editor, 8);
        CountDownLatch held = holdFrameTasks();
        // The restart a second after the tap clears the frame folder and queues line 1's capture behind the hold.
        AppFlow.idle(1100);
        // A directory at anim5.jpg's path blocks writing that frame as a file.
        File inTheWay = new File(AppFlow.appDir(R.string.temp_folder), "temp/anim5.jpg/in-the-way");
        boolean placed = inTheWay.getParentFile().mkdirs() && inTheWay.createNewFile();
        // The hold is released before the assert, so a failed placement cannot leave the serial
        // executor blocked at teardown.
        held.countDown();
        assertTrue(placed);
        // Line 2 starts once line 1's 34 frames are done; else the render stops with line 1's write finished.
        runUntil("line 2 or a stop after line 1", () -> editor.currentPosition > 0
                || editor.saveTask != null && editor.saveTask.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue("line 1 ended at " + editor.savedCount + " frames", editor.currentPosition > 0);
    }

    /**
     * The 20 s song outlasts five lines of 3.8 s each, so the preview ends on the last photo and
     * not at the song's end.
     */
    @Test
    public void withFivePhotosThePreviewEndsOnTheLastAndPauses() throws Exception {
        // Only the preview runs: theme 0's frame writes wait behind the hold.
        CountDownLatch held = holdFrameTasks();
        try {
            VideoEditorActivity editor = openEditor(5, 20000);
            for (int line = 0; line < 5; line++) {
                assertPreview(editor, line);
                AppFlow.idle(3800);
            }
            // Once the preview ends, the button shows play2. The pause then turns it to
            // play_button while the last photo stays.
            assertEquals(R.drawable.play2, shadowOf(editor.playPauseButton.getDrawable()).getCreatedFromResId());
            assertColour(PHOTOS[4], centre(editor.saveLayout2));
            // The controller is removed before pausing so that teardown does not pause it again.
            editors.remove(0).pause();
            assertEquals(R.drawable.play_button, shadowOf(editor.playPauseButton.getDrawable()).getCreatedFromResId());
            assertColour(PHOTOS[4], centre(editor.saveLayout2));
        } finally {
            held.countDown();
        }
    }

    /** Save with a name; returns the video once the share screen is asked for. */
    private static File export(VideoEditorActivity editor, String name) {
        // Started activities are kept for the whole app: an earlier save's share screen is not this one's.
        shadowOf(editor).clearNextStartedActivities();
        // A save opens the name dialog. Submit with a name starts the export, and the wait ends
        // when the next activity is started.
        click(editor.getWindow().getDecorView(), R.id.done);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entertext)).setText(name);
        click(dialog.getWindow().getDecorView(), R.id.submit);
        runUntil("the share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        // The video is expected under the app's Video folder, named after the name entered.
        return new File(AppFlow.appDir("Video"), name + ".mp4");
    }

    /** Frame count and seconds per frame of the video track; its first frame's centre colour. */
    private static void assertVideo(File mp4, int frames, double secondsPerFrame, int firstColour) throws Exception {
        try (SeekableByteChannel ch = NIOUtils.readableChannel(mp4)) {
            MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(ch);
            DemuxerTrackMeta meta = demuxer.getVideoTrack().getMeta();
            // The track's total frame count and its duration divided by that count must match.
            assertEquals(frames, meta.getTotalFrames());
            assertEquals(secondsPerFrame, meta.getTotalDuration() / frames, 0.001);
            // The video must also carry exactly one audio track.
            assertEquals(1, demuxer.getAudioTracks().size());
        }
        try (SeekableByteChannel ch = NIOUtils.readableChannel(mp4)) {
            FrameGrab grab = FrameGrab.createFrameGrab(ch);
            Picture yuv = grab.getNativeFrame();
            Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(yuv.getColor(), ColorSpace.RGB).transform(yuv, rgb);
            // The RGB plane interleaves 3 bytes per pixel, so o is the byte offset of the centre
            // pixel. For a 64×64 frame, o = 3·(32·64+32) = 6240.
            int o = 3 * (yuv.getHeight() / 2 * yuv.getWidth() + yuv.getWidth() / 2);
            byte[] d = rgb.getPlaneData(0);
            // jcodec stores 8-bit samples shifted down by 128, so adding 128 restores each channel
            // to 0–255.
            assertColour(firstColour, Color.rgb(d[o] + 128, d[o + 1] + 128, d[o + 2] + 128));
            // The frame already grabbed counts as one, and the loop counts the rest until the
            // grabber returns null.
            int count = 1;
            while (grab.getNativeFrame() != null) {
                count++;
            }
            assertEquals(frames, count);
        }
    }

    /**
     * An empty name must set the "Enter Name" error and keep the dialog open, and close must
     * dismiss it. A named save then gives an 8-frame video, one notification whose intent carries
     * the path as "outpath", the share screen on that path, and a finishing editor.
     */
    @Test
    public void saveMakesTheVideoAndOpensTheShareScreen() throws Exception {
        VideoEditorActivity editor = openEditor();
        click(editor.getWindow().getDecorView(), R.id.done);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.entertext);
        name.setText("");
        click(dialog.getWindow().getDecorView(), R.id.submit);
        assertEquals("Enter Name", name.getError().toString());
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.close);
        assertFalse(dialog.isShowing());

        File mp4 = export(editor, "first");
        assertVideo(mp4, 8, 100 / 26.0, PHOTOS[0]);
        NotificationManager nm = (NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(mp4.getPath(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra("outpath"));
        ShareVideoActivity share = (ShareVideoActivity) AppFlow.next(editor);
        assertEquals(mp4.getPath(), share.outputPath);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void frameRateIsNineForThemesOneToTenAndPointTwoSixForThemeZero() throws Exception {
        // The themeIndex is set directly, only after isSaving turns true. The video keeps 8
        // frames, but its time per frame follows the theme: 1/9 s for theme 3 and 100/26 s for
        // theme 0.
        List<String> saved = new ArrayList<>();
        for (int theme : new int[] {3, 0}) {
            VideoEditorActivity editor = openEditor();
            runUntil("the frames", () -> VideoEditorActivity.isSaving);
            VideoEditorActivity.themeIndex = theme;
            File mp4 = export(editor, "rate" + theme);
            assertVideo(mp4, 8, theme == 0 ? 100 / 26.0 : 1 / 9.0, PHOTOS[0]);
            saved.add(mp4.getPath());
        }
        // Each save's notification opens the share screen on its own video.
        NotificationManager nm = (NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> opened = new ArrayList<>();
        for (Notification posted : shadowOf(nm).getAllNotifications()) {
            opened.add(((ShareVideoActivity) AppFlow.launch(shadowOf(posted.contentIntent).getSavedIntent())).outputPath);
        }
        // The set comparison ignores the order of notifications, and the size check rules out any
        // extra ones.
        assertEquals(new HashSet<>(saved), new HashSet<>(opened));
        assertEquals(2, opened.size());
    }
}
