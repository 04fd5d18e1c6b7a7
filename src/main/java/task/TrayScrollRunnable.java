package task;

import android.os.Handler;
import android.view.View;

import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

/**
 * Code 6: run on a worker thread after a tile is added to the picker's tray; after a short pause
 * it posts a scroll of the tray to its end, once the new tile has been laid out.
 */
public final class TrayScrollRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object handler;

    public TrayScrollRunnable(int code, Object target, Object handler) {
        this.code = code;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (code) {
            case 6: {
                final PickImageActivity activity = (PickImageActivity) target;
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((Handler) handler).post(() -> activity.selectedScrollView.fullScroll(View.FOCUS_RIGHT));
                break;
            }
        }
    }
}
