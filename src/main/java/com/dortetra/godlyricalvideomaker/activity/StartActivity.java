/*
 * Home screen that starts a consent-information update, lists saved videos from the app's Video
 * folder in a horizontal list, and loads a native ad. A second horizontal list is filled from the
 * static adList, which a Volley ZoneRequest fetches when the list is empty. The privacy-options
 * menu item shows only when consent status requires it, and its popup items go to AdInitCallback.
 * Back opens a non-cancelable exit dialog, and onResume refreshes the saved-video list and toggles
 * the empty message, which onListEmpty also shows.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import storage.SavedVideos;

import com.android.volley.toolbox.Volley;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.data.AppController;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.AdInitCallback;
import app.editor.AdVisibilityCallback;
import app.editor.ActivityWrapper;
import app.editor.StartActivityClickListener;
import app.editor.ThemeAdHandler;
import app.editor.ZoneRequest;

import app.gallery.MultiViewAdapter;

import app.callback.OnListEmptyListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.ConsentManager;
import ads.ConsentUpdateListener;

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
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.internal.ConsentInfoUpdateRequest;
import com.google.android.ump.internal.ConsentService;

import listener.DialogCloseClickListener;

public class StartActivity extends AppCompatActivity implements OnListEmptyListener {

    /**
     * Static, so fetched entries outlive this activity, and onCreate requests them again only
     * while the list is empty.
     */
    public static final ArrayList adList = new ArrayList();

    /**
     * Set in onCreate to the most recently created home screen.
     */
    public static StartActivity instance;
    public ConsentManager consentManager;
    /**
     * onCreate replaces this according to SDK level, so the initial value applies only before
     * onCreate runs.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String appName;
    public TextView emptyText;
    public RecyclerView creationRecycler;
    public LinearLayout adsLayout;
    public LinearLayout shareLayout;
    public LinearLayout rateLayout;
    public RelativeLayout moreLayout;
    public MultiViewAdapter creationAdapter;
    public LinearLayout squareVideoLayout;

    public MultiViewAdapter adsAdapter;

    public RecyclerView adsRecycler;
    public static boolean adsEnabled;
    public final AtomicBoolean adInitialized = new AtomicBoolean(false);

    /**
     * Queues a ZoneRequest on the app-wide Volley queue. The request carries its own
     * ConsentManager in mode 26 and an ActivityWrapper for this screen.
     */
    public final void loadAds() {
        ZoneRequest zoneRequest = new ZoneRequest(this, new ConsentManager(26, this),
            new ActivityWrapper(this));
        boolean initialized = AppController.initialized;
        AppController appController;
        synchronized (AppController.class) {
            appController = AppController.instance;
        }
        // TextUtils.isEmpty(null) is true, so the tag is always "AppController".
        zoneRequest.setTag(TextUtils.isEmpty(null) ? "AppController" : null);
        // The Volley queue is created lazily on first use from the application context and then
        // reused by later calls.
        if (appController.dependencies == null) {
            appController.dependencies = Volley.newRequestQueue(appController.getApplicationContext());
        }
        appController.dependencies.add(zoneRequest);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);

        // From Android 13 (TIRAMISU), storage reads are split into the three media permissions;
        // older versions use the read and write storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        // Get the Consent manager instance.
        Context applicationContext = getApplicationContext();
        // ConsentManager is a lazy process-wide singleton built on the application context, so it
        // outlives this activity and is shared by later instances.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        ConsentManager consent = ConsentManager.instance;
        // Store it at the variable.
        consentManager = consent;

        AdInitCallback adInit= new AdInitCallback(this);

        // One hashed test device id goes into the debug settings. The parameters built from it are
        // copied into params2, which is what the update and the stored request both use.
        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(this);
        debugSettings.testDeviceHashedIds.add("TEST-DEVICE-HASHED-ID");
        ConsentDebugSettings debugSettings2 = debugSettings.build();
        ConsentRequestParameters params = new ConsentRequestParameters();
        params.consentDebugSettings = debugSettings2;
        ConsentRequestParameters params2 = new ConsentRequestParameters(params);
        // The manager's target is the ConsentInformation this update runs against, and
        // onCreateOptionsMenu later reads its privacy-options status.
        ConsentInformation consentInformation = (ConsentInformation) consent.target;
        ConsentUpdateListener updateListener = new ConsentUpdateListener(this, adInit);
        AdInitCallback formLoadFailure = new AdInitCallback(adInit);
        // The flag is set under the consent information's lock.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        // Store the request parameters for later.
        consentInformation.requestParameters = params2;
        ConsentService consentInformationService = consentInformation.service;
        // The update is handed to the service's executor together with both listeners, so onCreate
        // continues without waiting for it.
        consentInformationService.executor.execute(
            new ConsentInfoUpdateRequest(consentInformationService, this,
                params2, updateListener, formLoadFailure));

        instance = this;
        appName = getString(R.string.app_name);
        shareLayout = (LinearLayout) findViewById(R.id.share);
        emptyText = (TextView) findViewById(R.id.empty_recycle);
        adsLayout = (LinearLayout) findViewById(R.id.linAds);
        adsRecycler = (RecyclerView) findViewById(R.id.recAds);
        rateLayout = (LinearLayout) findViewById(R.id.rate);
        moreLayout = (RelativeLayout) findViewById(R.id.more);
        rateLayout.setOnClickListener(new StartActivityClickListener(this, 1));
        shareLayout.setOnClickListener(new StartActivityClickListener(this, 2));
        moreLayout.setOnClickListener(new StartActivityClickListener(this, 3));
        squareVideoLayout = (LinearLayout) findViewById(R.id.square_video);
        creationRecycler = (RecyclerView) findViewById(R.id.recycle_creation);
        // Saved videos are listed from the Video folder under the app name, once for the adapter
        // and again for the empty check below.
        creationAdapter = new MultiViewAdapter(this, SavedVideos.listVideos("/" + appName + "/Video"));

        // Orientation 0 is horizontal, and false keeps the item order unreversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        creationRecycler.setLayoutManager(layoutManager);
        creationRecycler.setAdapter(creationAdapter);


        if (SavedVideos.listVideos("/" + appName + "/Video").isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        squareVideoLayout.setOnClickListener(new StartActivityClickListener(this, 4));

        adsAdapter = new MultiViewAdapter(this, adList, new ActivityWrapper(this));
        adsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        adsRecycler.setFocusable(false);

        adsRecycler.setAdapter(adsAdapter);

        // An empty adList triggers a fetch. Otherwise, the cached entries are shown only when
        // AppController.initialized is set, and the ads row is hidden when it is not.
        if (adList.size() == 0) {
            loadAds();
        } else {
            if (AppController.initialized) {
                adsLayout.setVisibility(View.VISIBLE);
                adsAdapter.refresh();
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }


        String adUnitId = getResources().getString(R.string.admob_ad_unit_id);
        ClientApi clientApi = ClientHolder.instance.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        // Native ads here go to ThemeAdHandler mode 1, and ad events go to AdVisibilityCallback
        // mode 2.
        ThemeAdHandler nativeAdListener = new ThemeAdHandler(1, this);
        try {
            adLoaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e4) {
            AdsLog.warn("Failed to add google native ad listener", e4);
        }
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(new AdVisibilityCallback(this, 2)));
        } catch (RemoteException e9) {
            AdsLog.warn("Failed to set AdListener.", e9);
        }
        AdLoader adLoader;
        try {
            // If building fails, an AdLoader over an EmptyAdLoaderBuilder is used instead, so
            // loadAd below still has an object to call.
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e5) {
            AdsLog.error("Failed to build AdLoader.", e5);
            EmptyAdLoaderBuilder emptyBuilder = new EmptyAdLoaderBuilder();
            adLoader = new AdLoader(this, new AdLoaderClient(emptyBuilder));
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(requestBuilder.build());

        // The saved-video list is made non-focusable and focus is requested for the native ad
        // container, which keeps initial focus off the list.
        this.findViewById(R.id.recycle_creation).setFocusable(false);
        this.findViewById(R.id.native_ad_container).requestFocus();
    }

    @Override
    public final void onListEmpty() {
        // Only shows the message; onResume hides it again once the adapter has items.
        this.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // The item is visible only when privacy options are REQUIRED. NOT_REQUIRED and UNKNOWN,
        // the latter including before the consent update finishes, hide it.
        menu.findItem(R.id.action_more).setVisible(((ConsentInformation) this.consentManager.target).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        return true;
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete fails on a
     * non-empty directory. A plain file is simply deleted, and failed deletes are ignored.
     */
    public static void deleteRecursively(File folderName) {
        if (folderName.isDirectory()) {
            for (File f : folderName.listFiles()) {
                deleteRecursively(f);
            }
        }
        folderName.delete();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The popup's anchor is the view in this layout whose id equals the selected menu item's
        // id.
        View view = findViewById(menuItem.getItemId());
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // Show the popup; it needs an anchor view.
        popupMenu.show();
        // The listener is attached right after show; taps on popup items go to AdInitCallback.
        popupMenu.setOnMenuItemClickListener(new AdInitCallback(this));
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        // Feature 1 is FEATURE_NO_TITLE and ColorDrawable(0) is fully transparent, so only the
        // exit_dialog layout is drawn. Being non-cancelable means Back and outside taps leave it
        // open.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout btn_yes = (RelativeLayout) dialog.findViewById(R.id.btn_yes);
        // Yes uses StartActivityClickListener index 0, the same class that rate, share, more and
        // square video use with indices 1 to 4.
        btn_yes.setOnClickListener(new StartActivityClickListener(this, 0));
        ((RelativeLayout) dialog.findViewById(R.id.btn_no)).setOnClickListener(new DialogCloseClickListener(2, this, dialog));
        dialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MultiViewAdapter multiViewAdapter = this.creationAdapter;
        // Refreshing on each resume picks up videos saved or removed while this screen was hidden,
        // and the empty message then follows the adapter's new count.
        multiViewAdapter.refresh();
        emptyText.setVisibility(multiViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
