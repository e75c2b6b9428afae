/*
 * Returns the device model string from Build.MODEL.
 */
package com.drabera.dj.libs.base.utils;

import android.os.Build;

public class DeviceUtils {

    /** 设备型号 */
    public static String getModel() {
        return Build.MODEL;
    }
}
