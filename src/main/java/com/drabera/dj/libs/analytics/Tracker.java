/*
 * Every method except getDeviceInfo only passes TAG, its own name and, where it has one, its
 * argument to L.d. Context and activity arguments are otherwise unused, and no state is kept, so
 * calls may come in any order. getDeviceInfo is the only method that returns data: a JSON object
 * with the keys device_model, os_version and package, built through JsonUtils.ObjectBuilder.
 */
package com.drabera.dj.libs.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;

/**
 * 统计
 * <p>
 * No analytics service is served to this app, so every event is written to the log through L.
 */
public class Tracker {

    private static final String TAG = "Tracker:";

    /**
     * 设备信息 (json)
     */
    public static String getDeviceInfo(Context context) {
        // context must be non-null because its package name is read.
        return JsonUtils.ObjectBuilder.build()
                .put("device_model", Build.MODEL)
                .put("os_version", Build.VERSION.RELEASE)
                .put("package", context.getPackageName())
                .toString();
    }

    public static void setDebugMode(boolean debugMode) {
        L.d(TAG, "setDebugMode", debugMode);
    }

    public static void enableEncrypt(boolean enable) {
        L.d(TAG, "enableEncrypt", enable);
    }

    public static void updateOnlineConfig(Context context) {
        L.d(TAG, "updateOnlineConfig");
    }

    public static void openActivityDurationTrack(boolean open) {
        L.d(TAG, "openActivityDurationTrack", open);
    }

    public static void onKillProcess(Context context) {
        L.d(TAG, "onKillProcess");
    }

    public static void onResume(Activity activity) {
        // The activity's simple class name is read, so activity must be non-null.
        L.d(TAG, "onResume", activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        L.d(TAG, "onPause", activity.getClass().getSimpleName());
    }

    public static void onPageStart(Activity activity, String pageName) {
        // The activity argument is not read; only pageName is passed on.
        L.d(TAG, "onPageStart", pageName);
    }

    public static void onPageEnd(Activity activity, String pageName) {
        L.d(TAG, "onPageEnd", pageName);
    }
}
