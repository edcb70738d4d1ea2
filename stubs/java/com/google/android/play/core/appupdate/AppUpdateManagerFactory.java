// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory: one AppUpdateManager for
// the application, built from its context so that the cached instance holds no activity.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private static AppUpdateManager manager;

    public static synchronized AppUpdateManager create(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (manager == null || manager.context != appContext) {
            manager = new AppUpdateManager(appContext);
        }
        return manager;
    }
}
