package task;

import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

/**
 * Code 4: posted 400 ms after an image change with the outgoing image view, which it hides
 * through the editor's gone().
 */
public final class DelayedViewRunnable implements Runnable {
    public final int code;
    public final Object activity;
    public final Object view;

    public DelayedViewRunnable(int i, Object obj, Object obj2) {
        this.code = i;
        this.activity = obj;
        this.view = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (code) {
            case 4:
                ((VideoEditorActivity) activity).gone((View) view);
                return;
            default:
                return;
        }
    }
}
