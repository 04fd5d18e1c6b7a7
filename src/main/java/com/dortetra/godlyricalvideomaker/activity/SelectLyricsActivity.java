/*
 * Lets the user pick lyrics from tabbed pages and preview the chosen song in a dialog. onCreate
 * must run before showSongDialog, since it sets the static instance the dialog is built on and the
 * MediaPlayer it plays. The player, handler, update task and dialog views are static, so
 * updateProgress, the listeners and the dialog all share one set. updateProgress refreshes the
 * time labels and seek bar, then posts updateTask again after 10 ms. Removing that task from
 * handler, as showSongDialog and onDestroy do, halts the ticks.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.editor.LyricsDialogClickListener;
import app.editor.LyricsSelectRunnable;
import app.editor.PlaybackCompletionListener;
import app.editor.PlayPauseClickListener;
import app.editor.PlayerCancelListener;
import app.editor.SeekBarListener;
import app.gallery.LyricsPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dortetra.godlyricalvideomaker.R;

import data.SelectedPaths;

import androidx.appcompat.app.AppCompatActivity;

import tab.TabClickListener;

import listener.ClickListener;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import task.BannerLoadRunnable;

public class SelectLyricsActivity extends AppCompatActivity {

    /**
     * Bound to the looper of the thread that first loads this class; the update posts run on that
     * thread's queue.
     */
    public static final Handler handler = new Handler();
    public static final LyricsSelectRunnable updateTask = new LyricsSelectRunnable();
    public static Dialog adDialog;
    public static SelectLyricsActivity instance;
    public static MediaPlayer mediaPlayer;
    public static TextView startTimeText;
    public static TextView endTimeText;
    public static SeekBar seekBar;
    public static ImageView playPauseButton;
    public final ArrayList<View> tabViews = new ArrayList<>();
    public ViewPager viewPager;
    public FrameLayout adContainer;
    public AdView adManager;
    public TextView lyricText;
    public ImageView backButton;

    /**
     * Builds a new dialog on each call and points the static views at it, so updateProgress writes
     * to the newest dialog; Data becomes the title.
     */
    public static void showSongDialog(String Data) {
        Dialog dialog = new Dialog(instance);
        // A transparent window background leaves only the layout's own shapes visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selected_song_dialog);
        TextView title = dialog.findViewById(R.id.title);
        title.setText(Data);
        title.setTypeface(null);
        startTimeText = dialog.findViewById(R.id.start_time);
        endTimeText = dialog.findViewById(R.id.end_time);
        playPauseButton = dialog.findViewById(R.id.play_pause);
        seekBar = dialog.findViewById(R.id.player_seek);
        // These locals shadow the static fields and hold the same values.
        ImageView playPauseButton = SelectLyricsActivity.playPauseButton;
        MediaPlayer mediaPlayer = SelectLyricsActivity.mediaPlayer;
        // reset returns the player to its idle state, where setDataSource is allowed, and removing
        // updateTask stops the earlier tick loop before a new one starts.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            handler.removeCallbacks(updateTask);
        }

        try {
            // prepare loads the file synchronously; any failure here is printed and the dialog is
            // still shown, with the player left unprepared.
            mediaPlayer.setDataSource(SelectedPaths.songPath);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1.0F, 1.0F);
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(playPauseButton, 0));
            // The seek bar's range is in milliseconds, the same unit getCurrentPosition gives
            // updateProgress.
            seekBar.setMax(mediaPlayer.getDuration());
            updateProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Button cancelButton = dialog.findViewById(R.id.cancel);
        Button okButton = dialog.findViewById(R.id.ok);
        dialog.show();
        playPauseButton.setOnClickListener(new PlayPauseClickListener());
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        cancelButton.setOnClickListener(new LyricsDialogClickListener(dialog, 0));
        okButton.setOnClickListener(new LyricsDialogClickListener(dialog, 1));
        // Fires the play/pause listener once, as a tap would, right after the dialog shows.
        playPauseButton.performClick();
        dialog.setOnCancelListener(new PlayerCancelListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_lyrics);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        adDialog = new Dialog(this);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.ad_dialog_layout);
        adDialog.setCancelable(false);
        instance = this;

        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new BannerLoadRunnable(27, this));
        HorizontalScrollView scrollView = findViewById(R.id.scrollView);
        LinearLayout childLayout = findViewById(R.id.childLay);
        viewPager = findViewById(R.id.viewpager);
        LyricsPagerAdapter adapter = new LyricsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // tabViews is empty here, so 0 is passed, which ViewPager raises to its minimum of 1, and
        // the loop below sets no listeners.
        viewPager.setOffscreenPageLimit(tabViews.size());
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setOnClickListener(new TabClickListener(this, i, 1));
        }

        LinearLayout captionsLayout = findViewById(R.id.add_text_lay);
        lyricText = findViewById(R.id.lyric_txt);
        backButton = findViewById(R.id.back);
        TextView selectLyricsTitle = findViewById(R.id.title);
        RelativeLayout mainLayout = findViewById(R.id.main);

        lyricText.setTypeface(null);
        backButton.setOnClickListener(new ClickListener(7, this));

        // Made last; showSongDialog and updateProgress use this player, so they need onCreate to
        // have run.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Formats both times as mm:ss. For 125000 ms, minutes is 2 and seconds is 125 - 120 = 5, so
     * "02:05"; minutes are not wrapped at 60, so 3700000 ms shows "61:40".
     */
    public static void updateProgress() {
        int duration = mediaPlayer.getDuration();
        int currentPosition = mediaPlayer.getCurrentPosition();
        long durationMs = (long) duration;
        String totalTime = String.format("%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toMinutes(durationMs), TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs))});
        long positionMs = (long) currentPosition;
        String currentTime = String.format("%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toMinutes(positionMs), TimeUnit.MILLISECONDS.toSeconds(positionMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(positionMs))});
        startTimeText.setText(currentTime);
        endTimeText.setText(totalTime);
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        // Reposts the update task every 10 ms until it is removed from handler.
        handler.postDelayed(updateTask, 10L);
    }

    @Override
    public final void onDestroy() {
        // The song preview goes with the screen: its ticks stop and its player is released.
        handler.removeCallbacks(updateTask);
        // Released after the task is removed, so no queued tick reads a released player.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Calls finish directly instead of the default back handling.
        finish();
    }
}
