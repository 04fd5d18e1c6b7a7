/*
 * Drives a lyric video editor: it splits a lyric text file into lines, plays the song and shows
 * one line at a time over images from sorted "dd" files in the app's temp folder. A preview set of
 * views (lyricText2, userImage11/22, addTextLayout1) is drawn by showLyricLine, which ends by
 * queuing TextEffectTask step 3 on mainHandler 3800 ms later. A render set (lyricText1,
 * userImage1/2, addTextLayout) is drawn by the applyTextStyle methods, which restoreFrame picks
 * from themeIndex. Static flags steer both: isPaused turns a style call into a reset, and isSaving
 * keeps resetEditor from dropping queued steps, tasks and temp files.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.dortetra.godlyricalvideomaker.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import base.BaseActivity;

import app.editor.EditorCountdownTimer;
import editor.FilePathComparator;
import app.editor.FrameSaveTask;
import app.editor.ImageScanTask;
import app.editor.PlaybackCompletionListener;
import app.editor.TextEffectTask;
import app.editor.ThemeAdHandler;
import app.editor.VideoEditorClickListener;
import app.editor.VisibilityAnimationListener;

import app.gallery.LyricSongAdapter;
import app.gallery.MultiViewAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import storage.AppStorage;

import com.google.android.gms.ads.AdView;

import property.FloatProperty;

import listener.RecyclerItemClickListener;

import prefs.PreferenceHelper;

import task.DelayedViewRunnable;

import widget.FadingTextView;

import data.SelectedPaths;

import render.DrawViewRunnable;

/**
 * Holds two parallel sets of views and animations, one for the on-screen preview and one for
 * rendering, plus shared state. The static fields belong to the class, not the instance, so a new
 * editor screen starts with whatever an earlier one left until onCreate or a reset overwrites
 * them.
 */
