// Stand-in for the consent SDK's internal service: its executor runs work on the main looper.
package w1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor e = command -> new Handler(Looper.getMainLooper()).post(command);
}
