package app.editor;

import android.widget.Toast;

import com.dortetra.godlyricalvideomaker.activity.SelectThemeActivity;

import r4.iq;

public final class AdLoadCallback extends w3.b_2 {
    public final SelectThemeActivity activity;

    /**
     * Stores the loaded object as themeHelper. Toast length 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void r(Object obj) {
        iq ad = (iq) obj;
        SelectThemeActivity selectThemeActivity = this.activity;
        selectThemeActivity.themeHelper = ad;
        Toast.makeText(selectThemeActivity, "onAdLoaded", 0).show();
    }

    @Override
    public final void q(m3.k_2 loadAdError) {
        SelectThemeActivity selectThemeActivity = this.activity;
        // A failed load clears themeHelper, so an earlier object is not kept.
        selectThemeActivity.themeHelper = null;
        Toast.makeText(selectThemeActivity, "onAdFailedToLoad", 0).show();
    }

    public AdLoadCallback(SelectThemeActivity selectThemeActivity) {
        this.activity = selectThemeActivity;
    }
}
