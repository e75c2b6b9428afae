/*
 * Reads the running app's version name, version code and manifest meta-data from the
 * PackageManager, always through the context kept by FrameworkHelper, so FrameworkHelper.init must
 * run before any call. A failed lookup is handed to L.e and gives a fallback: an empty name, code
 * 0 or null.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ApkUtils {

    private static PackageInfo getPackageInfo() {
        Context context = FrameworkHelper.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            L.e(e);
            return null;
        }
    }

    /** 版本名 */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /** 版本号 */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** application 节点下 meta-data 的值, 没有时为 null */
    public static String getAppMetaData(String key) {
        Context context = FrameworkHelper.getContext();
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // get plus String.valueOf also returns values that are not strings as text, e.g. an
            // integer meta-data value of 3 becomes "3".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            L.e(e);
            return null;
        }
    }
}
