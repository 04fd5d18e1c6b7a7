package com.dortetra.godlyricalvideomaker.data;

import android.app.Application;

import i2.m_2;

public class AppController extends Application {

    public static AppController instance;
    public m_2 dependencies;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set on every process start; stays null until the Application's onCreate has run.
        instance = this;
    }

    public static boolean initialized = false;
}
