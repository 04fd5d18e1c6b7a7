// Stand-in for the Google Mobile Ads background executors.
package r4;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class fs {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
