/*
 * Reveals a TypewriterTextView and starts auto typing a fixed string for a VideoEditorActivity,
 * but only when the editor's slot number is 0 to 7.
 */
package app.editor;

import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import widget.TypewriterTextView;

/**
 * Shows the typing view and types text. Kind 0 reads currentPosition, and any other kind reads
 * lyricIndex.
 */
public final class AutoTypingRunnable implements Runnable {
    public final int kind;
    public final VideoEditorActivity editor;
    public final TypewriterTextView typingView;
    public final String text;

    public AutoTypingRunnable(VideoEditorActivity videoEditorActivity, TypewriterTextView typewriterTextView, String str, int i) {
        this.kind = i;
        this.editor = videoEditorActivity;
        this.typingView = typewriterTextView;
        this.text = str;
    }

    @Override
    public final void run() {
        boolean z;
        int i = this.kind;
        boolean z2 = true;
        if (i == 0) {
            // Visibility 0 is View.VISIBLE, and it is set before the slot check, so the view shows
            // even when typing is skipped.
            this.typingView.setVisibility(0);
            int i2 = this.editor.currentPosition;
            // Only slots 0 to 7 start typing. For example, currentPosition 8 leaves z false, so
            // run returns without calling setTextAutoTyping.
            if (i2 != 0 && i2 != 4 && i2 != 1 && i2 != 5 && i2 != 2 && i2 != 6 && i2 != 3) {
                if (i2 == 7) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    return;
                }
            }
            this.typingView.setTextAutoTyping(this.text);
            return;
        }
        this.typingView.setVisibility(0);
        int i3 = this.editor.lyricIndex;
        // The same 0 to 7 range is applied, read from lyricIndex instead.
        if (i3 != 0 && i3 != 4 && i3 != 1 && i3 != 5 && i3 != 2 && i3 != 6 && i3 != 3) {
            if (i3 == 7) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                return;
            }
        }
        this.typingView.setTextAutoTyping(this.text);
    }
}
