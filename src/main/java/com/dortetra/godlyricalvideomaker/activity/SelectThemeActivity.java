/*
 * Shows theme animations from the theme asset folder in a two-column grid, reusing the font style
 * layout with its title changed. Before listing, it loads the locked theme list from
 * ThemeAdHandler, appends 0 and 1, and writes the whole list back to preferences under
 * LOCKED_THEME_MAIN, joined by a separator string. Taps go to an ItemClickListener and the back
 * button to a ClickListener.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.ThemeAdHandler;

import app.gallery.ThemeAdapter;

import com.dortetra.godlyricalvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listener.ClickListener;
import listener.ItemClickListener;

import app.editor.AdLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SelectThemeActivity extends AppCompatActivity {
    public GridView styleGrid;
    public View view;
    public InterstitialAd themeHelper;
    public ArrayList<Integer> lockedThemes = new ArrayList();
    public TextView titleText;
    public ThemeAdHandler themeManager;
    public String[] themeNames;
    public ImageView backButton;
    public AdLoadCallback themeLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_style);

        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);

        backButton.setOnClickListener(new ClickListener(8, this));

        titleText.setText("Theme Animation");

        styleGrid = findViewById(R.id.stylelist);
        themeManager = new ThemeAdHandler(this);

        lockedThemes = themeManager.loadLockedThemes();
        // There is no duplicate check: each creation appends 0 and 1 again, so a loaded list [3,
        // 0, 1] becomes [3, 0, 1, 0, 1].
        lockedThemes.add(0);
        lockedThemes.add(1);
        ThemeAdHandler manager = themeManager;
        ArrayList<Integer> locked = lockedThemes;

        // With [3, 0, 1], the stored string is 3, the separator, 0, the separator, 1.
        Integer[] lockedArray = locked.toArray(new Integer[locked.size()]);

        // Save to preferences joined with a separator
        ((SharedPreferences) manager.data).edit()
                .putString("LOCKED_THEME_MAIN", TextUtils.join("\u201a\u2017\u201a", lockedArray))
                .apply();


        // On a failed asset listing, the grid has no adapter but still gets the click listener
        // below.
        try {
            themeNames = getResources().getAssets().list("theme");
            ThemeAdapter adapter = new ThemeAdapter(getApplicationContext(), themeNames);
            styleGrid.setAdapter(adapter);
            styleGrid.setNumColumns(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        styleGrid.setOnItemClickListener(new ItemClickListener(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
