/*
 * Lists saved videos from the app's Video folder in a grid, or hides the grid and shows an
 * empty-state layout when there are none. onCreate makes three separate listVideos calls: one
 * decides the grid's visibility, one feeds the CreationAdapter, and one decides the empty layout's
 * visibility. onListEmpty lets other code show the empty layout later.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import storage.SavedVideos;

import app.gallery.CreationAdapter;

import app.callback.OnListEmptyListener;

import com.dortetra.godlyricalvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listener.ClickListener;
import listener.ItemClickListener;

import com.google.android.gms.ads.AdView;

import task.BannerLoadRunnable;

public class MyCreationActivity extends AppCompatActivity implements OnListEmptyListener {

    public static final int defaultValue = 0;
    public GridView videoGrid;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    public FrameLayout adContainer;
    public AdView adManager;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        videoGrid = findViewById(R.id.lstfavouriteVideo);
        backButton = findViewById(R.id.fback);
        emptyLayout = findViewById(R.id.empty_video);

        backButton.setOnClickListener(new ClickListener(5, this));

        // Only the size of this result is used: above zero sets the adapter and shows the grid.
        String str = "/" + StartActivity.appName + "//Video";
        ArrayList<String> list = SavedVideos.listVideos(str);
        if (list.size() > 0) {
            CreationAdapter videoAdapter = new CreationAdapter((Activity) this, SavedVideos.listVideos("/" + StartActivity.appName + "/Video"));
            videoGrid.setAdapter(videoAdapter);
            videoGrid.setVisibility(View.VISIBLE);
        } else {
            videoGrid.setVisibility(View.GONE);
        }

        adContainer = findViewById(R.id.ad_view_container);
        // Posted, so the banner load runs on the UI thread after onCreate returns.
        adContainer.post(new BannerLoadRunnable(26, this));
        videoGrid.setOnItemClickListener(new ItemClickListener(2, this));

        if (SavedVideos.listVideos("/" + StartActivity.appName + "/Video").isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onListEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
