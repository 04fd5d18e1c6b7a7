/*
 * One Robolectric test checks that the splash delay counts only unpaused time. The screen runs for
 * 2 s, is paused for 10 s and then resumed, and home must open exactly 5.5 s of running time after
 * the launch.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void idle(long millis) {
        // Advances the main looper's clock by millis, running each task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void homeOpensAfterFiveAndAHalfSecondsOfUnpausedTime() {
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        idle(2000);
        controller.pause();
        idle(10000);
        controller.resume();
        // Due 5.5 s after start plus the 10 s spent paused.
        idle(start + 15500 - 1 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(1);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
