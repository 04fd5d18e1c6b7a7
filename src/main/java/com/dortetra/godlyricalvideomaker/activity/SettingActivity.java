/*
 * Settings screen with one all-caps option. onCreate reads the saved state once from
 * PreferenceHelper to pick the on or off toggle image, and hands the back button and the option's
 * row to SettingClickListener with codes 0 and 1.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.SettingClickListener;

import prefs.PreferenceHelper;

public class SettingActivity extends AppCompatActivity {

    public RelativeLayout firstLayout;
    public PreferenceHelper settingsHelper;
    public ImageView backButton;
    public ImageView allCapToggle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Made before the state check below, which reads through it.
        settingsHelper = new PreferenceHelper(this);

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        firstLayout = findViewById(R.id.lay1);
        backButton = findViewById(R.id.back);
        allCapToggle = findViewById(R.id.img_all_cap);
        TextView titleTextView = findViewById(R.id.title);
        TextView allCapTextView = findViewById(R.id.txt_allcap);

        // The image is chosen only here; nothing in this class changes it when the setting
        // changes.
        if (settingsHelper.isAllCapsEnabled()) {
            allCapToggle.setImageResource(R.drawable.toggle1_on);
        } else {
            allCapToggle.setImageResource(R.drawable.toggle1_off);
        }

        backButton.setOnClickListener(new SettingClickListener(this, 0));
        firstLayout.setOnClickListener(new SettingClickListener(this, 1));
    }
}
