/*
 * Robolectric tests for the arrange screen: each saves coloured photos and registers them as
 * picks, opens the screen, acts through real touch events or clicks, then decodes the square
 * frames Next writes and checks their colours at chosen points.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import data.SelectedPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrangeImageActivityTest {

    /**
     * One distinct colour per photo, so each frame's content shows which pick it came from.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.DKGRAY};

    @Before
    public void noPicksYet() {
        // savedPaths is static, so picks added by an earlier test would otherwise still be listed.
        SelectedPaths.savedPaths.clear();
    }

    /** A photo as the picker leaves it in .SavedImage: colour a above or left of colour b. */
    private static File photo(int index, int width, int height, int a, int b) throws Exception {
        File file = new File(AppFlow.appDir(".SavedImage"), "ddPhoto_" + index + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(a);
        Paint paint = new Paint();
        paint.setColor(b);
        // For a wide photo the rectangle is the right half, else the bottom half; for 200x100 it
        // spans x 100 to 200 over the full height.
        new Canvas(bitmap).drawRect(width > height ? width / 2f : 0, width > height ? 0 : height / 2f, width, height, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The order of calls is the pick order the screen shows.
        SelectedPaths.savedPaths.add(file.getAbsolutePath());
        return file;
    }

    private static ArrangeImageActivity open() {
        ArrangeImageActivity arrange = (ArrangeImageActivity) AppFlow.launch(new Intent(AppFlow.app(), ArrangeImageActivity.class));
        AppFlow.idle(100);
        return arrange;
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event keeps the same down time, so the grid sees one gesture.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A long press on one cell, then a slide of the finger a little past another's place. */
    private static void drag(RecyclerView grid, int from, int to) {
        View a = grid.findViewHolderForAdapterPosition(from).itemView;
        View b = grid.findViewHolderForAdapterPosition(to).itemView;
        float x = a.getX() + a.getWidth() / 2f, y = a.getY() + a.getHeight() / 2f;
        float dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
        long down = SystemClock.uptimeMillis();
        touch(grid, down, MotionEvent.ACTION_DOWN, x, y);
        // Holding a second before moving makes the press count as long, which starts the drag.
        AppFlow.idle(1000);
        for (int step = 1; step <= 22; step++) {
            // Twenty-two steps of a twentieth end the finger 1.1 times the distance away, past the
            // target cell's centre.
            touch(grid, down, MotionEvent.ACTION_MOVE, x + dx * step / 20, y + dy * step / 20);
            AppFlow.idle(50);
        }
        touch(grid, down, MotionEvent.ACTION_UP, x + dx * 1.1f, y + dy * 1.1f);
        AppFlow.idle(1000);
    }

    private static void pressNext(ArrangeImageActivity arrange) {
        // Dropping earlier starts means the wait below only ends on this press's start.
        shadowOf(arrange).clearNextStartedActivities();
        arrange.findViewById(R.id.done).performClick();
        // The frames are read only after the next activity has been requested.
        AppFlow.waitUntil("next screen", () -> shadowOf(arrange).peekNextStartedActivity() != null);
        assertFalse(ArrangeImageActivity.adDialog.isShowing());
    }

    private static Bitmap frame(ArrangeImageActivity arrange, int index) {
        Bitmap bitmap = BitmapFactory.decodeFile(new File(AppFlow.appDir(R.string.temp_folder), "dd" + index + ".jpg").getPath());
        // Each frame must be a square whose side is the screen's width.
        assertEquals(arrange.screenWidth, bitmap.getWidth());
        assertEquals(arrange.screenWidth, bitmap.getHeight());
        return bitmap;
    }

    /** Checks pixels given as x, y in quarters of the side, and the colour expected there. */
    private static void assertPixels(Bitmap bitmap, String what, int... quartersAndColours) {
        // Using width minus one makes quarter 4 land on the last pixel: for a side of 1080,
        // quarter 2 reads pixel 539 and quarter 4 pixel 1079.
        int side = bitmap.getWidth() - 1;
        for (int i = 0; i < quartersAndColours.length; i += 3) {
            int actual = bitmap.getPixel(side * quartersAndColours[i] / 4, side * quartersAndColours[i + 1] / 4);
            int expected = quartersAndColours[i + 2];
            // The summed channel difference allows for JPEG error; exact red against exact blue
            // differs by 510, far over 90.
            int off = Math.abs(Color.red(actual) - Color.red(expected)) + Math.abs(Color.green(actual) - Color.green(expected))
                    + Math.abs(Color.blue(actual) - Color.blue(expected));
            assertTrue(what + " at " + i / 3 + ": " + Integer.toHexString(actual), off < 90);
        }
    }

    @Test
    public void dragReordersAndNextWritesTheSquareFramesForTheLyricsScreen() throws Exception {
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            picked.add(photo(i, 120, 120, COLOURS[i], COLOURS[i]).getAbsolutePath());
        }
        ArrangeImageActivity arrange = open();
        assertEquals(picked, arrange.imageList);
        assertEquals(8, arrange.recyclerView.getChildCount());

        drag(arrange.recyclerView, 0, 2);
        // Moving the first cell to the third place shifts the next two left, so new position 2
        // holds pick 0.
        int[] order = {1, 2, 0, 3, 4, 5, 6, 7};
        for (int i = 0; i < 8; i++) {
            assertEquals(picked.get(order[i]), arrange.imageList.get(i));
        }

        pressNext(arrange);
        for (int i = 0; i < 8; i++) {
            // Frames are numbered from 1 and follow the new order, checked at a corner and the
            // centre.
            assertPixels(frame(arrange, i + 1), "dd" + (i + 1), 0, 0, COLOURS[order[i]], 2, 2, COLOURS[order[i]]);
        }
        assertTrue(AppFlow.next(arrange) instanceof SelectLyricsActivity);
    }

    @Test
    public void cropFillsTheSquareAndRegularFitsTheWholePhotoOnBlack() throws Exception {
        photo(0, 200, 100, Color.RED, Color.BLUE);
        photo(1, 100, 200, Color.GREEN, Color.YELLOW);
        ArrangeImageActivity arrange = open();
        ImageView cell = arrange.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.arrangeImage);

        arrange.findViewById(R.id.c_crop).performClick();
        AppFlow.idle(100);
        assertEquals(ImageView.ScaleType.CENTER_CROP, cell.getScaleType());
        pressNext(arrange);
        // Cropping a 200x100 photo to a square keeps its middle, red left of centre and blue right
        // of it; the tall photo keeps green above and yellow below.
        assertPixels(frame(arrange, 1), "wide cropped", 0, 0, Color.RED, 1, 2, Color.RED, 4, 4, Color.BLUE);
        assertPixels(frame(arrange, 2), "tall cropped", 0, 0, Color.GREEN, 2, 1, Color.GREEN, 4, 4, Color.YELLOW);

        arrange.findViewById(R.id.regular).performClick();
        AppFlow.idle(100);
        assertEquals(ImageView.ScaleType.FIT_CENTER, cell.getScaleType());
        pressNext(arrange);
        // Fitting keeps the whole wide photo at full width and half height, leaving black bands
        // above and below; the tall one gets bands left and right.
        assertPixels(frame(arrange, 1), "wide fitted", 2, 0, Color.BLACK, 1, 2, Color.RED, 3, 2, Color.BLUE, 2, 4, Color.BLACK);
        assertPixels(frame(arrange, 2), "tall fitted", 0, 2, Color.BLACK, 2, 1, Color.GREEN, 2, 3, Color.YELLOW, 4, 2, Color.BLACK);
    }
}
