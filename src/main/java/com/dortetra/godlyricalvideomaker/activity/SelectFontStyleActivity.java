/*
 * Lists the file names in the fonts asset folder in a grid through a LyricSongAdapter and sends
 * taps to an ItemClickListener; the back button uses a ClickListener.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.LyricSongAdapter;

import listener.ClickListener;
import listener.ItemClickListener;

public class SelectFontStyleActivity extends AppCompatActivity {
    public GridView styleGrid;
    public String[] fontNames;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_style);

        backButton = findViewById(R.id.back);
        TextView titleTextView = findViewById(R.id.title);
        backButton.setOnClickListener(new ClickListener(6, this));

        styleGrid = findViewById(R.id.stylelist);
        // If listing the assets fails, the grid gets no adapter and fontNames stays null, yet the
        // item click listener below is still set.
        try {
            fontNames = getResources().getAssets().list("fonts");
            LyricSongAdapter adapter = new LyricSongAdapter(getApplicationContext(), fontNames, 2);
            styleGrid.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        styleGrid.setOnItemClickListener(new ItemClickListener(3, this));
    }
}
