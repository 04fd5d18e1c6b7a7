/*
 * Robolectric tests cover the playback screen for one saved video, reached either by tapping a My
 * Creations cell or by launching it with the outpath extra. playableVideos writes the two videos
 * and registers each as a 5 s entry with the shadow media player, so players can prepare them. The
 * tests check play/pause and its icon, the WhatsApp share and its missing-app toast, and where
 * home and album lead. They also check that the one MediaPlayer the screen creates is released and
 * that the progress callbacks end with the screen.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {

    /**
     * Set by playableVideos, newest first, as twoVideos returns them.
     */
    private File[] videos;

    /** The two saved videos, each a playable 5 s video to the media player. */
    private void playableVideos() throws IOException {
        videos = StartActivityTest.twoVideos();
        for (File video : videos) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
    }

    /** Home, My Creations, then a tap on the second cell (the older video). */
    private ShareVideoActivity openOlder() throws IOException {
        playableVideos();
        MyCreationActivity creations = MyCreationActivityTest.open();
        GridView grid = creations.videoGrid;
        // Cell 1 is the older video, videos[1].
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return (ShareVideoActivity) AppFlow.next(creations);
    }

    private static int icon(ShareVideoActivity share) {
        // Reads the drawable resource the button was last set from.
        return shadowOf(share.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheTappedVideoAndTogglesPlayPause() throws IOException {
        ShareVideoActivity share = openOlder();
        // The tapped cell's path reaches the video view, and playback starts with no tap.
        assertEquals(videos[1].getAbsolutePath(), shadowOf(share.videoView).getVideoPath());
        assertTrue(share.videoView.isPlaying());
        share.findViewById(R.id.play_pause).performClick();
        assertFalse(share.videoView.isPlaying());
        assertEquals(R.drawable.play, icon(share));
        share.findViewById(R.id.play_pause).performClick();
        assertTrue(share.videoView.isPlaying());
        assertEquals(R.drawable.pause, icon(share));
    }

    @Test
    public void whatsappGetsTheVideoOrAToastSaysItIsMissing() throws IOException {
        ShareVideoActivity share = openOlder();
        share.findViewById(R.id.whatsapp).performClick();
        // Unlike the grid's share, this intent is started directly, not through a chooser, and is
        // bound to the WhatsApp package.
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileProvider.getUriForFile(share, share.getPackageName() + ".provider", videos[1]), stream);

        // checkActivities(true) makes startActivity throw for intents nothing resolves, so the
        // second tap takes the not-installed path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.whatsapp).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGoesBackAndAlbumOpensMyCreations() throws IOException {
        ShareVideoActivity share = openOlder();
        // Without the isFromShare extra, home only finishes this screen and starts nothing.
        share.findViewById(R.id.home).performClick();
        assertTrue(share.isFinishing());
        assertNull(shadowOf(share).getNextStartedActivity());

        share = openOlder();
        assertEquals(View.VISIBLE, share.albumImage.getVisibility());
        share.albumImage.performClick();
        Intent album = shadowOf(share).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), album.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP alone, so an existing My Creations is brought back by clearing
        // the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, album.getFlags());
        assertTrue(share.isFinishing());
    }

    @Test
    public void theSizeProbeIsReleasedAndTheProgressStopsWithTheScreen() throws IOException {
        playableVideos();
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the screen creates; the finally block removes the listener so
        // later tests are not affected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        try {
            ActivityController<ShareVideoActivity> screen = Robolectric.buildActivity(ShareVideoActivity.class,
                    new Intent(AppFlow.app(), ShareVideoActivity.class).putExtra("outpath", videos[0].getAbsolutePath())).setup();
            ShareVideoActivity share = screen.get();
            assertEquals(View.VISIBLE, share.albumImage.getVisibility());
            assertEquals(1, players.size());
            // Exactly one player is made, and it has already reached END, released after its use.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
            // While the screen is up, progressUpdater is queued on progressHandler; tearing the
            // screen down must remove it.
            assertTrue(share.progressHandler.hasCallbacks(share.progressUpdater));
            screen.pause().stop().destroy();
            assertFalse(share.progressHandler.hasCallbacks(share.progressUpdater));
        } finally {
            ShadowMediaPlayer.setCreateListener(null);
        }
    }

    @Test
    public void homeAfterAFreshSaveStartsANewHomeTask() throws IOException {
        playableVideos();
        // The extras the export passes when it opens this screen on the saved video.
        ShareVideoActivity share = (ShareVideoActivity) AppFlow.launch(new Intent(AppFlow.app(), ShareVideoActivity.class)
                .putExtra("outpath", videos[0].getAbsolutePath()).putExtra("isFromShare", true));
        share.findViewById(R.id.home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // With isFromShare, home starts StartActivity in a new task that clears the old one,
        // instead of only finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(share.isFinishing());
    }
}
