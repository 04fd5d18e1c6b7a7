/*
 * Application subclass that stores itself in the static instance when onCreate runs, and also
 * holds a request queue field and an initialized flag.
 */
package com.dortetra.godlyricalvideomaker.data;

import android.app.Application;

import com.android.volley.RequestQueue;

public class AppController extends Application {

    public static AppController instance;
    public RequestQueue dependencies;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static boolean initialized = false;
}
