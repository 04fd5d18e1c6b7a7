/*
 * Robolectric tests cover the home screen: the saved-video row, the rate and share links, the exit
 * dialog and the new-video permission path. They also cover ads at start-up and the more-apps row
 * loaded from a local HTTP server. freshProcess resets static ad and app state before each test,
 * since those statics can outlive one test and carry its initialization into the next. twoVideos
 * and row are shared with the My Creations and share tests.
 */
package com.dortetra.godlyricalvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.data.AppController;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;
import com.sun.net.httpserver.HttpServer;

import ads.InterstitialAdHelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.MobileAdsSettings;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void freshProcess() {
        // Each static goes back to its first-start value, so start-up runs its first-time ad path
        // again.
        StartActivity.adList.clear();
        AppController.initialized = false;
        StartActivity.adsEnabled = false;
        InterstitialAdHelper.instance = null;
        MobileAdsSettings.getInstance().initialized = false;
    }

    /** Two saved videos, the second one newer; returns them newest first, as the lists show them. */
    static File[] twoVideos() throws IOException {
        File older = new File(AppFlow.appDir("Video"), "older.mp4");
        File newer = new File(AppFlow.appDir("Video"), "newer.mp4");
        // File content is not checked; the order comes from the modification times set next.
        Files.write(older.toPath(), new byte[16]);
        Files.write(newer.toPath(), new byte[16]);
        // newer is 100,000 ms (100 s) later than older.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_000_000_100_000L);
        return new File[] {newer, older};
    }

    static View row(Activity home, int id, int position) {
        // Idles first so the RecyclerView has laid out; findViewByPosition returns null for a
        // position not yet laid out.
        AppFlow.idle(100);
        return ((RecyclerView) home.findViewById(id)).getLayoutManager().findViewByPosition(position);
    }

    private static Intent clicked(Activity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startUpConsentInitializesAdsAndTheFailedNativeAdShowsTheBanner() {
        // An interstitial with empty callbacks is installed first so its removal can be checked.
        InterstitialAdHelper.getInstance().interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        Activity home = AppFlow.home();
        AppFlow.idle(100);
        assertTrue(StartActivity.adsEnabled);
        // initialize() asked for an interstitial and the load failed, which drops the old one.
        assertNull(InterstitialAdHelper.getInstance().interstitialAd);
        // The banner shows and the admobAD view stays gone after the failed ad load.
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.admobAD).getVisibility());
    }

    @Test
    public void creationsRowOpensTheTappedVideo() throws IOException {
        File[] videos = twoVideos();
        Activity home = AppFlow.home();
        assertEquals(View.GONE, home.findViewById(R.id.empty_recycle).getVisibility());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycle_creation)).getAdapter().getItemCount());
        // Position 1 is the older video, videos[1].
        row(home, R.id.recycle_creation, 1).findViewById(R.id.imageView1).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent, wrapped in a chooser, carries a plain path rather than a content URI.
        assertEquals(videos[1].getAbsolutePath(), view.getData().toString());
        assertEquals("video/*", view.getType());
    }

    @Test
    public void withoutVideosTheEmptyTextShows() {
        Activity home = AppFlow.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_recycle).getVisibility());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycle_creation)).getAdapter().getItemCount());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheLinkOrShowsAToast() {
        Activity home = AppFlow.home();
        String pkg = home.getPackageName();
        Intent rate = clicked(home, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());
        Intent share = clicked(home, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the text is checked: the store web link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + pkg));

        // With unresolved intents now failing, the share tap starts nothing and falls back to the
        // error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clicked(home, R.id.share));
        assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity home = AppFlow.home();
        // Back shows a dialog first; No closes it and home stays open.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreAppsRowShowsTheZoneEntriesAndOpensTheirUrl() throws IOException {
        URI url = URI.create(AppFlow.app().getString(R.string.zone_url));
        // The server binds the loopback address on zone_url's port, so the app's request reaches
        // it only if zone_url names this host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            // Each request path is served from the same path under stubs/zone, relative to the
            // working directory.
            byte[] body = Files.readAllBytes(new File("stubs/zone", exchange.getRequestURI().getPath()).toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            StartActivity home = (StartActivity) AppFlow.home();
            // The request is real network I/O, so the test waits on a condition instead of idling
            // for a fixed time.
            AppFlow.waitUntil("the zone list", () -> home.adsLayout.getVisibility() == View.VISIBLE);
            assertEquals(2, home.adsRecycler.getAdapter().getItemCount());
            View second = row(home, R.id.recAds, 1);
            assertEquals("Sample Music Player", ((TextView) second.findViewById(R.id.more_app_title)).getText().toString());
            second.performClick();
            // Tapping an entry opens the URL given for it in the stub data.
            assertEquals("https://example.com/apps/music-player", shadowOf(home).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void moreAppsRowStaysHiddenWhenTheZoneServerIsDown() {
        StartActivity home = (StartActivity) AppFlow.home();
        // No server is started here, so the request fails; the test waits for the DD log line
        // before checking that the row stays hidden.
        AppFlow.waitUntil("the zone error", () -> ShadowLog.getLogsForTag("DD").stream().anyMatch(l -> l.msg.startsWith("zone request failed")));
        assertEquals(View.GONE, home.adsLayout.getVisibility());
    }

    @Test
    public void newVideoOpensThePickerWhoseBannerIsHiddenAfterTheFailedLoad() {
        AppFlow.grantStorage();
        Activity home = AppFlow.home();
        home.findViewById(R.id.square_video).performClick();
        Activity picker = AppFlow.next(home);
        assertTrue(picker instanceof PickImageActivity);
        AppFlow.idle(100);
        // The picker's banner ad fails to load in tests, so the banner ends up gone.
        assertEquals(View.GONE, picker.findViewById(R.id.dAdBanner).getVisibility());
    }

    @Test
    public void newVideoWithPermissionDeniedShowsAToast() {
        Activity home = AppFlow.home();
        home.findViewById(R.id.square_video).performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        // Every permission asked for is answered denied, and the result goes back with the same
        // request code.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, denied);
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
    }
}
