/*
 * Hides or swaps ad placeholder views on whichever screen owns this ads listener, with kind
 * choosing the screen. Each callback casts activity to the screen class that matches kind, so a
 * mismatched pair throws ClassCastException only when the callback fires. A failed load hides the
 * advertisement text and banner views, except kind 2, which shows banner and hides admobAD. A
 * successful load hides only the advertisement text, and only for kinds 0, 3 and 4.
 */
package app.editor;

import android.app.Activity;
import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdVisibilityCallback extends AdListener {
    /**
     * Picks the screen: 0 is SelectLyricsActivity, 1 ShareVideoActivity, 2 StartActivity, 3
     * VideoEditorActivity, and any other value PickImageActivity.
     */
    public final int kind;
    public final Activity activity;

    public AdVisibilityCallback(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = this.kind;
        if (i == 0) {
            SelectLyricsActivity selectLyricsActivity = (SelectLyricsActivity) this.activity;
            selectLyricsActivity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
            selectLyricsActivity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
        } else if (i == 1) {
            ((ShareVideoActivity) this.activity).findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        } else if (i != 2) {
            // Any kind other than 0 to 3 reaches the else branch, so kind 5 or -1 is also cast to
            // PickImageActivity.
            if (i == 3) {
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.activity;
                videoEditorActivity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
                videoEditorActivity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
            } else {
                PickImageActivity pickImageActivity = (PickImageActivity) this.activity;
                pickImageActivity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
                pickImageActivity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
            }
        } else {
            // Kind 2 falls back to the banner view in place of the ad view instead of hiding both.
            StartActivity startActivity = (StartActivity) this.activity;
            startActivity.findViewById(R.id.banner).setVisibility(View.VISIBLE);
            startActivity.findViewById(R.id.admobAD).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Kinds 1 and 2, and any value other than 0, 3 and 4, change nothing on load.
        int i = this.kind;
        if (i == 0) {
            ((SelectLyricsActivity) this.activity).findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        } else if (i == 3) {
            ((VideoEditorActivity) this.activity).findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        } else if (i == 4) {
            ((PickImageActivity) this.activity).findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        }
    }
}
