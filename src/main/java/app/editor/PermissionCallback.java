/*
 * Handles the outcome of a permission check on the start screen. On grant it shows an interstitial
 * through InterstitialAdHelper and leaves the next step to the ad's done handler. On denial it
 * shows a toast. The listener passed in must be a StartActivityClickListener, because both
 * callbacks cast it to reach its activity.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import ads.InterstitialAdHelper;


import ads.ConsentManager;

import permission.PermissionHandler;

/**
 * Permission callback for StartActivityClickListener. Mode 0 opens MyCreationActivity through
 * ThemeAdHandler; other modes hand off to a ConsentManager.
 */
public final class PermissionCallback extends PermissionHandler {
    /**
     * StartActivityClickListener passes 0 or 1; every value other than 0 takes the ConsentManager
     * path.
     */
    public final int mode;
    public final View.OnClickListener clickListener;

    public PermissionCallback(View.OnClickListener onClickListener, int i) {
        this.mode = i;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onGranted() {
        switch (this.mode) {
            case 0:
                StartActivityClickListener startActivityClickListener = (StartActivityClickListener) this.clickListener;
                // ThemeAdHandler's onAdDone() casts its data back to this callback, so it must receive
                // this instance.
                InterstitialAdHelper.getInstance().showAd(startActivityClickListener.activity, new ThemeAdHandler(0, this));
                return;
            default:
                StartActivityClickListener startActivityClickListener2 = (StartActivityClickListener) this.clickListener;
                // Here the ad's done handler is a ConsentManager built with 25 and this callback,
                // not a ThemeAdHandler.
                InterstitialAdHelper.getInstance().showAd(startActivityClickListener2.activity, new ConsentManager(25, this));
                return;
        }
    }

    @Override
    public final void onDenied() {
        // Denial shows the same toast in every mode, on the listener's activity.
        switch (this.mode) {
            case 0:
                Toast.makeText(((StartActivityClickListener) this.clickListener).activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((StartActivityClickListener) this.clickListener).activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
