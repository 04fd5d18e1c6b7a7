package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Random;

/**
 * A TextView whose characters fade in, each at its own random moment, over setDuration ms once
 * applyVisibility starts it. Text set while it fades keeps fading from the current progress.
 */
public class FadingTextView extends TextView {
    /**
     * True while the text fades in (or is shown), false while it fades out (or is hidden).
     */
    public boolean forward;
    private final ValueAnimator animator;
    /**
     * The plain text and, per character, a random offset in [-1, 0) that delays its fade.
     */
    private String text;
    private double[] offsets;
    /**
     * From 0 (every character hidden) to 2 (every character shown).
     */
    private double fadeProgress;
    private boolean updating;
    private final Random random = new Random();

    public FadingTextView(Context context) {
        super(context);
        text = getText().toString();
        offsets = newOffsets(text.length());
        animator = ValueAnimator.ofFloat(0.0f, 2.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (Float) valueAnimator.getAnimatedValue();
                // Fading out runs the same values backwards.
                setFadeProgress(forward ? (double) f : 2.0f - f);
            }
        });
    }

    public void setDuration(int ms) {
        animator.setDuration(ms);
    }

    /**
     * Shows or hides the whole text at once, without animating.
     */
    public void setIsVisible(boolean visible) {
        forward = visible;
        setFadeProgress(visible ? 2.0d : 0.0d);
    }

    /**
     * Turns the direction round and fades towards it: after setIsVisible(false) this fades the
     * text in.
     */
    public void applyVisibility() {
        forward = !forward;
        animator.start();
    }

    /**
     * Draws each character in the current text colour with alpha 255 * clamp(offset + pct, 0, 1).
     */
    public void setFadeProgress(double pct) {
        fadeProgress = pct;
        int color = getCurrentTextColor();
        SpannableString ss = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            double a = Math.max(0.0d, Math.min(1.0d, offsets[i] + pct));
            int alpha = (int) (Color.alpha(color) * a);
            ss.setSpan(new ForegroundColorSpan(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        updating = true;
        super.setText(ss, BufferType.SPANNABLE);
        updating = false;
    }

    /**
     * Keeps the new text and draws it at the current fade progress.
     */
    @Override
    public void setText(CharSequence charSequence, BufferType type) {
        // TextView's constructor sets the text before this class's fields exist.
        if (updating || animator == null) {
            super.setText(charSequence, type);
            return;
        }
        String s = charSequence == null ? "" : charSequence.toString();
        // TextView sets its own text again (setAllCaps does), which must not restart the offsets.
        if (!s.equals(text)) {
            text = s;
            offsets = newOffsets(text.length());
        }
        setFadeProgress(fadeProgress);
    }

    private double[] newOffsets(int length) {
        double[] d = new double[length];
        for (int i = 0; i < length; i++) {
            d[i] = random.nextDouble() - 1.0d;
        }
        return d;
    }
}
