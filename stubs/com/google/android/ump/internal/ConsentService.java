// Stand-in for the consent SDK's internal service: its executor runs work on the main looper.
package com.google.android.ump.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentService {
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
