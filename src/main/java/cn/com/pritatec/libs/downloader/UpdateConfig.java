/*
 * Holds two process-wide flags in static fields, with getters that log the value at debug level on
 * each read; the auto dialog flag starts as true and Wi-Fi-only download as false.
 */
package cn.com.pritatec.libs.downloader;

import cn.com.pritatec.libs.downloader.common.LogHelper;

public class UpdateConfig {
    private static boolean isAutoDialog = true;
    private static boolean downloadByWifi = false;

    public static boolean isAutoDialog() {
        LogHelper.d("isAutoDialog", String.valueOf(isAutoDialog));
        return isAutoDialog;
    }

    public static void setAutoDialog(boolean autoDialog) {
        isAutoDialog = autoDialog;
    }

    public static void setDownloadByWifi(boolean downloadByWifi) {
        UpdateConfig.downloadByWifi = downloadByWifi;
    }

    public static boolean isDownloadByWifi() {
        LogHelper.d("downloadByWifi", String.valueOf(downloadByWifi));
        return downloadByWifi;
    }
}
