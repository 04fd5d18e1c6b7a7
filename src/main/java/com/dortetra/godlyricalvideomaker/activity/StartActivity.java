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

import ads.BannerAdListener;

import com.android.volley.toolbox.Volley;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.data.AppController;

import f0.d_2;

import f2.o_2;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.AdInitCallback;
import app.editor.AdVisibilityCallback;
import app.editor.ActivityWrapper;
import app.editor.StartActivityClickListener;
import app.editor.ThemeAdHandler;
import app.editor.ZoneRequest;

import app.gallery.MultiViewAdapter;

import app.callback.OnListEmptyListener;

import i4.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import l.h_2;

import m.c_2;
import m.m_2;

import r4.oi;
import r4.pl_2;

import t3.f0_2;
import t3.n2_2;
import t3.n_2;
import t3.o2_2;
import t3.y2_2;

import w1.k_2;

import w4.t0_2;

import z5.e_2;

public class StartActivity extends AppCompatActivity implements OnListEmptyListener {

    /**
     * Static, so loaded ads survive recreation of this activity and are not requested again while
     * the list is non-empty.
     */
    public static final ArrayList adList = new ArrayList();

    public static StartActivity instance;
    public h_2 consentManager;
    /**
     * Replaced in onCreate by the list matching the device's API level.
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

    public final void loadAds() {
        ZoneRequest zoneRequest = new ZoneRequest(this, new h_2(26, this),
            new ActivityWrapper(this));
        boolean initialized = AppController.initialized;
        AppController appController;
        // The shared controller instance is read under the class lock.
        synchronized (AppController.class) {
            appController = AppController.instance;
        }
        // TextUtils.isEmpty(null) is true, so this is always "AppController".
        zoneRequest.setTag(TextUtils.isEmpty(null) ? "AppController" : null);
        // The dependency object is created on first use and reused afterwards.
        if (appController.dependencies == null) {
            appController.dependencies = Volley.newRequestQueue(appController.getApplicationContext());
        }
        appController.dependencies.add(zoneRequest);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);

        // API 33 and later use the per-media read permissions in place of the external storage
        // pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        // Get the Consent manager instance.
        Context applicationContext = getApplicationContext();
        if (h_2.m == null) {
            // A single instance is kept, built from the application context so it does not hold
            // this activity.
            h_2.m = new h_2(applicationContext);
        }
        h_2 Consent = h_2.m;
        // Store it at the variable.
        consentManager = Consent;

        AdInitCallback adInit= new AdInitCallback(this);

        j_2 debugSettings = new j_2(this);
        ((List) debugSettings.d).add("TEST-DEVICE-HASHED-ID");
        d_2 debugSettings2 = debugSettings.a();
        e_2 params = new e_2();
        params.c = debugSettings2;
        e_2 params2 = new e_2(params);
        t0_2 consentInformation = (t0_2) Consent.l;
        b1.a_2 updateListener = new b1.a_2(this, adInit);
        AdInitCallback formLoadFailure = new AdInitCallback(adInit);
        // The flag is set under the lock object d.
        synchronized (consentInformation.d) {
            consentInformation.f = true;
        }
        // Store the request parameters for later.
        consentInformation.h = params2;
        // The consent request runs on the service's executor. The update and failure callbacks
        // report back from there.
        k_2 consentInformationService = consentInformation.b;
        ((Executor) consentInformationService.e).execute(
            new o_2(consentInformationService, this,
                params2, updateListener, formLoadFailure));

        // Static reference to the most recently created StartActivity.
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
        creationAdapter = new MultiViewAdapter(this, BannerAdListener.listVideos("/" + appName + "/Video"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        creationRecycler.setLayoutManager(layoutManager);
        creationRecycler.setAdapter(creationAdapter);


        // The empty message is shown when the app's Video folder has no listed creations.
        // onListEmpty shows it later if the list empties.
        if (BannerAdListener.listVideos("/" + appName + "/Video").isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        squareVideoLayout.setOnClickListener(new StartActivityClickListener(this, 4));

        adsAdapter = new MultiViewAdapter(this, adList, new ActivityWrapper(this));
        adsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        adsRecycler.setFocusable(false);

        adsRecycler.setAdapter(adsAdapter);

        // An empty shared list triggers a load; otherwise the ad row is shown only once
        // AppController is initialized.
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
        n_2 clientApi = t3.p_2.f.b;
        pl_2 adapterCreator = new pl_2();
        f0_2 adLoaderBuilder = (f0_2) new t3.j_2(clientApi, this, adUnitId, adapterCreator).d(this, false);
        ThemeAdHandler nativeAdListener = new ThemeAdHandler(1, this);
        try {
            adLoaderBuilder.H0(new oi(1, nativeAdListener));
        } catch (RemoteException e4) {
            v3.f0_2.k("Failed to add google native ad listener", e4);
        }
        try {
            adLoaderBuilder.m2(new y2_2(new AdVisibilityCallback(this, 2)));
        } catch (RemoteException e9) {
            v3.f0_2.k("Failed to set AdListener.", e9);
        }
        m3.d_2 adLoader;
        try {
            adLoader = new m3.d_2(this, adLoaderBuilder.d());
        } catch (RemoteException e5) {
            v3.f0_2.h("Failed to build AdLoader.", e5);
            o2_2 emptyBuilder = new o2_2();
            adLoader = new m3.d_2(this, new n2_2(emptyBuilder));
        }

        m_2 requestBuilder = new m_2(17);
        adLoader.a(new m3.e_2(requestBuilder));

        // The creation list is made non-focusable so initial focus goes to the native ad
        // container.
        this.findViewById(R.id.recycle_creation).setFocusable(false);
        this.findViewById(R.id.native_ad_container).requestFocus();
    }
        @Override
        public final void onListEmpty() {
        this.emptyText.setVisibility(View.VISIBLE);
    }
        
        @Override
        public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // The "more" item is shown only when consent information reports REQUIRED.
        menu.findItem(R.id.action_more).setVisible(((t0_2) this.consentManager.l).b() == z5.d_2.REQUIRED);
        return true;
    }

        /**
         * Depth-first: children are deleted before their directory, because File.delete fails on a
         * non-empty directory.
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
        // The popup is anchored to the toolbar view that carries the selected item's id.
        View view = findViewById(menuItem.getItemId());
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // Show the popup; it needs an anchor view.
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new AdInitCallback(this));
        return super.onOptionsItemSelected(menuItem);
    }

       @Override
       public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        // Feature 1 is FEATURE_NO_TITLE. Non-cancelable means only the yes and no buttons close
        // the dialog.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        // Transparent window background so only the layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout btn_yes = (RelativeLayout) dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new StartActivityClickListener(this, 0));
        ((RelativeLayout) dialog.findViewById(R.id.btn_no)).setOnClickListener(new c_2(2, this, dialog));
        dialog.show();
    }




    @Override
    public final void onResume() {
        super.onResume();
        MultiViewAdapter multiViewAdapter = this.creationAdapter;
        // Re-reads the creations list so videos saved while away appear on return.
        multiViewAdapter.refresh();
        emptyText.setVisibility(multiViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
