/*
 * Handles the end of a font load for either a Chip or a deferred font holder, chosen by mode. A
 * Chip ignores failure and re-applies its text on success. A holder is marked loaded, and its
 * callback, if callbackRef still yields one, gets onFontUpdated on failure and on any retrieval
 * not flagged preloaded.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.TypingStartRunnable;

// mode 0: target is a Chip; any other mode: target is a text.DeferredFontHolder.
public final class ChipFontCallback extends TypingStartRunnable {
    public final int mode;

    public final Object target;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (mode) {
            case 0:
                return;
            default:
                text.DeferredFontHolder deferredFontHolder = (text.DeferredFontHolder) target;
                // Failure also marks the holder loaded, so the callback is notified whether or not
                // a font arrived.
                deferredFontHolder.loaded = true;
                text.DeferredFontCallback fontCallback = (text.DeferredFontCallback) deferredFontHolder.callbackRef.get();
                if (fontCallback != null) {
                    fontCallback.onFontUpdated();
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isPreloaded) {
        switch (mode) {
            case 0:
                Chip chip2 = (Chip) target;
                ChipDrawable chipDrawable = chip2.n;
                // Setting the text again and then requesting layout and a redraw lets the chip
                // re-measure with the retrieved typeface; N0 decides between chipDrawable.O and
                // the current text.
                chip2.setText(chipDrawable.N0 ? chipDrawable.O : chip2.getText());
                chip2.requestLayout();
                chip2.invalidate();
                return;
            default:
                break;
        }
        if (isPreloaded) return;
        text.DeferredFontHolder deferredFontHolder = (text.DeferredFontHolder) this.target;
        deferredFontHolder.loaded = true;
        text.DeferredFontCallback fontCallback = (text.DeferredFontCallback) deferredFontHolder.callbackRef.get();
        if (fontCallback != null) fontCallback.onFontUpdated();
    }

    public ChipFontCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
