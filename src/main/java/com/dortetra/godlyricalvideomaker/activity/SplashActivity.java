/*
 * Shows the splash layout and, 5500 ms later, delivers message -1 to SplashHandlerCallback mode 3
 * through a PauseHandler, holding that countdown while the screen is paused. onPause records how
 * long each queued entry has left and empties the handler. onResume resends the entries with that
 * time left, so time spent in the background is not counted toward the wait.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.os.Bundle;
import android.os.SystemClock;

import com.dortetra.godlyricalvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.timing.PauseHandler;
import app.timing.QueuedMessage;

import app.timing.SplashHandlerCallback;

public class SplashActivity extends AppCompatActivity {

    public final PauseHandler delayedMessages = new PauseHandler(new SplashHandlerCallback(3, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
      
        PauseHandler pauseHandler = this.delayedMessages;
        pauseHandler.handler.sendEmptyMessageDelayed(-1, 5500);
    }

    public boolean wasPaused = false;

    @Override
    public final void onPause() {
        super.onPause();
        // True only when this call is the one that moves the handler into the paused state, which
        // tells onResume it has entries to resend.
        wasPaused = !delayedMessages.paused;
        PauseHandler pauseHandler = delayedMessages;
        if (!pauseHandler.paused) {
            pauseHandler.paused = true;
            // ArrayList.clone is shallow, so the entries are shared with the queue, and the
            // remainingDelay written below is what onResume later reads.
            ArrayList<QueuedMessage> arrayList =
                (ArrayList<QueuedMessage>) ((ArrayList<QueuedMessage>) pauseHandler.queue.data).clone();
            for (QueuedMessage delayedMessage : arrayList) {
                // Remember how long until it is due.
                delayedMessage.remainingDelay = delayedMessage.dueTime - SystemClock.uptimeMillis();
            }
            arrayList.size();
            // Remove everything from the handler; we'll add it back later.
            pauseHandler.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (wasPaused) {
            PauseHandler pauseHandler = delayedMessages;
            if (pauseHandler.paused) {
                pauseHandler.paused = false;
                ArrayList<QueuedMessage> delayedMessages = (ArrayList<QueuedMessage>) ((ArrayList<QueuedMessage>) pauseHandler.queue.data).clone();
                ((ArrayList) pauseHandler.queue.data).size();
                ((ArrayList) pauseHandler.queue.data).clear();
                for (QueuedMessage delayedMessage : delayedMessages) {
                    // An entry paused at 2000 ms of its 5500 ms wait is resent with 3500. One
                    // already overdue, say by 200 ms, has -200 left, is clamped to 0 and is sent
                    // at once.
                    delayedMessage.remainingDelay = Math.max(0,delayedMessage.remainingDelay);
                    pauseHandler.handler.sendMessageDelayed(delayedMessage.message, delayedMessage.remainingDelay);

                }
                delayedMessages.size();
            }
        }
    }

}
