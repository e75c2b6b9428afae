package com.drabera.dj.libs.base.utils;

import android.content.Context;

/**
 * Keeps the application context for the libs, set once by AppHelper.init.
 */
public class FrameworkHelper {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 退出应用程序: kills this app's process
     */
    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