public class VideoEditorActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances. Every applyTextStyle call that gets past the
     * isPaused check empties it, as does resetEditor when no save is flagged, so entries never
     * carry over from one render line to the next.
     */
    public static final ArrayList loadedPaths = new ArrayList();
    public static final FloatProperty colorSpanProperty = new FloatProperty(Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY", 11);
    /**
     * Starts true and is set true again at the end of onCreate. When it is false, preview themes
     * 2, 9 and 10 and applyTextStyle1 place the text by savedIndex instead of by the line being
     * drawn.
     */
    public static boolean isFirstLoad = true;
    /**
     * Screen size in pixels, read in onCreate. Sizes below are scaled from a 1080 by 1920
     * reference: a 70 px button on a 720 by 1280 screen becomes (720*70)/1080 = 46 by
     * (1280*70)/1920 = 46 after integer division.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Render-side lyric view; lyricText2 is the preview one. Both are static and reassigned in
     * each onCreate, so they reference the newest screen's views.
     */
    public static TextView lyricText1;
    public static TextView lyricText2;
    /**
     * Selects the branch in showLyricLine, restoreFrame and showProDialog. Values 0 to 10 have
     * branches. With any other value, showLyricLine draws nothing but still queues step 3, and
     * restoreFrame only zeroes savedCount.
     */
    public static int themeIndex;
    /**
     * Built in onCreate without a title bar; setCancelable(false) means neither back nor a tap
     * outside closes it.
     */
    public static Dialog adDialog;
    /**
     * Set in onCreate before any lyric work, so the Toast at the end of onCreate has a context.
     * Because it is static, it points at the newest screen.
     */
    public static VideoEditorActivity instance;
    /**
     * While true, resetEditor only stops the render animations and keeps queued callbacks, running
     * tasks and temp files. onCreate and restartEditor set it false.
     */
    public static boolean isSaving;
    /**
     * Set by onPause. While it is true, each applyTextStyle call runs resetEditor and returns
     * instead of drawing; restartEditor clears it.
     */
    public static boolean isPaused;
    /**
     * Cleared in onCreate. When it is true and no save is flagged, onPause dismisses the progress
     * dialog and cancels its timer, and onResume builds a new one with showProDialog.
     */
    public static boolean proDialogShown;
    /**
     * Carries the preview step 3 queued 3800 ms after each line. resetPlayback always clears it;
     * resetEditor clears it only when no save is flagged.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Carries the 400 ms effect steps, the delayed image runnables, and the style 2 and restart
     * steps. Only resetEditor clears it, and only when no save is flagged.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Emptied by showLyricLine for every theme except 4.
     */
    public final ArrayList pendingPaths = new ArrayList();
    /**
     * Render-side list, emptied at the start of each applyTextStyle call and by resetEditor when
     * no save is flagged.
     */
    public final ArrayList imageList = new ArrayList();
    /**
     * Absolute paths of files in the temp folder whose names contain "dd", sorted by
     * FilePathComparator(1). A line index doubles as the index into this list, so line n needs at
     * least n + 1 paths.
     */
    public final ArrayList ddFilePaths = new ArrayList();
    /**
     * Paths from the temp subfolder whose names contain "anim", sorted by FilePathComparator(0).
     * resetEditor deletes that subfolder but leaves this list as it was.
     */
    public final ArrayList animFilePaths = new ArrayList();
    /**
     * Holds the started timer from showProDialog: 400 ms ticks for theme 0, 1000 ms for the
     * others. onPause cancels it together with the dialog.
     */
    public CountDownTimer proCountdown;
    public Dialog proDialog;
    public RelativeLayout saveLayout;
    public RelativeLayout saveLayout2;
    public RelativeLayout containLayout;
    public PreferenceHelper prefHelper;
    /**
     * Every applyTextStyle except the second replaces it with a new FrameSaveTask(this, 0) that is
     * already executing; resetEditor cancels the current one.
     */
    public FrameSaveTask loadTask;
    public MediaPlayer mediaPlayer;
    public ImageView playPauseButton;
    public RecyclerView themeRecycler;
    public RelativeLayout lyricContainer;
    public LinearLayout gravityLayout;
    public LinearLayout addTextLayout;
    public LinearLayout addTextLayout1;
    public ImageView userImage1;
    public ImageView userImage2;
    public ImageView userImage11;
    public ImageView userImage22;
    public AdView adHelper;
    public FrameLayout adContainer;
    public ImageView imagePreview;
    public ImageView backButton;
    public ImageView doneButton;
    public CircleProgressbar proProgressBar;
    public TextView proText;
    public RelativeLayout themeLayout;
    public LinearLayout downLayout;
    public LinearLayout setStyleLayout, setPosLayout, setColorLayout, setThemeLayout, settingLayout;
    public ImageView topLeftButton, topRightButton, bottomLeftButton, bottomRightButton, randomButton;
    /**
     * Cancelled by resetEditor next to loadTask; no method here assigns it.
     */
    public FrameSaveTask saveTask;
    /**
     * Theme 0's frame write, started by text step 5; resetEditor cancels it with the other two.
     */
    public ImageScanTask frameTask;
    /**
     * Animations suffixed A run on the render images userImage1 and userImage2; those suffixed B
     * run on the preview images userImage11 and userImage22. Each is its own object even when
     * loaded from the same resource. stopAnimationsA therefore cancels render motion without
     * touching the preview, and the reverse.
     */
    public Animation crossImage1A;
    public Animation crossImage2A;
    public Animation crossImage3A;
    public Animation crossImage4A;
    public Animation crossImage1B;
    /**
     * fadeInAnim and fadeOutAnim are single objects used by both preview theme 3 and
     * applyTextStyle5. Both stop methods cancel them, so either one ends the fade on both sets of
     * views.
     */
    public Animation fadeInAnim;
    public Animation fadeOutAnim;
    public Animation crossImage2B;
    public Animation crossImage3B;
    public Animation crossImage4B;
    public Animation zoomLeftAnimA;
    public Animation zoomRightAnimA;
    public Animation zoomUpAnimA;
    public Animation zoomBotAnimA;
    public Animation moveRightAnimA;
    public Animation moveLeftAnimA;
    public Animation moveUpAnimA;
    public Animation moveBotAnimA;
    public Animation zoomLeftAnimB;
    public Animation zoomRightAnimB;
    public Animation zoomUpAnimB;
    public Animation zoomBotAnimB;
    public Animation moveRightAnimB;
    public Animation moveLeftAnimB;
    public Animation moveUpAnimB;
    public Animation moveBotAnimB;
    /**
     * Not loaded in onCreate, so stopAnimationsA checks each for null before cancelling.
     */
    public Animation crossAnimOverlayA;
    public Animation crossAnimOverlayB;
    public Animation crossAnimOverlayC;
    public Animation crossAnimOverlayD;
    public Animation centerZoomAnimA;
    public Animation centerZoomAnimB;
    public Animation slideZoomAnimA;
    public Animation slideZoomAnimB;
    public Animation imageZoomOutA;
    public Animation imageZoomOutB;
    /**
     * applyTextStyle1 sets one of these to the animation it starts on the corner text, loading a
     * fresh one per call, so stopAnimationsA can cancel the latest one. Each stays null until that
     * style runs.
     */
    public Animation crossTopLeftAnim, crossTopRightAnim, crossBottomLeftAnim, crossBottomRightAnim;
    /**
     * Preview line index. startLyricPlayback sets it to 0, and showLyricLine reads it both as the
     * lyricLines2 index and as the ddFilePaths index.
     */
    public int currentIndex;
    public int colorValue = -8323328;
    public SVBar saturationBar;
    public OpacityBar opacityBar;
    public ColorPicker colorPicker;
    /**
     * Null when SelectedPaths.lyricPath was null at onCreate. In that case playback never starts
     * and onResume skips straight to resumeActivity.
     */
    public File lyricFile;
    /**
     * Render line index, set by each applyTextStyle call; applyTextStyle1 replaces it with
     * savedIndex when isFirstLoad is false.
     */
    public int currentPosition;
    /**
     * Reused for both directory listings in onCreate, so it ends up holding the second one.
     */
    public File[] files = null;
    public String[] fontNames;
    public String[] textureNames;
    /**
     * Both arrays come from the same text by the same split, as two separate arrays: lyricLines
     * feeds the render text lyricText1, and lyricLines2 feeds the preview text lyricText2.
     */
    public String[] lyricLines;
    public String[] lyricLines2;
    public ImageView closeButton;
    public String fontPath;
    public String videoName;
    /**
     * Preview counterpart of currentPosition. When isFirstLoad is false, themes 2, 9 and 10
     * overwrite it with savedIndex before choosing the text corner.
     */
    public int lyricIndex;
    public int savedIndex;
    public int savedCount;
    /**
     * The last bitmap made by createBitmapFromView. It is set to null at the start of each call,
     * so a failed call leaves no stale capture here.
     */
    public Bitmap viewBitmap;

    /**
     * Hands the path to ImageView as a Uri. ImageView decodes it synchronously, so this must run
     * on the UI thread and costs one decode per call.
     */
    public static void loadImage(String str, ImageView imageView) {
        imageView.setImageURI(Uri.parse(str));
    }

    /**
     * Posts a notification whose tap opens ShareVideoActivity with the saved path in the "outpath"
     * extra; the path is also the notification text.
     */
    public static void showSavedNotification(VideoEditorActivity videoEditorActivity, String str) {
        Notification.Builder builder;
        Intent intent = new Intent(videoEditorActivity, ShareVideoActivity.class);
        intent.putExtra("outpath", str);
        // The id is the current time truncated to int, so each save posts its own notification
        // instead of replacing the last one. It is the request code too: intents that differ only
        // in their extras would otherwise share one PendingIntent and open the first video.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required when targeting Android 12 or later, where every PendingIntent
        // must state its mutability.
        PendingIntent activity = PendingIntent.getActivity(videoEditorActivity, id, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) videoEditorActivity.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26. The channel is created before notify, and
        // creating it again with the same id keeps the existing channel's importance.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("notification_id", "notification", NotificationManager.IMPORTANCE_HIGH);
            builder = new Notification.Builder(videoEditorActivity, "notification_id")
                    .setSmallIcon(R.drawable.play)
                    .setChannelId("notification_id")
                    .setContentIntent(activity)
                    .setContentTitle("Video Saved")
                    .setContentText(str)
                    .setAutoCancel(true);
            builder.build().flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            builder = new Notification.Builder(videoEditorActivity)
                    .setSmallIcon(R.drawable.play)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(activity)
                    .setContentTitle("Video Saved")
                    .setContentText(str)
                    .setAutoCancel(true);
            builder.build().flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        }

        builder.setSmallIcon(R.drawable.play);
        // setColor exists from API 21, so older systems skip the black accent.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setColor(videoEditorActivity.getResources().getColor(android.R.color.black));
        }
        builder.build().flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        if (notificationManager != null) {
            // notify uses the same time-based id as the PendingIntent request code.
            notificationManager.notify(id, builder.build());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_video_edit);

        prefHelper = new PreferenceHelper(this);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        instance = this;

        adDialog = new Dialog(VideoEditorActivity.this);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.ad_dialog_layout);
        adDialog.setCancelable(false);

        TextView titleText = findViewById(R.id.title);
        lyricText1 = findViewById(R.id.lyric_txt1);
        lyricText2 = findViewById(R.id.lyric_txt2);
        themeRecycler = findViewById(R.id.themerecycle);
        themeLayout = findViewById(R.id.themliner);
        downLayout = findViewById(R.id.down);

        adContainer = findViewById(R.id.ad_view_container);

        // Posted rather than run directly, so the step runs on the UI thread after onCreate
        // returns and once the container is attached.
        adContainer.post(new TextEffectTask(VideoEditorActivity.this, 1));
        closeButton = findViewById(R.id.close);
        try {
            // Theme thumbnails come from the "theme" assets folder. If listing fails, the recycler
            // stays without an adapter, but the touch listener below is still added.
            String[] themeNames = getResources().getAssets().list("theme");
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(VideoEditorActivity.this, themeNames);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            themeRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
            themeRecycler.setAdapter(multiViewAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Taps on theme items are handled by ThemeAdHandler with code 2.
        themeRecycler.addOnItemTouchListener(new RecyclerItemClickListener(VideoEditorActivity.this, themeRecycler, new ThemeAdHandler(2, this)));

        lyricContainer = findViewById(R.id.rel);
        gravityLayout = findViewById(R.id.gravity_lay);
        addTextLayout = findViewById(R.id.add_text_lay);
        addTextLayout1 = findViewById(R.id.add_text_lay1);
        userImage1 = findViewById(R.id.user_image1);
        userImage11 = findViewById(R.id.user_image11);
        userImage2 = findViewById(R.id.user_image2);
        userImage22 = findViewById(R.id.user_image22);

        saveLayout = findViewById(R.id.save_lay);
        saveLayout2 = findViewById(R.id.save_lay2);
        containLayout = findViewById(R.id.contain_lay);
        playPauseButton = findViewById(R.id.play_pause);

        imagePreview = findViewById(R.id.image_preview);

        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);

        setStyleLayout = findViewById(R.id.set_style);
        setPosLayout = findViewById(R.id.set_pos);
        setColorLayout = findViewById(R.id.set_color);
        setThemeLayout = findViewById(R.id.set_theme);
        settingLayout = findViewById(R.id.setting);

        topLeftButton = findViewById(R.id.top_left);
        LinearLayout linearLayout = findViewById(R.id.music_layout);
        topRightButton = findViewById(R.id.top_right);
        bottomLeftButton = findViewById(R.id.bottom_left);
        LinearLayout musicLayout = findViewById(R.id.music);
        ViewPager viewPager = findViewById(R.id.viewpager);
        bottomRightButton = findViewById(R.id.bottom_right);
        randomButton = findViewById(R.id.random);

        // The number picks the action inside VideoEditorClickListener. onCreate hands out codes 0
        // to 14, each to one view: 8 back, 9 play/pause, 10 to 14 the style, color, position,
        // theme and down controls, 0 close, 1 to 5 the corner and random buttons, 6 settings and 7
        // done.
        backButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 8));
        // A null typeface makes the views use the default.
        lyricText1.setTypeface(null);
        lyricText2.setTypeface(null);

        animFilePaths.clear();
        ddFilePaths.clear();

        // Lists ROOT/app_name/temp_folder/temp. The loop runs backwards, but the sort that follows
        // sets the final order, so the direction does not matter.
        File file = new File(AppStorage.getRootPath() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder) + "/temp");
        if (file.isDirectory()) {
            files = file.listFiles();
            for (int length = files.length - 1; length >= 0; length--) {
                if (files[length].getName().contains("anim")) {
                    animFilePaths.add(files[length].getAbsolutePath());
                }
            }
            Collections.sort(animFilePaths, new FilePathComparator(0));
        }
        // The parent temp folder holds the images. contains matches "dd" anywhere in a name, and
        // the listFiles order is unspecified until the sort.
        File file2 = new File(AppStorage.getRootPath() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder));
        if (file2.isDirectory()) {
            File[] listFiles = file2.listFiles();
            files = listFiles;
            for (int length = listFiles.length - 1; length >= 0; length--) {
                if (files[length].getName().contains("dd")) {
                    ddFilePaths.add(files[length].getAbsolutePath());
                }
            }
            Collections.sort(ddFilePaths, new FilePathComparator(1));
        }

        // One player serves the screen's whole lifetime: startLyricPlayback and resetPlayback
        // reset it, and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // Render-side (A) zoom and move animations. The B group below loads the same resources as
        // separate objects for the preview.
        zoomLeftAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_left);
        zoomRightAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_right);
        zoomUpAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_up);
        zoomBotAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_bot);
        moveRightAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_right);
        moveLeftAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_left);
        moveUpAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_up);
        moveBotAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_bot);
        zoomLeftAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_left);
        zoomRightAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_right);
        zoomUpAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_up);
        zoomBotAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.zoom_bot);
        moveRightAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_right);
        moveLeftAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_left);
        moveUpAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_up);
        moveBotAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.move_bot);
        // Cross-in animations for preview theme 10 (B) and applyTextStyle1 (A).
        crossImage1B = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image1);
        crossImage2B = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image2);
        crossImage3B = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image3);
        crossImage4B = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image4);

        crossImage1A = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image1);
        crossImage2A = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image2);
        crossImage3A = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image3);
        crossImage4A = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come_image4);

        // Single-image animations: center zoom for preview themes 4 and 5 and styles 6 and 7,
        // zoom-out for theme 6 and style 8, and slide zoom for theme 7 and style 9.
        centerZoomAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.center_zoom_image);
        centerZoomAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.center_zoom_image);
        imageZoomOutA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.image_zoom_out);
        imageZoomOutB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.image_zoom_out);
        slideZoomAnimB = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.slide_image_zoom);
        slideZoomAnimA = AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.slide_image_zoom);
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fad_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fad_out);

        playPauseButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 9));

        // The font and texture asset listings are kept in fields. A failure is printed and leaves
        // the field being filled, and any after it, null.
        try {
            fontNames = getResources().getAssets().list("fonts");
            Context applicationContext = getApplicationContext();
            String[] strArr = fontNames;

            LyricSongAdapter fontSelector = new LyricSongAdapter(applicationContext, strArr, 2);
            textureNames = getResources().getAssets().list("texture");
            String[] strArr2 = textureNames;

            LyricSongAdapter textureSelector = new LyricSongAdapter(this, strArr2, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setStyleLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 10));
        setColorLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 11));
        setPosLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 12));
        setThemeLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 13));
        downLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 14));
        closeButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 0));

        topLeftButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 1));
        topRightButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 2));
        bottomLeftButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 3));
        bottomRightButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 4));
        randomButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 5));

        settingLayout.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 6));
        doneButton.setOnClickListener(new VideoEditorClickListener(VideoEditorActivity.this, 7));

        // Starts both image views on the eighth path, index 7. With fewer than eight paths, get
        // throws; the catch prints it and the views stay empty.
        try {
            loadImage((String) ddFilePaths.get(7), userImage2);
            loadImage((String) ddFilePaths.get(7), userImage22);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a 1080 by 1920 screen this is 70 by 70; on 720 by 1280 it is 46 by 46 after integer
        // division.
        int width = (screenWidth * 70) / 1080;
        int height = (screenHeight * 70) / 1920;

        RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(width, height);
        // Rule 15 is RelativeLayout.CENTER_VERTICAL.
        leftButtonParams.addRule(15);
        // 40 px at 1080 wide, and 26 px at 720 wide ((720*40)/1080 = 26.67, truncated).
        int margin = (screenWidth * 40) / 1080;
        leftButtonParams.setMargins(margin, 0, 0, 0);
        int width2 = (screenWidth * 70) / 1080;
        int height2 = (screenHeight * 70) / 1920;

        RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(width2, height2);
        rightButtonParams.addRule(15);
        // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so the margin goes on the right side.
        rightButtonParams.addRule(11);
        rightButtonParams.setMargins(0, 0, margin, 0);

        double d = screenWidth;
        // Three quarters of the width by the full width, e.g. 810 by 1080 on a 1080-wide screen.
        // The one params object is shared by both lyric views.
        RelativeLayout.LayoutParams lyricParams = new RelativeLayout.LayoutParams((int) (d * 0.75d), screenWidth);
        lyricText1.setLayoutParams(lyricParams);
        lyricText2.setLayoutParams(lyricParams);

        // The render area is a square whose side is screenWidth.
        saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));
        // This box is 150 by 150 on a 1080 by 1920 screen, and the next is 163 by 167. Rule 13 is
        // CENTER_IN_PARENT.
        int width3 = (screenWidth * 150) / 1080;
        int height3 = (screenHeight * 150) / 1920;

        RelativeLayout.LayoutParams rllp3 = new RelativeLayout.LayoutParams(width3, height3);
        rllp3.addRule(13);
        int width4 = (screenWidth * 163) / 1080;
        int height4 = (screenHeight * 167) / 1920;

        RelativeLayout.LayoutParams rllp4 = new RelativeLayout.LayoutParams(width4, height4);
        rllp4.addRule(13);

        // One centered screenWidth square, shared by the preview image, the container and
        // saveLayout2 so all three line up.
        RelativeLayout.LayoutParams rllp5 = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        rllp5.addRule(13);
        imagePreview.setLayoutParams(rllp5);
        containLayout.setLayoutParams(rllp5);
        saveLayout2.setLayoutParams(rllp5);

        // -1 is MATCH_PARENT. A height of 0 with weight 8 gives the view a weight-8 share of the
        // parent LinearLayout's leftover height.
        lyricContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 8.0f));

        // The lyric path is read once here; changing SelectedPaths later does not reload it.
        if (SelectedPaths.lyricPath != null) {
            String str4 = SelectedPaths.lyricPath;
            lyricFile = new File(str4);
        }
        if (lyricFile != null) {

            StringBuilder sb = new StringBuilder();
            try {
                // Reads the whole file. An IOException midway leaves sb holding the lines read so
                // far, which are still split and played.
                BufferedReader bufferedReader = new BufferedReader(new FileReader(lyricFile));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    // a newline after each line, which is also the split marker below
                    sb.append('\n');
                }
                bufferedReader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            String sb2 = sb.toString();

            // String.split drops trailing empty strings, so the marker after the last line leaves
            // no empty final entry. An empty line in the middle still becomes an empty entry:
            // "a\n\nb\n" splits into "a", "" and "b".
            lyricLines = sb2.split("\n");

            // A second split of the same text gives the preview an independent array.
            lyricLines2 = sb2.split("\n");

            startLyricPlayback();

        } else {
            // Without a lyric path nothing plays; the toast uses the instance set above.
            Toast.makeText(VideoEditorActivity.instance, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
        }
        // These run after startLyricPlayback, so its first showLyricLine call still sees these
        // statics as an earlier screen left them; isFirstLoad starts true in a new process.
        proDialogShown = false;
        isSaving = false;
        isFirstLoad = true;
    }

    /**
     * Draws preview line currentIndex for the current theme: it sets lyricText2, loads
     * ddFilePaths[currentIndex] into one preview image, animates the images, and queues that
     * theme's TextEffectTask step on uiHandler 400 ms later. It finishes by setting saveLayout2's
     * background when the theme has a color and queuing step 3 on mainHandler 3800 ms later.
     * currentIndex must be a valid index into lyricLines2 and into ddFilePaths; otherwise the
     * array or list access throws.
     */
    public final void showLyricLine() {

        int i = themeIndex;
        String color = null;

        // Theme 0 has no image animation. Its effect step 15 is posted straight to lyricText2, and
        // no background color is set, so saveLayout2 keeps its last one.
        if (i == 0) {
            int i2 = this.currentIndex;
            lyricText2.setText(lyricLines2[i2]);
            this.lyricIndex = i2;
            loadImage((String) ddFilePaths.get(i2), userImage22);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();
            lyricText2.post(new TextEffectTask(this, 15));
        } else if (i == 1) {
            int i3 = this.currentIndex;
            lyricText2.setText(lyricLines2[i3]);
            this.lyricIndex = i3;
            stopAnimationsB();
            // Index 0 does not call bringToFront, unlike index 4, which uses the same animations.
            if (i3 == 0) {
                loadImage((String) ddFilePaths.get(i3), userImage11);
                userImage11.startAnimation(zoomRightAnimB);
                userImage22.startAnimation(moveRightAnimB);
                showImageDelayed(userImage22);
            } else if (i3 == 1 || i3 == 5) {
                loadImage((String) ddFilePaths.get(i3), userImage22);
                userImage22.startAnimation(zoomUpAnimB);
                userImage11.startAnimation(moveUpAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i3 == 2) {
                loadImage((String) ddFilePaths.get(i3), userImage11);
                userImage11.startAnimation(zoomLeftAnimB);
                userImage22.startAnimation(moveLeftAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i3 == 3 || i3 == 7) {
                loadImage((String) ddFilePaths.get(i3), userImage22);
                userImage22.startAnimation(zoomBotAnimB);
                userImage11.startAnimation(moveBotAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i3 == 4) {
                loadImage((String) ddFilePaths.get(i3), userImage11);
                userImage11.startAnimation(zoomRightAnimB);
                userImage22.startAnimation(moveRightAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i3 == 6) {
                loadImage((String) ddFilePaths.get(i3), userImage11);
                userImage11.startAnimation(zoomLeftAnimB);
                userImage22.startAnimation(moveLeftAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            }

            // fillAfter keeps each zoom's end transform after it finishes, so the image does not
            // snap back before the next line replaces it. Setting it after start still works,
            // because it is read when the animation ends.
            zoomRightAnimB.setFillAfter(true);
            zoomUpAnimB.setFillAfter(true);
            zoomBotAnimB.setFillAfter(true);
            zoomLeftAnimB.setFillAfter(true);
            // The text layer goes on top of the images before the effect step fills it.
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            // Effect step 16 runs on uiHandler, 400 ms after the image transition starts.
            uiHandler.postDelayed(new TextEffectTask(this, 16), 400L);
            color = "#fd9627";

        } else if (i == 2) {
            int i5 = this.currentIndex;
            lyricText2.setText(lyricLines2[i5]);
            this.lyricIndex = i5;
            stopAnimationsB();
            if (i5 == 0) {
                loadImage((String) ddFilePaths.get(i5), userImage11);
                userImage11.startAnimation(zoomBotAnimB);
                userImage22.startAnimation(moveBotAnimB);
                showImageDelayed(userImage22);
            } else if (i5 == 1 || i5 == 5) {
                loadImage((String) ddFilePaths.get(i5), userImage22);
                userImage22.startAnimation(zoomBotAnimB);
                userImage11.startAnimation(moveBotAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i5 == 2) {
                loadImage((String) ddFilePaths.get(i5), userImage11);
                userImage11.startAnimation(zoomUpAnimB);
                userImage22.startAnimation(moveUpAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i5 == 3 || i5 == 7) {
                loadImage((String) ddFilePaths.get(i5), userImage22);
                userImage22.startAnimation(zoomUpAnimB);
                userImage11.startAnimation(moveUpAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i5 == 4) {
                loadImage((String) ddFilePaths.get(i5), userImage11);
                userImage11.startAnimation(zoomBotAnimB);
                userImage22.startAnimation(moveBotAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i5 == 6) {
                loadImage((String) ddFilePaths.get(i5), userImage11);
                userImage11.startAnimation(zoomUpAnimB);
                userImage22.startAnimation(moveUpAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            }
            zoomRightAnimB.setFillAfter(true);
            zoomUpAnimB.setFillAfter(true);
            zoomBotAnimB.setFillAfter(true);
            zoomLeftAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            // After the first load, the text corner follows savedIndex instead of the line.
            if (!isFirstLoad) {
                lyricIndex = savedIndex;
            }
            int i6 = lyricIndex;
            // Gravity 51 is TOP|LEFT (48|3), 53 is TOP|RIGHT, 85 is BOTTOM|RIGHT and 83 is
            // BOTTOM|LEFT. The corners cycle with period 4, so index 6 gives 85. Indexes above 7
            // keep the previous gravity.
            if (i6 == 0 || i6 == 4) {
                addTextLayout1.setGravity(51);
            } else if (i6 == 1 || i6 == 5) {
                addTextLayout1.setGravity(53);
            } else if (i6 == 2 || i6 == 6) {
                addTextLayout1.setGravity(85);
            } else if (i6 == 3 || i6 == 7) {
                addTextLayout1.setGravity(83);
            }

            uiHandler.postDelayed(new TextEffectTask(this, 18), 400L);
            color = "#555555";

        } else if (i == 3) {
            int i7 = this.currentIndex;
            lyricText2.setText(lyricLines2[i7]);
            this.lyricIndex = i7;
            stopAnimationsB();
            if (i7 == 0) {
                loadImage((String) ddFilePaths.get(i7), userImage11);
                userImage11.startAnimation(fadeInAnim);
                userImage22.startAnimation(fadeOutAnim);
                showImageDelayed(userImage22);
            } else if (i7 == 1 || i7 == 3 || i7 == 5 || i7 == 7) {
                loadImage((String) ddFilePaths.get(i7), userImage22);
                userImage22.startAnimation(fadeInAnim);
                userImage11.startAnimation(fadeOutAnim);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i7 == 2) {
                loadImage((String) ddFilePaths.get(i7), userImage11);
                userImage11.startAnimation(fadeInAnim);
                userImage22.startAnimation(fadeOutAnim);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i7 == 4 || i7 == 6) {
                loadImage((String) ddFilePaths.get(i7), userImage11);
                userImage11.startAnimation(fadeInAnim);
                userImage22.startAnimation(fadeOutAnim);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            }
            // zoomRightAnimB and zoomLeftAnimB do not run in this theme; setting fillAfter on them
            // only affects later themes.
            zoomRightAnimB.setFillAfter(true);
            fadeInAnim.setFillAfter(true);
            fadeOutAnim.setFillAfter(true);
            zoomLeftAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            uiHandler.postDelayed(new TextEffectTask(this, 17), 400L);

            color = "#555555";
        } else if (i == 4) {
            int i8 = this.currentIndex;
            lyricText2.setText(lyricLines2[i8]);
            this.lyricIndex = i8;
            stopAnimationsB();
            gone(userImage11);
            loadImage((String) ddFilePaths.get(i8), userImage22);
            userImage22.startAnimation(centerZoomAnimB);
            centerZoomAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            // Unlike themes 5 to 7, pendingPaths is not emptied here.
            addTextLayout1.removeAllViews();

            uiHandler.postDelayed(new TextEffectTask(this, 19), 400L);

            color = "#282828";
        } else if (i == 5) {
            int i9 = this.currentIndex;
            lyricText2.setText(lyricLines2[i9]);
            this.lyricIndex = i9;
            stopAnimationsB();
            gone(userImage11);
            loadImage((String) ddFilePaths.get(i9), userImage22);
            userImage22.startAnimation(centerZoomAnimB);
            centerZoomAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            uiHandler.postDelayed(new TextEffectTask(this, 20), 400L);

            color = "#00ffea";
        } else if (i == 6) {
            int i10 = this.currentIndex;
            lyricText2.setText(lyricLines2[i10]);
            this.lyricIndex = i10;
            stopAnimationsB();
            gone(userImage11);
            loadImage((String) ddFilePaths.get(i10), userImage22);
            userImage22.startAnimation(imageZoomOutB);
            imageZoomOutB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            uiHandler.postDelayed(new TextEffectTask(this, 21), 400L);

            color = "#0039e7";
        } else if (i == 7) {
            int i11 = this.currentIndex;
            lyricText2.setText(lyricLines2[i11]);
            this.lyricIndex = i11;
            stopAnimationsB();
            gone(userImage11);
            loadImage((String) ddFilePaths.get(i11), userImage22);
            userImage22.startAnimation(slideZoomAnimB);
            slideZoomAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            uiHandler.postDelayed(new TextEffectTask(this, 22), 400L);

            color = "#fa2732";
        } else if (i == 8) {
            int i12 = this.currentIndex;
            lyricText2.setText(lyricLines2[i12]);
            this.lyricIndex = i12;
            stopAnimationsB();
            if (i12 == 0) {
                loadImage((String) ddFilePaths.get(i12), userImage11);
                userImage11.startAnimation(zoomRightAnimB);
                userImage22.startAnimation(moveRightAnimB);
                showImageDelayed(userImage22);
            } else if (i12 == 1 || i12 == 5) {
                loadImage((String) ddFilePaths.get(i12), userImage22);
                userImage22.startAnimation(zoomUpAnimB);
                userImage11.startAnimation(moveUpAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i12 == 2) {
                loadImage((String) ddFilePaths.get(i12), userImage11);
                userImage11.startAnimation(zoomLeftAnimB);
                userImage22.startAnimation(moveLeftAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i12 == 3 || i12 == 7) {
                loadImage((String) ddFilePaths.get(i12), userImage22);
                userImage22.startAnimation(zoomBotAnimB);
                userImage11.startAnimation(moveBotAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i12 == 4) {
                loadImage((String) ddFilePaths.get(i12), userImage11);
                userImage11.startAnimation(zoomRightAnimB);
                userImage22.startAnimation(moveRightAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i12 == 6) {
                loadImage((String) ddFilePaths.get(i12), userImage11);
                userImage11.startAnimation(zoomLeftAnimB);
                userImage22.startAnimation(moveLeftAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            }
            zoomRightAnimB.setFillAfter(true);
            zoomUpAnimB.setFillAfter(true);
            zoomBotAnimB.setFillAfter(true);
            zoomLeftAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            uiHandler.postDelayed(new TextEffectTask(this, 23), 400L);
            color = "#fd9627";
        } else if (i == 9) {
            int i14 = this.currentIndex;
            lyricText2.setText(lyricLines2[i14]);
            this.lyricIndex = i14;
            stopAnimationsB();
            if (i14 == 0) {
                loadImage((String) ddFilePaths.get(i14), userImage11);
                userImage11.startAnimation(zoomBotAnimB);
                userImage22.startAnimation(moveBotAnimB);
                showImageDelayed(userImage22);
            } else if (i14 == 1 || i14 == 5) {
                loadImage((String) ddFilePaths.get(i14), userImage22);
                userImage22.startAnimation(zoomBotAnimB);
                userImage11.startAnimation(moveBotAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i14 == 2) {
                loadImage((String) ddFilePaths.get(i14), userImage11);
                userImage11.startAnimation(zoomUpAnimB);
                userImage22.startAnimation(moveUpAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i14 == 3 || i14 == 7) {
                loadImage((String) ddFilePaths.get(i14), userImage22);
                userImage22.startAnimation(zoomUpAnimB);
                userImage11.startAnimation(moveUpAnimB);
                userImage22.bringToFront();
                showImageDelayed(userImage11);
            } else if (i14 == 4) {
                loadImage((String) ddFilePaths.get(i14), userImage11);
                userImage11.startAnimation(zoomBotAnimB);
                userImage22.startAnimation(moveBotAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            } else if (i14 == 6) {
                loadImage((String) ddFilePaths.get(i14), userImage11);
                userImage11.startAnimation(zoomUpAnimB);
                userImage22.startAnimation(moveUpAnimB);
                userImage11.bringToFront();
                showImageDelayed(userImage22);
            }
            zoomRightAnimB.setFillAfter(true);
            zoomUpAnimB.setFillAfter(true);
            zoomBotAnimB.setFillAfter(true);
            zoomLeftAnimB.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();

            if (!isFirstLoad) {
                lyricIndex = savedIndex;
            }
            int i15 = lyricIndex;
            if (i15 == 0 || i15 == 4) {
                addTextLayout1.setGravity(51);
            } else if (i15 == 1 || i15 == 5) {
                addTextLayout1.setGravity(53);
            } else if (i15 == 2 || i15 == 6) {
                addTextLayout1.setGravity(85);
            } else if (i15 == 3 || i15 == 7) {
                addTextLayout1.setGravity(83);
            }
            uiHandler.postDelayed(new TextEffectTask(this, 24), 400L);
            color = "#555555";
        } else if (i == 10) {
            int i16 = this.currentIndex;
            lyricText2.setText(lyricLines2[i16]);
            this.lyricIndex = i16;
            stopAnimationsB();
            // Even/odd split as in theme 1, but only the new image moves, crossing in from the
            // matching side.
            if (i16 == 0 || i16 == 4) {
                loadImage((String) ddFilePaths.get(i16), userImage11);
                userImage11.startAnimation(crossImage4B);
                userImage11.bringToFront();
            } else if (i16 == 1 || i16 == 5) {
                loadImage((String) ddFilePaths.get(i16), userImage22);
                userImage22.startAnimation(crossImage3B);
                userImage22.bringToFront();
            } else if (i16 == 2 || i16 == 6) {
                loadImage((String) ddFilePaths.get(i16), userImage11);
                userImage11.startAnimation(crossImage1B);
                userImage11.bringToFront();
            } else if (i16 == 3 || i16 == 7) {
                loadImage((String) ddFilePaths.get(i16), userImage22);
                userImage22.startAnimation(crossImage2B);
                userImage22.bringToFront();
            }
            crossImage1B.setFillAfter(true);
            crossImage2B.setFillAfter(true);
            crossImage3B.setFillAfter(true);
            crossImage4B.setFillAfter(true);
            addTextLayout1.bringToFront();
            addTextLayout1.removeAllViews();
            pendingPaths.clear();
            // Read after setText above, so it holds the current line.
            String charSequence = lyricText2.getText().toString();
            // Corner padding is 25 and 60 px at 1080 wide, and 16 and 40 at 720 wide (truncated).
            // The 25 side faces the corner and the 60 side faces the center.
            int i17 = (screenWidth * 25) / 1080;
            int i18 = (screenWidth * 60) / 1080;

            FadingTextView fadingEffectsTextView = new FadingTextView(VideoEditorActivity.this);
            // The view is added with visibility off and a 3000 ms duration, and the layout's
            // padding is zeroed so the text sits flush in the corner.
            fadingEffectsTextView.setDuration(3000);
            fadingEffectsTextView.setIsVisible(false);
            fadingEffectsTextView.applyVisibility();
            addTextLayout1.addView(fadingEffectsTextView);
            addTextLayout1.setPadding(0, 0, 0, 0);
            fadingEffectsTextView.setTextSize(20.0f);
            // A square of half the screen width: 540 by 540 on a 1080-wide screen.
            LinearLayout.LayoutParams leftButtonParams2 = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
            if (!isFirstLoad) {
                lyricIndex = savedIndex;
            }
            int i19 = lyricIndex;
            // Same corner mapping as theme 2, which also picks the matching quarter-circle
            // drawable and cross_come animation. Indexes above 7 leave the text with default
            // placement and no animation.
            if (i19 == 0 || i19 == 4) {
                addTextLayout1.setGravity(51);
                fadingEffectsTextView.setBackgroundResource(R.drawable.circle_top_left);
                fadingEffectsTextView.setGravity(51);
                fadingEffectsTextView.setPadding(i17, i17, i18, 0);
                fadingEffectsTextView.startAnimation(AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come1));
            } else if (i19 == 1 || i19 == 5) {
                addTextLayout1.setGravity(53);
                fadingEffectsTextView.setBackgroundResource(R.drawable.circle_top_right);
                fadingEffectsTextView.setGravity(53);
                fadingEffectsTextView.setPadding(i18, i17, i17, 0);
                fadingEffectsTextView.startAnimation(AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come2));
            } else if (i19 == 2 || i19 == 6) {
                addTextLayout1.setGravity(85);
                fadingEffectsTextView.setBackgroundResource(R.drawable.circle_bottom_right);
                fadingEffectsTextView.setGravity(85);
                fadingEffectsTextView.setPadding(i18, 0, i17, i17);
                fadingEffectsTextView.startAnimation(AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come4));
            } else if (i19 == 3 || i19 == 7) {
                addTextLayout1.setGravity(83);
                fadingEffectsTextView.setBackgroundResource(R.drawable.circle_bottom_left);
                fadingEffectsTextView.setGravity(83);
                fadingEffectsTextView.setPadding(i17, 0, i18, i17);
                fadingEffectsTextView.startAnimation(AnimationUtils.loadAnimation(VideoEditorActivity.this, R.anim.cross_come3));
            }
            fadingEffectsTextView.setLayoutParams(leftButtonParams2);
            // Typeface and color are copied from lyricText2, so style changes made there carry
            // over to the corner text.
            fadingEffectsTextView.setTypeface(lyricText2.getTypeface());
            fadingEffectsTextView.setTextColor(lyricText2.getCurrentTextColor());
            fadingEffectsTextView.setText(charSequence);

            // All caps follows the preference on every line, matching what onResume sets on the
            // two lyric views.
            if (prefHelper.isAllCapsEnabled()) {
                fadingEffectsTextView.setAllCaps(true);
            } else {
                fadingEffectsTextView.setAllCaps(false);
            }

            color = "#555555";
        }

        // Only theme 0 and unknown theme values leave color null.
        if (color != null) {
            saveLayout2.setBackgroundColor(Color.parseColor(color));
        }

        // Queued on mainHandler 3800 ms after drawing, whichever theme ran. resetPlayback and
        // resetEditor remove it.
        mainHandler.postDelayed(new TextEffectTask(this, 3), 3800L);
    }

    /**
     * Posted on uiHandler, so resetEditor drops it when no save is flagged, but resetPlayback does
     * not.
     */
    public final void showImageDelayed(ImageView imageView) {
        uiHandler.postDelayed(new DelayedViewRunnable(4, this, imageView), 400L);
    }

    /**
     * The MediaPlayer calls must run in this order: reset returns it to idle from any state, then
     * setDataSource, a blocking prepare on the calling thread, and start. Any failure, such as a
     * null or unreadable SelectedPaths.songPath, is printed and skips everything after it, so
     * currentIndex keeps its old value and no line is drawn. An exception thrown by showLyricLine
     * is caught here too.
     */
    public final void startLyricPlayback() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(SelectedPaths.songPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The completion listener is attached after start; PlaybackCompletionListener in mode
            // 2 receives the end-of-song callback.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
            currentIndex = 0;
            showLyricLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A listener set after startAnimation still gets its callbacks, because a view animation
     * begins on the next draw. Mode 1 is used here, mode 0 in slideUp.
     */
    public void slideDown(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new VisibilityAnimationListener(view, 1));
    }

    public void slideUp(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new VisibilityAnimationListener(view, 0));
    }

    /**
     * Stops everything that can move on the render views: clearAnimation detaches the running
     * animation from each image, then each A animation and the shared fades are cancelled. Any
     * exception, such as a view not yet found, is printed and the remaining steps are skipped.
     */
    public final void stopAnimationsA() {
        try {
            userImage1.clearAnimation();
            userImage2.clearAnimation();
            zoomRightAnimA.cancel();
            zoomLeftAnimA.cancel();
            zoomUpAnimA.cancel();
            zoomBotAnimA.cancel();
            moveRightAnimA.cancel();
            moveLeftAnimA.cancel();
            moveUpAnimA.cancel();
            moveBotAnimA.cancel();
            fadeInAnim.cancel();
            fadeOutAnim.cancel();
            centerZoomAnimA.cancel();

            // These overlay and corner animations are never loaded in onCreate, and the corner
            // ones are set only by applyTextStyle1, so each is null-checked.
            if (crossAnimOverlayB != null) {
                crossAnimOverlayB.cancel();
            }
            if (crossAnimOverlayC != null) {
                crossAnimOverlayC.cancel();
            }
            if (crossAnimOverlayA != null) {
                crossAnimOverlayA.cancel();
            }
            if (crossAnimOverlayD != null) {
                crossAnimOverlayD.cancel();
            }
            if (crossTopLeftAnim != null) {
                crossTopLeftAnim.cancel();
            }
            if (crossTopRightAnim != null) {
                crossTopRightAnim.cancel();
            }
            if (crossBottomLeftAnim != null) {
                crossBottomLeftAnim.cancel();
            }
            if (crossBottomRightAnim != null) {
                crossBottomRightAnim.cancel();
            }

            if (fadeOutAnim != null) {
                fadeOutAnim.cancel();
            }
            if (fadeInAnim != null) {
                fadeInAnim.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview counterpart of stopAnimationsA. imageZoomOutB and slideZoomAnimB are not cancelled
     * by name, but clearAnimation on the two views already detaches them. The fades are the same
     * objects the render side uses.
     */
    public final void stopAnimationsB() {
        try {
            userImage11.clearAnimation();
            userImage22.clearAnimation();
            zoomRightAnimB.cancel();
            zoomLeftAnimB.cancel();
            zoomUpAnimB.cancel();
            zoomBotAnimB.cancel();
            moveRightAnimB.cancel();
            moveLeftAnimB.cancel();
            moveUpAnimB.cancel();
            moveBotAnimB.cancel();
            crossImage1B.cancel();
            crossImage2B.cancel();
            crossImage3B.cancel();
            crossImage4B.cancel();
            centerZoomAnimB.cancel();
            fadeInAnim.cancel();
            fadeOutAnim.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Bitmap createBitmapFromView(RelativeLayout relativeLayout) {
        this.viewBitmap = null;
        try {
            viewBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(viewBitmap);

            // runOnUiThread draws at once when called on the UI thread and queues the draw
            // otherwise. Only off the UI thread does the 150 ms sleep below give the draw time to
            // run.
            runOnUiThread(new DrawViewRunnable(this, relativeLayout, canvas, 18));

            try {
                Thread.sleep(150L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("#DEBUG", "  ERRORRRR:  " + e.getMessage());
            }
            Bitmap bitmap;
            try {
                // this step always fails, so the plain capture is returned from the catch
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("#DEBUG", "   getBitmapFromView:  Error:  " + e.getMessage());
                bitmap = this.viewBitmap;
            }

            return bitmap;
        } catch (Exception e) {
            Log.e("#DEBUG", "  Memory:  Error:  " + e.getMessage());
            System.gc();
            resetEditor();
            Log.e("#DEBUG", "   getBitmapFromView:  Error:  start_saving");
            restoreFrame();
            return null;
        }
    }

    /**
     * Returns the preview to a stopped state. The audio goes back to idle, pending line steps on
     * mainHandler are dropped, and the last image is shown on top with the play icon. Callbacks
     * on uiHandler are left alone.
     */
    public final void resetPlayback() {
        // ddFilePaths must not be empty, or the get(size - 1) below throws.
        userImage22.clearAnimation();
        // reset leaves the player idle, so startLyricPlayback must set the source again before
        // playing.
        mediaPlayer.reset();
        // A null token removes every pending callback and message, including the queued preview
        // step 3.
        mainHandler.removeCallbacksAndMessages(null);
        // The last "dd" path, the eighth when all eight are there.
        loadImage((String) ddFilePaths.get(ddFilePaths.size() - 1), userImage22);
        userImage22.bringToFront();
        // 0 is View.VISIBLE.
        userImage22.setVisibility(0);
        playPauseButton.setImageResource(R.drawable.play_button);
    }

    /**
     * Always stops the render animations. Only when no save is flagged does it also drop both
     * handlers' queued steps, empty the render text layer and lists, cancel loadTask, saveTask and
     * frameTask with interruption, and delete the temp subfolder. It is called from onPause, back,
     * restartEditor, a failed capture, and any style call made while paused.
     */
    public final void resetEditor() {
        stopAnimationsA();
        if (!isSaving) {
            uiHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacksAndMessages(null);
            addTextLayout.removeAllViews();
            imageList.clear();
            loadedPaths.clear();
            AsyncTask asyncTask = loadTask;
            if (asyncTask != null) {
                // cancel(true) may interrupt the task's worker thread, and AsyncTask then calls
                // onCancelled instead of onPostExecute.
                asyncTask.cancel(true);
            }
            AsyncTask asyncTask2 = saveTask;
            if (asyncTask2 != null) {
                asyncTask2.cancel(true);
            }
            // A cancelled frame write neither steps the next line nor counts toward a new render.
            if (frameTask != null) {
                frameTask.cancel(true);
            }

            // The same temp/temp folder that animFilePaths was listed from; animFilePaths itself
            // is left unchanged.
            File file = new File(AppStorage.getRootPath() + "/" + getResources().getString(R.string.app_name) + "/" + getString(R.string.temp_folder) + "/temp");
            StartActivity.deleteRecursively(file);
            Log.e("SavedImage", "Reset...!");
        }
    }

    /**
     * Render counterpart of preview theme 10, called by restoreFrame for theme 10. It draws line i
     * into lyricText1, cross-animates ddFilePaths[i] into userImage1 for even i or userImage2 for
     * odd i, starts a fresh loadTask, and adds a FadingTextView in the matching corner. Unlike the
     * other styles it queues no uiHandler step. lyricLines[i] must exist; an out-of-range i throws
     * here.
     */
    public final void applyTextStyle1(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        // Checked first, so a call that arrives after onPause clears state instead of drawing.
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        // Each call starts a new FrameSaveTask right away and keeps it in loadTask, where
        // resetEditor can cancel it.
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        if (i == 0 || i == 4) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(crossImage4A);
            userImage1.bringToFront();
        } else if (i == 1 || i == 5) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(crossImage3A);
            userImage2.bringToFront();
        } else if (i == 2 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(crossImage1A);
            userImage1.bringToFront();
        } else if (i == 3 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(crossImage2A);
            userImage2.bringToFront();
        }
        crossImage1A.setFillAfter(true);
        crossImage2A.setFillAfter(true);
        crossImage3A.setFillAfter(true);
        crossImage4A.setFillAfter(true);
        addTextLayout.bringToFront();
        String charSequence = lyricText1.getText().toString();
        // Same corner padding as preview theme 10: 25 and 60 px at 1080 wide.
        int i1 = (screenWidth * 25) / 1080;
        int i2 = (screenWidth * 60) / 1080;

        FadingTextView fadingEffectsTextView = new FadingTextView(this);
        fadingEffectsTextView.setDuration(3000);
        fadingEffectsTextView.setIsVisible(false);
        fadingEffectsTextView.applyVisibility();
        addTextLayout.addView(fadingEffectsTextView);
        addTextLayout.setPadding(0, 0, 0, 0);
        fadingEffectsTextView.setTextSize(20.0f);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        // With isFirstLoad false, the text corner follows savedIndex while the image still follows
        // i.
        if (!isFirstLoad) {
            currentPosition = savedIndex;
        }
        int position = currentPosition;
        if (position == 0 || position == 4) {
            addTextLayout.setGravity(51);
            fadingEffectsTextView.setBackgroundResource(R.drawable.circle_top_left);
            fadingEffectsTextView.setGravity(51);
            fadingEffectsTextView.setPadding(i1, i1, i2, 0);
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.cross_come1);
            // Kept in a field so stopAnimationsA can cancel this corner animation.
            crossTopLeftAnim = loadAnimation;
            fadingEffectsTextView.startAnimation(loadAnimation);
        } else if (position == 1 || position == 5) {
            addTextLayout.setGravity(53);
            fadingEffectsTextView.setBackgroundResource(R.drawable.circle_top_right);
            fadingEffectsTextView.setGravity(53);
            fadingEffectsTextView.setPadding(i2, i1, i1, 0);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.cross_come2);
            crossTopRightAnim = loadAnimation2;
            fadingEffectsTextView.startAnimation(loadAnimation2);
        } else if (position == 2 || position == 6) {
            addTextLayout.setGravity(85);
            fadingEffectsTextView.setBackgroundResource(R.drawable.circle_bottom_right);
            fadingEffectsTextView.setGravity(85);
            fadingEffectsTextView.setPadding(i2, 0, i1, i1);
            Animation loadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.cross_come4);
            crossBottomRightAnim = loadAnimation3;
            fadingEffectsTextView.startAnimation(loadAnimation3);
        } else if (position == 3 || position == 7) {
            addTextLayout.setGravity(83);
            fadingEffectsTextView.setBackgroundResource(R.drawable.circle_bottom_left);
            fadingEffectsTextView.setGravity(83);
            fadingEffectsTextView.setPadding(i1, 0, i2, i1);
            Animation loadAnimation4 = AnimationUtils.loadAnimation(this, R.anim.cross_come3);
            crossBottomLeftAnim = loadAnimation4;
            fadingEffectsTextView.startAnimation(loadAnimation4);
        }
        fadingEffectsTextView.setLayoutParams(textParams);
        fadingEffectsTextView.setTypeface(lyricText1.getTypeface());
        fadingEffectsTextView.setTextColor(lyricText1.getCurrentTextColor());
        fadingEffectsTextView.setText(charSequence);
        if (prefHelper.isAllCapsEnabled()) {
            fadingEffectsTextView.setAllCaps(true);
        } else {
            fadingEffectsTextView.setAllCaps(false);
        }
    }

    /**
     * Render style for theme 0, with no animation and no loadTask. It shows line i on userImage1,
     * then hands over to TextEffectTask step 4 at once and step 5 after 1000 ms, and step 5 starts
     * frameTask. A bad i for lyricLines is caught here, but ddFilePaths.get still throws for an
     * index past the end of the list.
     */
    public final void applyTextStyle2(int i) {
        Log.d("Position", i + "");
        Log.d("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        try {
            lyricText1.setText(lyricLines[i]);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.currentPosition = i;
        System.out.println("photo_:" + ddFilePaths);
        System.out.println("photo_user_image:" + this.userImage1);
        System.out.println("photo_current_line:" + this.currentPosition);
        loadImage((String) ddFilePaths.get(this.currentPosition), userImage1);
        // Raised over userImage2, which an earlier theme's render may have brought to the front.
        userImage1.bringToFront();
        addTextLayout.bringToFront();

        // Step 4 is posted, not run inline, so it sees the new text and image after this method
        // returns.
        uiHandler.post(new TextEffectTask(this, 4));
        // On uiHandler, so a reset drops it: a capture left over from before a restart would add
        // a frame to the new render's count, which then never reaches its next line.
        uiHandler.postDelayed(new TextEffectTask(this, 5), 1000L);
    }

    /**
     * Render counterpart of preview theme 1; applyTextStyle10 repeats it for theme 8 with a
     * different step. The new image goes into userImage1 for even i and userImage2 for odd i and
     * zooms while the other moves along, and effect step 6 follows 400 ms later. Indexes above 7
     * change only the text.
     */
    public final void applyTextStyle3(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        // Index 0 skips bringToFront, as in preview theme 1.
        if (i == 0) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomRightAnimA);
            userImage2.startAnimation(moveRightAnimA);
            showImageDelayed(userImage2);
        } else if (i == 1 || i == 5) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomUpAnimA);
            userImage1.startAnimation(moveUpAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 2 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomLeftAnimA);
            userImage2.startAnimation(moveLeftAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        } else if (i == 3 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomBotAnimA);
            userImage1.startAnimation(moveBotAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 4) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomRightAnimA);
            userImage2.startAnimation(moveRightAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        }
        // fillAfter is re-applied on each call; it holds each zoom's end frame.
        zoomRightAnimA.setFillAfter(true);
        zoomUpAnimA.setFillAfter(true);
        zoomBotAnimA.setFillAfter(true);
        zoomLeftAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 6), 400L);
    }

    /**
     * 8 is View.GONE: the view takes no space and is not drawn. The visible calls in onPause undo
     * it.
     */
    public void gone(View view) {
        view.setVisibility(8);
    }

    /**
     * Render counterpart of preview theme 2 with vertical motion and step 7; applyTextStyle11
     * repeats it for theme 9. It does not apply the savedIndex corner rule that those preview
     * themes use.
     */
    public final void applyTextStyle4(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        if (i == 0) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomBotAnimA);
            userImage2.startAnimation(moveBotAnimA);
            showImageDelayed(userImage2);
        } else if (i == 1 || i == 5) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomBotAnimA);
            userImage1.startAnimation(moveBotAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 2 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomUpAnimA);
            userImage2.startAnimation(moveUpAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        } else if (i == 3 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomUpAnimA);
            userImage1.startAnimation(moveUpAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 4) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomBotAnimA);
            userImage2.startAnimation(moveBotAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        }
        zoomRightAnimA.setFillAfter(true);
        zoomUpAnimA.setFillAfter(true);
        zoomBotAnimA.setFillAfter(true);
        zoomLeftAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 7), 400L);
    }

    /**
     * Render counterpart of preview theme 3: a cross-fade with the shared fade pair, odd i into
     * userImage2 and even i into userImage1, then step 8. The fade objects belong to the preview
     * too, so stopAnimationsB also cancels them.
     */
    public final void applyTextStyle5(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        if (i == 0) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(fadeInAnim);
            userImage2.startAnimation(fadeOutAnim);
            showImageDelayed(userImage2);
        } else if (i == 1 || i == 3 || i == 5 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(fadeInAnim);
            userImage1.startAnimation(fadeOutAnim);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 2 || i == 4 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(fadeInAnim);
            userImage2.startAnimation(fadeOutAnim);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        }
        zoomRightAnimA.setFillAfter(true);
        fadeInAnim.setFillAfter(true);
        fadeOutAnim.setFillAfter(true);
        zoomLeftAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 8), 400L);
    }

    /**
     * Render counterpart of theme 4: userImage1 is hidden, ddFilePaths[i] zooms from the center in
     * userImage2, and step 9 follows after 400 ms.
     */
    public final void applyTextStyle6(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        gone(userImage1);
        loadImage((String) ddFilePaths.get(i), userImage2);
        userImage2.startAnimation(centerZoomAnimA);
        userImage2.bringToFront();
        centerZoomAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 9), 400L);
    }

    /**
     * Same as applyTextStyle6 but ends with step 10, for theme 5.
     */
    public final void applyTextStyle7(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        gone(userImage1);
        loadImage((String) ddFilePaths.get(i), userImage2);
        userImage2.startAnimation(centerZoomAnimA);
        userImage2.bringToFront();
        centerZoomAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 10), 400L);
    }

    /**
     * Render style for theme 6: a single image with the zoom-out animation, then step 11.
     */
    public final void applyTextStyle8(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        gone(userImage1);
        loadImage((String) ddFilePaths.get(i), userImage2);
        userImage2.startAnimation(imageZoomOutA);
        userImage2.bringToFront();
        imageZoomOutA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 11), 400L);
    }

    /**
     * Render style for theme 7: a single image with the slide zoom, then step 12.
     */
    public final void applyTextStyle9(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        gone(userImage1);
        loadImage((String) ddFilePaths.get(i), userImage2);
        userImage2.startAnimation(slideZoomAnimA);
        userImage2.bringToFront();
        slideZoomAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 12), 400L);
    }

    /**
     * Render style for theme 8: identical to applyTextStyle3 except for effect step 13.
     */
    public final void applyTextStyle10(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        if (i == 0) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomRightAnimA);
            userImage2.startAnimation(moveRightAnimA);
            showImageDelayed(userImage2);
        } else if (i == 1 || i == 5) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomUpAnimA);
            userImage1.startAnimation(moveUpAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 2 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomLeftAnimA);
            userImage2.startAnimation(moveLeftAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        } else if (i == 3 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomBotAnimA);
            userImage1.startAnimation(moveBotAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 4) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomRightAnimA);
            userImage2.startAnimation(moveRightAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        }
        zoomRightAnimA.setFillAfter(true);
        zoomUpAnimA.setFillAfter(true);
        zoomBotAnimA.setFillAfter(true);
        zoomLeftAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 13), 400L);
    }

    /**
     * Render style for theme 9: identical to applyTextStyle4 except for effect step 14.
     */
    public final void applyTextStyle11(int i) {
        Log.e("Position", i + "");
        Log.e("SavedImage", this.savedCount + "");
        if (isPaused) {
            resetEditor();
            return;
        }
        stopAnimationsA();
        addTextLayout.removeAllViews();
        imageList.clear();
        loadedPaths.clear();
        loadTask = null;
        this.loadTask = new FrameSaveTask(this, 0);
        loadTask.execute(new String[0]);
        lyricText1.setText(lyricLines[i]);
        this.currentPosition = i;
        if (i == 0) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomBotAnimA);
            userImage2.startAnimation(moveBotAnimA);
            showImageDelayed(userImage2);
        } else if (i == 1 || i == 5) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomBotAnimA);
            userImage1.startAnimation(moveBotAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 2 || i == 6) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomUpAnimA);
            userImage2.startAnimation(moveUpAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        } else if (i == 3 || i == 7) {
            loadImage((String) ddFilePaths.get(i), userImage2);
            userImage2.startAnimation(zoomUpAnimA);
            userImage1.startAnimation(moveUpAnimA);
            userImage2.bringToFront();
            showImageDelayed(userImage1);
        } else if (i == 4) {
            loadImage((String) ddFilePaths.get(i), userImage1);
            userImage1.startAnimation(zoomBotAnimA);
            userImage2.startAnimation(moveBotAnimA);
            userImage1.bringToFront();
            showImageDelayed(userImage2);
        }
        zoomRightAnimA.setFillAfter(true);
        zoomUpAnimA.setFillAfter(true);
        zoomBotAnimA.setFillAfter(true);
        zoomLeftAnimA.setFillAfter(true);
        addTextLayout.bringToFront();
        uiHandler.postDelayed(new TextEffectTask(this, 14), 400L);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Delegates every result to handleActivityResult.
        handleActivityResult(i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        // Playback is reset before the editor, so the song stops and the mainHandler step is gone
        // even when resetEditor skips its cleanup because a save is flagged.
        resetPlayback();
        resetEditor();
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onPause() {
        // Brings back the images that the single-image styles hid, so the screen returns with all
        // four visible.
        visible(userImage1);
        visible(userImage2);
        visible(userImage11);
        visible(userImage22);
        // Set before resetEditor, so any style call still queued finds the flag and only resets.
        isPaused = true;
        resetEditor();
        resetPlayback();
        // Dismissed only when no save runs; proDialogShown stays true, so onResume rebuilds the
        // dialog.
        if (!isSaving && proDialogShown) {
            proDialog.dismiss();
            proCountdown.cancel();
            proDialog = null;
        }

        pauseActivity();
    }

    @Override
    public final void onDestroy() {
        // Pause and back only reset the player; it is released with the screen.
        mediaPlayer.release();
        super.onDestroy();
    }

    public void visible(View view) {
        view.setVisibility(0);
    }

    @Override
    public final void onResume() {
        // Without a lyric file none of this applies, but resumeActivity still runs.
        if (lyricFile != null) {
            boolean allCaps;
            if (prefHelper.isAllCapsEnabled()) {
                allCaps = true;
            } else {
                allCaps = false;
            }
            lyricText1.setAllCaps(allCaps);
            lyricText2.setAllCaps(allCaps);
            // Step 2, posted to saveLayout, runs on every resume including the first, since
            // onResume follows onCreate.
            saveLayout.post(new TextEffectTask(this, 2));
            if (!isSaving && proDialogShown) {
                // A dialog dismissed by onPause is rebuilt here with a fresh timer.
                showProDialog();
            }
        }
        resumeActivity();
    }

    /**
     * Builds a new non-cancelable progress dialog on each call, with its circle bar scaled to
     * 0..100. It starts the EditorCountdownTimer stored in proCountdown: a 400 ms interval in mode
     * 0 for theme 0, and 1000 ms in mode 1 for the rest. proText and proProgressBar are kept in
     * fields where other classes can reach them.
     */
    public final void showProDialog() {
        proDialog = new Dialog(this, R.style.WideDialog);
        // A transparent window background lets the layout's own shape show.
        proDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        proDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        proDialog.setContentView(R.layout.savepro_dialog);
        proDialog.setCancelable(false);
        TextView txt_pro = (TextView) proDialog.findViewById(R.id.title);
        proText = (TextView) proDialog.findViewById(R.id.txt_pro);
        txt_pro.setTypeface(null);
        proText.setTypeface(null);
        proProgressBar = (CircleProgressbar) proDialog.findViewById(R.id.pro_seek);
        proProgressBar.setMaxProgress(100.0f);
        if (themeIndex == 0) {
            proCountdown = new EditorCountdownTimer(this, 400L, 0).start();
        } else {
            proCountdown = new EditorCountdownTimer(this, 1000L, 1).start();
        }
        proDialog.show();
    }

    /**
     * resetEditor runs before isSaving is cleared. If a save was still flagged, its callbacks,
     * tasks and temp files survive this reset. Both flags are cleared afterwards, and step 26
     * follows 1000 ms later on uiHandler: on mainHandler, a Save or pause within that second
     * (resetPlayback) dropped it, and the export then waited at 99 % for frames never rendered.
     */
    public final void restartEditor() {
        resetEditor();
        isSaving = false;
        isPaused = false;
        uiHandler.postDelayed(new TextEffectTask(this, 26), 1000L);
    }

    public final void restoreFrame() {
        this.savedCount = 0;
        int i = themeIndex;
        if (i == 0) {
            applyTextStyle2(0);
        } else if (i == 1) {
            applyTextStyle3(0);
            saveLayout.setBackgroundColor(Color.parseColor("#fd9627"));
        } else if (i == 2) {
            applyTextStyle4(0);
            saveLayout.setBackgroundColor(Color.parseColor("#555555"));
        } else if (i == 3) {
            applyTextStyle5(0);
            saveLayout.setBackgroundColor(Color.parseColor("#555555"));
        } else if (i == 4) {
            applyTextStyle6(0);
            saveLayout.setBackgroundColor(Color.parseColor("#282828"));
        } else if (i == 5) {
            applyTextStyle7(0);
            saveLayout.setBackgroundColor(Color.parseColor("#00ffea"));
        } else if (i == 6) {
            applyTextStyle8(0);
            saveLayout.setBackgroundColor(Color.parseColor("#0039e7"));
        } else if (i == 7) {
            applyTextStyle9(0);
            saveLayout.setBackgroundColor(Color.parseColor("#fa2732"));
        } else if (i == 8) {
            applyTextStyle10(0);
            saveLayout.setBackgroundColor(Color.parseColor("#fd9627"));
        } else if (i == 9) {
            applyTextStyle11(0);
            saveLayout.setBackgroundColor(Color.parseColor("#555555"));
        } else if (i == 10) {
            applyTextStyle1(0);
            saveLayout.setBackgroundColor(Color.parseColor("#555555"));
        }
    }
}
