package app.timing;

import android.os.Message;

/**
 * A message sent through a PauseHandler, with the uptime it is due at and, while paused, the
 * delay it still had left.
 */
public final class QueuedMessage {
    public Message message;
    public long dueTime;
    public long remainingDelay;

    public QueuedMessage(Message message, long dueTime) {
        this.message = message;
        this.dueTime = dueTime;
    }
}
