/*
 * Plays a finished video passed in the "outpath" extra, with a read-only seek bar and mm:ss
 * labels, and shares it to chosen apps. onCreate registers the file with the media scanner and
 * deletes files in the Video folder whose names contain "temp". It then probes the file with a
 * MediaPlayer to adapt the layout to portrait video, starts playback, and begins a native ad load.
 * updateProgress fills the bar and labels and queues progressUpdater on progressHandler 10 ms
 * later. The fromShare flag, read from the "isFromShare" extra, decides whether Back pops this
 * screen or restarts at StartActivity.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.dortetra.godlyricalvideomaker.R;

import app.ui.ActivityInitializer;

import app.editor.AdVisibilityCallback;
import app.editor.ShareProgressRunnable;
import app.editor.PlaybackCompletionListener;
import app.editor.ShareVideoClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ads.ShareNativeAdListener;

import storage.AppStorage;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdLoaderBuilderFactory;
import com.google.android.gms.ads.internal.AdLoaderClient;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.ClientHolder;
import com.google.android.gms.ads.internal.EmptyAdLoaderBuilder;
import com.google.android.gms.ads.internal.NativeAdListenerWrapper;

public class ShareVideoActivity extends Activity implements View.OnClickListener {
    public SeekBar seekBar;
    public TextView startTimeText, endTimeText;
    public VideoView videoView;
    public ImageView homeButton;
    /**
     * Set from the "isFromShare" extra; when true, Back clears the task and opens StartActivity
     * instead of returning to the previous screen.
     */
    public boolean fromShare;
    /**
     * Path of the video that is played, probed, scanned and shared; onCreate sets it from the
     * intent before any of those steps.
     */
    public String outputPath;
    public RelativeLayout mainLayout;
    /**
     * Passed as the mode of progressUpdater.
     */
    public static final int ZERO = 0;
    public ImageView playPauseButton;
    public ImageView albumImage;

    /**
     * Created during construction, so it posts to the main thread; onResume uses it for
     * delayedStartRunnable.
     */
    public final Handler hideHandler = new Handler();
    /**
     * Listing of the Video folder taken in onCreate; it stays null when that folder is not a
     * directory.
     */
    public File[] videoFiles = null;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_video_share);

        new ActivityInitializer(this);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        videoView =  findViewById(R.id.bg_video);
        albumImage =  findViewById(R.id.album);
        homeButton =  findViewById(R.id.home);
        mainLayout =  findViewById(R.id.main);
        RelativeLayout mainLayout2 = (RelativeLayout) findViewById(R.id.center_lay);
        LinearLayout playerLayout = (LinearLayout) findViewById(R.id.play_lay);
        startTimeText = (TextView) findViewById(R.id.start_time);
        endTimeText = (TextView) findViewById(R.id.end_time);
        playPauseButton = (ImageView) findViewById(R.id.play_pause);
        seekBar = (SeekBar) findViewById(R.id.player_seek);
        TextView videoTitle = (TextView) findViewById(R.id.title);
        ((CardView) findViewById(R.id.whatsapp)).setOnClickListener(this);
        ((CardView) findViewById(R.id.facebook)).setOnClickListener(this);
        ((CardView) findViewById(R.id.instagram)).setOnClickListener(this);
        ((CardView) findViewById(R.id.more_share)).setOnClickListener(this);


        outputPath =    String.valueOf(new File(AppStorage.getRootPath() + "/" + getString(R.string.app_name) + "/Video").getAbsoluteFile()) + File.separator + "video_" + new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(new Date(System.currentTimeMillis())).toUpperCase() + ".mp4";
        outputPath = getIntent().getStringExtra("outpath");
        // The media scanner is given the path with a video MIME type so the file can appear in the
        // device's media store; no completion callback is passed.
        MediaScannerConnection.scanFile(this, new String[]{outputPath}, new String[]{"video/*"}, null);
        File file = new File(AppStorage.getRootPath(), getString(R.string.app_name) + "/Video");
        // Any entry whose name contains "temp" anywhere, for example video_temp.mp4, is deleted;
        // the result of each delete is not checked.
        if (file.isDirectory()) {
            this.videoFiles = file.listFiles();
            for (int i = 0; i < this.videoFiles.length; i++) {
                if (this.videoFiles[i].getName().contains("temp")) {
                    this.videoFiles[i].delete();
                }
            }
        }
        // A missing extra yields false, and the catch also falls back to false if reading the
        // extras throws.
        try {
            fromShare = getIntent().getBooleanExtra("isFromShare", false);
        } catch (Exception e) {
            e.printStackTrace();
            fromShare = false;
        }
        // This player is prepared synchronously only to read the video's dimensions before the
        // VideoView starts.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(outputPath);
            mp.prepare();
            // Portrait video such as 720x1280 resizes the main layout: width -1 is MATCH_PARENT,
            // and height 0 lets weight 9.1 take its share of the parent's height; landscape or
            // square video keeps the XML layout.
            if (mp.getVideoWidth() < mp.getVideoHeight()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
                params.weight = 9.1f;
                mainLayout.setLayoutParams(params);
            }

            // Reached only when the probe succeeded, because any exception above jumps to the
            // catch and skips this line.
            albumImage.setVisibility(View.VISIBLE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The size is read, or could not be, so the probe's decoder and file are let go.
        mp.release();
        try {
            // Playback and the first progress refresh start at once; if this throws, the error is
            // only logged and the screen has no playback.
            this.videoView.setVideoPath(this.outputPath);

            this.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 1));

            this.videoView.start();
            updateProgress();

        } catch (Exception e3) {
            e3.printStackTrace();
        }
        File f = new File(outputPath);
        // Home, album and play/pause share one listener class, told apart by the indices 0, 1 and
        // 2.
        this.homeButton.setOnClickListener(new ShareVideoClickListener(this, 0));
        this.albumImage.setOnClickListener(new ShareVideoClickListener(this, 1));
        this.playPauseButton.setOnClickListener(new ShareVideoClickListener(this, 2));

        // The seek bar only mirrors playback, so disabling it stops the user from dragging it.
        this.seekBar.setEnabled(false);


        String adUnitId = getResources().getString(R.string.admob_ad_unit_id);
        ClientApi clientApi = ClientHolder.instance.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        ShareNativeAdListener nativeAdListener = new ShareNativeAdListener(this);
        // Each listener is attached in its own try, so a RemoteException on one only logs a
        // warning and the next step still runs.
        try {
            adLoaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e4) {
            AdsLog.warn("Failed to add google native ad listener", e4);
        }
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(new AdVisibilityCallback(this, 1)));
        } catch (RemoteException e9) {
            AdsLog.warn("Failed to set AdListener.", e9);
        }
        AdLoader adLoader;
        // If building the remote loader fails, an AdLoader over an EmptyAdLoaderBuilder is used
        // instead, so loadAd below still has an object to call and the exception does not leave
        // onCreate.
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e5) {
            AdsLog.error("Failed to build AdLoader.", e5);
            EmptyAdLoaderBuilder emptyBuilder = new EmptyAdLoaderBuilder();
            adLoader = new AdLoader(this, new AdLoaderClient(emptyBuilder));
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // A default request with no targeting; native results go to ShareNativeAdListener and ad
        // events go to AdVisibilityCallback mode 1.
        adLoader.loadAd(requestBuilder.build());


    }

    /**
     * Uses milliseconds for both the bar's max and its progress, so position and duration map onto
     * it directly. It then queues progressUpdater on progressHandler.
     */
    public final void updateProgress() {
        this.seekBar.setMax(this.videoView.getDuration());
        TextView startView = this.startTimeText;
        Object[] startArgs = new Object[2];
        startArgs[0] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) this.videoView.getCurrentPosition()));
        // Seconds are total seconds minus whole minutes: at 125000 ms, toMinutes gives 2 and
        // toSeconds gives 125, and 125 - 120 = 5, so the label reads 02:05.
        startArgs[1] = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) this.videoView.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.videoView.getCurrentPosition())));
        startView.setText(String.format("%02d:%02d", startArgs));

        TextView endView = this.endTimeText;
        Object[] endArgs = new Object[2];
        endArgs[0] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) this.videoView.getDuration()));
        // The same split is used for the total length. Minutes are not wrapped at 60, so 3725000
        // ms shows 62:05.
        endArgs[1] = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) this.videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.videoView.getDuration())));
        endView.setText(String.format("%02d:%02d", endArgs));
        this.seekBar.setProgress(this.videoView.getCurrentPosition());
        // progressHandler and progressUpdater are field initialisers, so both exist by the time
        // onCreate first calls this method, even though they are declared below it.
        this.progressHandler.postDelayed(this.progressUpdater, 10);
    }

    public final Handler progressHandler = new Handler();

    /**
     * Mode ZERO runnable handed to progressHandler on every updateProgress call; onDestroy removes
     * it by this same reference.
     */
    public final ShareProgressRunnable progressUpdater = new ShareProgressRunnable(this, ZERO);

    @Override
    public final void onBackPressed() {
        // Playback is stopped before either exit path is taken.
        this.videoView.stopPlayback();
        if (!fromShare) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent(this, StartActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 + 0x8000), so
        // StartActivity opens as the only activity in a fresh task, and finish() closes this one.
        intent.addFlags(268468224);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {

        // The content URI uses the authority packageName + ".provider" and is built before the
        // view id is checked, so it is created for every click.
        Uri myFileUri= FileProvider.getUriForFile(this, this.getPackageName() + ".provider", new File(this.outputPath));
        String toastText = "try again";
        int id = v.getId();
        if (id == R.id.facebook) {
                Intent facebookShareIntent = new Intent("android.intent.action.SEND");
                facebookShareIntent.setType("video/*");
                facebookShareIntent.setPackage("com.facebook.katana");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // file behind the content URI.
                facebookShareIntent.addFlags(1);
                facebookShareIntent.putExtra("android.intent.extra.TEXT", "Download app from Store : \n market://details?id=" + getPackageName());
                facebookShareIntent.putExtra("android.intent.extra.STREAM", myFileUri);
                try {
                    startActivity(facebookShareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    // Facebook sets its message only here in the catch; the other targets set
                    // theirs before trying to start.
                    toastText = "FB have not been installed.";
                }
        } else if (id == R.id.instagram) {
                Intent instagramShareIntent = new Intent("android.intent.action.SEND");
                instagramShareIntent.setType("video/*");
                instagramShareIntent.setPackage("com.instagram.android");
               instagramShareIntent.addFlags(1);
                instagramShareIntent.putExtra("android.intent.extra.TEXT", "Download app from Store : \n market://details?id=" + getPackageName());
                instagramShareIntent.putExtra("android.intent.extra.STREAM", myFileUri);
               toastText = "instagram have not been installed.";
                try {
                    startActivity(instagramShareIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                }
        } else if (id == R.id.more_share) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.TEXT", "Download app from Store : \n market://details?id=" + getPackageName());
                intent.putExtra("android.intent.extra.STREAM", myFileUri);
                toastText = "try again";
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException ex) {
                }
        } else if (id == R.id.whatsapp) {
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setType("video/*");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.addFlags(1);
                whatsappIntent.putExtra("android.intent.extra.TEXT", "Download app from Store : \n market://details?id=" + getPackageName());
                whatsappIntent.putExtra("android.intent.extra.STREAM", myFileUri);
                toastText = "Whatsapp have not been installed.";
                try {
                    startActivity(whatsappIntent);
                    return;
                } catch (ActivityNotFoundException ex2) {

                }
        } else {
            // Clicks from any view other than the four share cards end here without a toast.
            return;
        }

        // Reached only after startActivity threw ActivityNotFoundException, showing that branch's
        // message.
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();



    }

    /**
     * Mode 1 runnable that onResume posts on hideHandler.
     */
    public final ShareProgressRunnable delayedStartRunnable = new ShareProgressRunnable(this, 1);

    @Override
    public final void onPause() {
        this.videoView.pause();
        videoView.setBackgroundDrawable(null);
        // The icon is switched to play so the button matches the paused video.
        this.playPauseButton.setImageResource(R.drawable.play);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The progress refresh reposts itself every 10 ms, so it is removed with the screen.
        this.progressHandler.removeCallbacks(this.progressUpdater);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // delayedStartRunnable runs 3000 ms after every resume, including the first one after
        // onCreate.
        hideHandler.postDelayed(delayedStartRunnable, 3000);

    }

}
