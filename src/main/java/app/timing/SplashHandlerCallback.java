/*
 * A Handler.Callback whose behaviour is chosen by code. With code 3, target must be a
 * SplashActivity, and a message whose what is -1 opens the home screen and finishes the splash.
 * Any other code leaves the message to the Handler.
 */
package app.timing;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dortetra.godlyricalvideomaker.activity.SplashActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

/**
 * Handler callback; code 3: the splash's message -1 opens the home screen and closes the splash.
 */
public final class SplashHandlerCallback implements Handler.Callback {
    public final int code;
    public final Object target;

    public SplashHandlerCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.code) {
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (message.what == -1) {
                    splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
                    splashActivity.finish();
                }
                // Every message under code 3 is reported as handled, even one that does nothing,
                // so the Handler's own handleMessage is never called for them.
                return true;
            default:
                // Returning false lets the Handler fall back to its own handleMessage.
                return false;
        }
    }
}
