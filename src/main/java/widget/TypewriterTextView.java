package widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A TextView that types its text one character at a time, typingSpeed ms per character.
 */
public class TypewriterTextView extends TextView {
    private int typingSpeed = 100;
    private String typingText = "";
    private int typedCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            setText(typingText.substring(0, typedCount));
            if (typedCount < typingText.length()) {
                typedCount++;
                handler.postDelayed(this, typingSpeed);
            }
        }
    };

    public TypewriterTextView(Context context) {
        super(context);
    }

    public void setTypingSpeed(int ms) {
        typingSpeed = ms;
    }

    /**
     * Starts typing text from an empty string, replacing any typing still running.
     */
    public void setTextAutoTyping(String text) {
        handler.removeCallbacks(typer);
        typingText = text;
        typedCount = 0;
        typer.run();
    }
}
