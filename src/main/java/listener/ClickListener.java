/*
 * Maps a numeric code to the screen whose back action runs: target is cast to the activity type
 * that code names and its onBackPressed is called. Codes other than 5 to 8 fall through the switch
 * and the tap does nothing.
 */
package listener;

import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectFontStyleActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectThemeActivity;

/**
 * Back buttons of the creations, font, lyrics and theme screens; code tells which screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            // A target whose type does not match its code throws ClassCastException when the
            // button is tapped, not when the listener is built.
            case 5: {
                ((MyCreationActivity) target).onBackPressed();
                break;
            }
            case 6: {
                ((SelectFontStyleActivity) target).onBackPressed();
                break;
            }
            case 7: {
                ((SelectLyricsActivity) target).onBackPressed();
                break;
            }
            case 8: {
                ((SelectThemeActivity) target).onBackPressed();
                break;
            }
        }
    }
}
