// Stand-in for the Google Mobile Ads background executors.
package com.google.android.gms.ads.internal;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor threadPool = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor serial = AsyncTask.SERIAL_EXECUTOR;
}
