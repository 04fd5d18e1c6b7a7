/*
 * Applies each animated value to one target, with kind choosing both the target's type and what is
 * set. Kind 0 updates the object in field i of a BottomSheetBehavior, 1 scrolls a TabLayout
 * horizontally, 2 sets a view's alpha, 3 passes the value to a TextInputLayout member, and any
 * other kind sets a FadingTextView's fade progress. target is cast on every call, so it must match
 * kind. The animated value must be a Float, except for kind 1, which expects an Integer.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import t5.f_2;
import t5.g_2;

import w5.m_2;

import widget.FadingTextView;

public final class SheetAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public SheetAnimatorUpdater(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        if (i == 0) {
            float floatValue = (Float) valueAnimator.getAnimatedValue();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
            g_2 drawable = bottomSheetBehavior.i;
            if (drawable != null) {
                f_2 drawableState = drawable.k;
                // Writes and invalidates only when the value changes, so repeated equal values
                // cause no redraw.
                if (drawableState.j != floatValue) {
                    drawableState.j = floatValue;
                    drawable.o = true;
                    drawable.invalidateSelf();
                }
            }
        } else if (i == 1) {
            ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
        } else if (i == 2) {
            m_2 holder = (m_2) this.target;
            Float f = (Float) valueAnimator.getAnimatedValue();
            holder.c.setAlpha(f.floatValue());
        } else if (i == 3) {
            ((TextInputLayout) this.target).N0.j((Float) valueAnimator.getAnimatedValue());
        } else {
            Float f2 = (Float) valueAnimator.getAnimatedValue();
            FadingTextView fadingTextView = (FadingTextView) this.target;
            // When forward is false the progress runs backward from 2. For example, animated value
            // 0.25 gives 1.75.
            fadingTextView.setFadeProgress(fadingTextView.forward ? (double) f2.floatValue() : 2.0f - f2.floatValue());
        }
    }
}
