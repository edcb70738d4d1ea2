package com.mivirel.ummahnetwork.utils;

import android.app.Application;

import net.time4j.android.ApplicationStarter;

public class MyApplication extends Application {

    /**
     * Set in onCreate, and only the first instance is kept. It is null until the application has
     * been created.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        if (instance == null) {
            instance = MyApplication.this;
        }
        // Time4A (resource loader, time zone receiver, preloading) before any screen formats a Hijri date
        ApplicationStarter.initialize(this, true);

    }
}
