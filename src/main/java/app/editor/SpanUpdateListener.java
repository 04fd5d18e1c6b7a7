package app.editor;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * Sets the spanned text again on each animation frame so an animated span is redrawn. Code 0
 * serves a save-side line of lyricText1, code 1 a preview line of lyricText2; both act alike.
 */
public final class SpanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;
    public final SpannableString text;
    public final int code;

    public SpanUpdateListener(TextView textView, SpannableString spannableString, int i) {
        this.view = textView;
        this.text = spannableString;
        this.code = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setText(this.text);
    }
}
