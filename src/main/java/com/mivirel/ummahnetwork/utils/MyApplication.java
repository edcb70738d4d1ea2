package com.mivirel.ummahnetwork.utils;

import android.app.Application;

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

    }
}
