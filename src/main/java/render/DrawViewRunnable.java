package render;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

/**
 * Code 18: draws the layout into the canvas of the bitmap made by createBitmapFromView. Posted
 * with runOnUiThread, so the draw happens on the UI thread.
 */
public final class DrawViewRunnable implements Runnable {
    public final Object activity;
    public final RelativeLayout layout;
    public final Canvas canvas;
    public final int code;

    public DrawViewRunnable(Object obj, RelativeLayout relativeLayout, Canvas canvas, int i) {
        this.activity = obj;
        this.layout = relativeLayout;
        this.canvas = canvas;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (code) {
            case 18:
                layout.draw(canvas);
                return;
            default:
                return;
        }
    }
}
