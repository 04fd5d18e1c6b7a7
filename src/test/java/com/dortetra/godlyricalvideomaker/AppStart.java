package com.dortetra.godlyricalvideomaker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the manifest's MAIN/LAUNCHER activity as the launcher would (Robolectric
 * creates AppController from the manifest), lets the splash's 5.5 s pass on Robolectric's clock, prints
 * the activity then showing and writes a picture of its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startsOnTheHomeScreen() throws Exception {
        Activity shown = AppFlow.home();
        AppFlow.idle(0);
        System.out.println("Showing: " + shown.getClass().getName());

        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(StartActivity.class, shown.getClass());
    }
}
