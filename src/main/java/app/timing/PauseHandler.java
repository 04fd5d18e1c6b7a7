package app.timing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

import app.editor.ThemeAdHandler;

/**
 * A main-looper handler that records every message it sends (a copy, with its due time) in
 * queue.data until it is delivered, so the owner can hold the pending messages while paused and
 * send them again with the delay they had left.
 */
public final class PauseHandler {
    public final Handler.Callback callback;
    /**
     * List mode: data is the ArrayList of QueuedMessage still pending.
     */
    public final ThemeAdHandler queue = new ThemeAdHandler();
    public boolean paused;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            // A copy, because removeCallbacksAndMessages recycles the queued message.
            ((ArrayList<QueuedMessage>) queue.data).add(new QueuedMessage(Message.obtain(message), uptimeMillis));
            return super.sendMessageAtTime(message, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message message) {
            Iterator<QueuedMessage> it = ((ArrayList<QueuedMessage>) queue.data).iterator();
            while (it.hasNext()) {
                if (it.next().message.what == message.what) {
                    it.remove();
                    break;
                }
            }
            callback.handleMessage(message);
        }
    };

    public PauseHandler(Handler.Callback callback) {
        this.callback = callback;
    }
}
