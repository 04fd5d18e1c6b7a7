package com.dortetra.godlyricalvideomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import storage.AppStorage;

/** The host's part for the tests: starting activities as the system does, the clock, and files on storage. */
public final class AppFlow {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity an intent names, as the system would, and returns it resumed. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's part: resolves and starts the MAIN/LAUNCHER activity. */
    public static Activity launchApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return launch(intent);
    }

    /** From the app's start to the home screen: the splash hands over after 5.5 s. */
    public static Activity home() {
        Activity splash = launchApp();
        idle(5500);
        return next(splash);
    }

    /** Starts the activity that `from` asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), intent != null);
        return launch(intent);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper while background work (AsyncTask, Volley, Glide) finishes, until done holds. */
    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** A folder under the app's own folder on storage, e.g. appDir(R.string.temp_folder) or appDir("Video"). */
    public static File appDir(String child) {
        File dir = new File(new File(AppStorage.getRootPath(), app().getString(R.string.app_name)), child);
        dir.mkdirs();
        return dir;
    }

    public static File appDir(int childName) {
        return appDir(app().getString(childName));
    }

    /** Writes a photo of one solid colour. */
    public static File writePhoto(File file, int color, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
