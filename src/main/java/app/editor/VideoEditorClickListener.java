/*
 * Handles clicks in the video editor, with one instance per control and an action code choosing
 * the branch. Codes 1 to 5 change the saved index or the static first-load flag and restart the
 * editor. Codes 6, 10 and 13 hide panels, reset the editor and playback, and open the settings,
 * font or theme screen for a result. Codes 7 and 11 build the save-name and color dialogs, 8 goes
 * back and 9 toggles playback. Codes 0 and 12 and the default slide the gravity and theme panels.
 * State lives on the activity, some of it in static fields.
 */
package app.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.SelectFontStyleActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectThemeActivity;
import com.dortetra.godlyricalvideomaker.activity.SettingActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VideoEditorClickListener implements View.OnClickListener {
    public final int action;
    public final VideoEditorActivity activity;

    public VideoEditorClickListener(VideoEditorActivity videoEditorActivity, int i) {
        this.action = i;
        this.activity = videoEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        VideoEditorActivity videoEditorActivity = this.activity;
        switch (i) {
            case 0:
                videoEditorActivity.slideDown(videoEditorActivity.gravityLayout);
                return;
            // Actions 1 to 4 set saved indexes 0, 1, 3 and 2, so action 3 sets 3 and action 4 sets
            // 2.
            case 1:
                // Each of actions 1 to 4 pauses before restartEditor and clears isFirstLoad, so
                // action 5 can act again afterwards.
                videoEditorActivity.onPause();
                videoEditorActivity.savedIndex = 0;
                VideoEditorActivity.isFirstLoad = false;
                videoEditorActivity.restartEditor();
                return;
            case 2:
                videoEditorActivity.onPause();
                videoEditorActivity.savedIndex = 1;
                VideoEditorActivity.isFirstLoad = false;
                videoEditorActivity.restartEditor();
                return;
            case 3:
                videoEditorActivity.onPause();
                videoEditorActivity.savedIndex = 3;
                VideoEditorActivity.isFirstLoad = false;
                videoEditorActivity.restartEditor();
                return;
            case 4:
                videoEditorActivity.onPause();
                videoEditorActivity.savedIndex = 2;
                VideoEditorActivity.isFirstLoad = false;
                videoEditorActivity.restartEditor();
                return;
            case 5:
                // Action 5 acts only while isFirstLoad is false, so a second tap in a row does
                // nothing until one of actions 1 to 4 clears the flag.
                if (VideoEditorActivity.isFirstLoad) {
                    return;
                }
                videoEditorActivity.onPause();
                VideoEditorActivity.isFirstLoad = true;
                videoEditorActivity.restartEditor();
                return;
            // 8 is View.GONE; both panels are hidden before another screen opens.
            case 6:
                videoEditorActivity.gravityLayout.setVisibility(8);
                videoEditorActivity.themeLayout.setVisibility(8);
                VideoEditorActivity.isPaused = false;
                videoEditorActivity.resetEditor();
                videoEditorActivity.resetPlayback();
                // Request code 888 is also used for the theme screen in action 13, and 999 goes
                // with the font screen in action 10.
                videoEditorActivity.startActivityForResult(new Intent(videoEditorActivity.getApplicationContext(), SettingActivity.class), 888);
                return;
            case 7:
                int i2 = VideoEditorActivity.themeIndex;
                videoEditorActivity.themeLayout.setVisibility(8);
                videoEditorActivity.resetPlayback();
                // The window gets a transparent background and feature 1, Window.FEATURE_NO_TITLE,
                // so only the layout shows; requestWindowFeature must run before setContentView.
                Dialog dialog = new Dialog(videoEditorActivity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.savevideo_dialog);
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.mainLay);
                TextView textView = (TextView) dialog.findViewById(R.id.title);
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the dialog for
                // the name field.
                dialog.getWindow().setSoftInputMode(5);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.submit);
                ImageView imageView2 = (ImageView) dialog.findViewById(R.id.close);
                EditText editText = (EditText) dialog.findViewById(R.id.entertext);
                textView.setTypeface(null);
                editText.setTypeface(null);
                // The suggested name is the prefix plus the current time in
                // day-month-year_hour-minute-second form, formatted in the default locale and time
                // zone.
                editText.setText("godvideo_" + new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(new Date(System.currentTimeMillis())).toUpperCase());
                // The cursor goes to the end, so typing extends the suggested name.
                editText.setSelection(editText.getText().length());
                imageView.setOnClickListener(new DialogClickListener(videoEditorActivity, editText, dialog, 0));
                imageView2.setOnClickListener(new EditorDialogListener(videoEditorActivity, dialog, 2));
                dialog.show();
                return;
            case 8:
                videoEditorActivity.onBackPressed();
                return;
            case 9:
                // An idle player starts and the icon switches to pause; a playing one goes through
                // resetPlayback.
                if (!videoEditorActivity.mediaPlayer.isPlaying()) {
                    videoEditorActivity.startLyricPlayback();
                    videoEditorActivity.playPauseButton.setImageResource(R.drawable.pause_button);
                    return;
                }
                videoEditorActivity.resetPlayback();
                return;
            case 10:
                videoEditorActivity.gravityLayout.setVisibility(8);
                videoEditorActivity.themeLayout.setVisibility(8);
                VideoEditorActivity.isPaused = false;
                videoEditorActivity.resetEditor();
                videoEditorActivity.resetPlayback();
                videoEditorActivity.startActivityForResult(new Intent(videoEditorActivity.getApplicationContext(), SelectFontStyleActivity.class), 999);
                return;
            case 11:
                videoEditorActivity.themeLayout.setVisibility(8);
                videoEditorActivity.gravityLayout.setVisibility(8);
                VideoEditorActivity.isPaused = false;
                videoEditorActivity.resetPlayback();
                Dialog dialog2 = new Dialog(videoEditorActivity);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.pop_color);
                TextView textView2 = (TextView) dialog2.findViewById(R.id.title);
                ImageView imageView3 = (ImageView) dialog2.findViewById(R.id.ok);
                ImageView imageView4 = (ImageView) dialog2.findViewById(R.id.close);
                textView2.setTypeface(null);
                // The width is scaled from a 1080-pixel design with integer division, for example
                // 720 * 40 / 1080 = 26.
                int i3 = (VideoEditorActivity.screenWidth * 40) / 1080;
                videoEditorActivity.colorPicker = (ColorPicker) dialog2.findViewById(R.id.picker);
                videoEditorActivity.saturationBar = (SVBar) dialog2.findViewById(R.id.svbar);
                videoEditorActivity.opacityBar = (OpacityBar) dialog2.findViewById(R.id.opacitybar);
                // The bars are attached to the picker before colorValue is applied to all three.
                // The old and new center colors are the same, so the picker opens showing no
                // change.
                videoEditorActivity.colorPicker.addSVBar(videoEditorActivity.saturationBar);
                videoEditorActivity.colorPicker.addOpacityBar(videoEditorActivity.opacityBar);
                videoEditorActivity.colorPicker.setOldCenterColor(videoEditorActivity.colorValue);
                videoEditorActivity.colorPicker.setColor(videoEditorActivity.colorValue);
                videoEditorActivity.saturationBar.setColor(videoEditorActivity.colorValue);
                videoEditorActivity.opacityBar.setColor(videoEditorActivity.colorValue);
                // The picker and bars are kept in activity fields rather than locals, so the OK
                // and close listeners can work through the activity after this method returns.
                imageView3.setOnClickListener(new EditorDialogListener(videoEditorActivity, dialog2, 0));
                imageView4.setOnClickListener(new EditorDialogListener(videoEditorActivity, dialog2, 1));
                dialog2.show();
                return;
            case 12:
                // The gravity panel opens only while it is gone, hiding the theme panel first; a
                // tap while it is shown does nothing.
                if (videoEditorActivity.gravityLayout.getVisibility() == 8) {
                    videoEditorActivity.themeLayout.setVisibility(8);
                    videoEditorActivity.slideUp(videoEditorActivity.gravityLayout);
                    return;
                }
                return;
            case 13:
                // Unlike actions 6 and 10, only the gravity panel is hidden here.
                videoEditorActivity.gravityLayout.setVisibility(8);
                VideoEditorActivity.isPaused = false;
                videoEditorActivity.resetEditor();
                videoEditorActivity.resetPlayback();
                videoEditorActivity.startActivityForResult(new Intent(videoEditorActivity.getApplicationContext(), SelectThemeActivity.class), 888);
                return;
            default:
                // Every code above 13 slides the theme panel down, as action 0 does for the
                // gravity panel.
                videoEditorActivity.slideDown(videoEditorActivity.themeLayout);
                return;
        }
    }
}
