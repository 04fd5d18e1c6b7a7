/*
 * Robolectric tests drive the My Creations grid from the home screen, over video files written
 * into the app's video folder. open() reaches the screen through the home's more button, and
 * deleteFirst and deleteFromHome build on it to remove videos through the confirmation dialog. The
 * tests check the grid count, the empty view and the content URI a share sends. They also check
 * that a cancelled delete keeps the file, and that home's creations row follows deletions once
 * home is paused and resumed.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /** From the app's start: home, then "My Creations" with storage granted (no ad, so it opens at once). */
    static MyCreationActivity open() {
        AppFlow.grantStorage();
        return open(AppFlow.home());
    }

    static MyCreationActivity open(Activity home) {
        // FileProvider keeps each authority's roots for the process; each test has its own storage root.
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        home.findViewById(R.id.more).performClick();
        MyCreationActivity creations = (MyCreationActivity) AppFlow.next(home);
        // Gives the new screen 100 ms of main-looper time to list the folder and lay out its cells
        // before callers read the grid's children.
        AppFlow.idle(100);
        return creations;
    }

    /** Deletes the first cell's video, answering the question with button. */
    private static void deleteFirst(MyCreationActivity creations, int button) {
        // Cell 0 holds the newest video, because the tests expect videos[0], the newer file from
        // twoVideos, to go first.
        creations.videoGrid.getChildAt(0).findViewById(R.id.creation_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        AppFlow.idle(100);
        // Either button must close the dialog, so a cancelled delete is checked for this too.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsTheVideosAndSharesOneAsAContentUri() throws IOException {
        File[] videos = StartActivityTest.twoVideos();
        MyCreationActivity creations = open();
        assertEquals(2, creations.videoGrid.getChildCount());
        assertEquals(View.GONE, creations.emptyLayout.getVisibility());
        creations.videoGrid.getChildAt(1).findViewById(R.id.creation_share).performClick();
        // The share click starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT rather than from the started intent itself.
        Intent send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Cell 1 is the older file, videos[1]; the expected URI is rebuilt with the same
        // authority, the package name plus .provider.
        assertEquals(FileProvider.getUriForFile(creations, creations.getPackageName() + ".provider", videos[1]), stream);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void deleteAsksFirstAndTheLastOneLeavesTheEmptyView() throws IOException {
        File[] videos = StartActivityTest.twoVideos();
        MyCreationActivity creations = open();
        // Answering negative first: the file must survive and the grid must keep both cells.
        deleteFirst(creations, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(videos[0].exists());
        assertEquals(2, creations.videoGrid.getChildCount());

        deleteFirst(creations, DialogInterface.BUTTON_POSITIVE);
        assertFalse(videos[0].exists());
        assertTrue(videos[1].exists());
        assertEquals(1, creations.videoGrid.getChildCount());
        // One video is left, so the empty layout stays hidden; only removing the last one shows
        // it.
        assertEquals(View.GONE, creations.emptyLayout.getVisibility());

        deleteFirst(creations, DialogInterface.BUTTON_POSITIVE);
        assertFalse(videos[1].exists());
        assertEquals(0, creations.videoGrid.getChildCount());
        assertEquals(View.VISIBLE, creations.emptyLayout.getVisibility());
    }

    /** Opens My Creations from home, deletes the first video, goes back and resumes home. */
    private static void deleteFromHome(Activity home) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing home before leaving it makes the resume at the end a real pause and resume pair,
        // which is when home is expected to reread its row.
        host.callActivityOnPause(home);
        // Uses open(home) rather than open(), so the same home instance is reused and its row can
        // be checked after the return.
        MyCreationActivity creations = open(home);
        deleteFirst(creations, DialogInterface.BUTTON_POSITIVE);
        creations.findViewById(R.id.fback).performClick();
        host.callActivityOnResume(home);
        AppFlow.idle(100);
    }

    @Test
    public void homeRowIsReadAgainOnReturn() throws IOException {
        File[] videos = StartActivityTest.twoVideos();
        AppFlow.grantStorage();
        Activity home = AppFlow.home();
        RecyclerView row = home.findViewById(R.id.recycle_creation);
        deleteFromHome(home);
        // row is the same RecyclerView fetched before any delete, so the count shows home
        // refreshed it after the return.
        assertEquals(1, row.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.empty_recycle).getVisibility());
        StartActivityTest.row(home, R.id.recycle_creation, 0).findViewById(R.id.imageView1).performClick();
        Intent view = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With the newer video gone, position 0 holds the older one, videos[1], and the view
        // intent carries its plain path, not a content URI.
        assertEquals(videos[1].getAbsolutePath(), view.getData().toString());

        deleteFromHome(home);
        assertEquals(0, row.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_recycle).getVisibility());
    }

    @Test
    public void backReturnsToHome() {
        MyCreationActivity creations = open();
        // No videos were written in this test, so the empty layout shows at once.
        assertEquals(View.VISIBLE, creations.emptyLayout.getVisibility());
        creations.findViewById(R.id.fback).performClick();
        assertTrue(creations.isFinishing());
    }
}
