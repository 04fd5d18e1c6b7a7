/*
 * Sets a view's visibility when its animation ends: mode 0 makes it visible and any other mode
 * sets View.GONE. The start and repeat callbacks do nothing, so the view keeps its old visibility
 * while the animation runs.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final View view;

    public VisibilityAnimationListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                view.setVisibility(0);
                return;
            default:
                view.setVisibility(8);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
