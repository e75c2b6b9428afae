/*
 * Gathers app and device facts from the PackageManager, Build, display metrics and
 * ConnectivityManager, and formats download progress and sizes as text. Each method is static and
 * keeps no state, reading the given context on every call. Lookups that can throw
 * NameNotFoundException return a fallback instead: null, 0 or an empty string. makeExceptionToast
 * turns a caught exception into a short localized message.
 */
package cn.com.pritatec.libs.downloader.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.R;

import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 应用及设备信息
 */
public class SystemHelper {

    /**
     * 读取 AndroidManifest.xml 中 application 下的 meta-data，没有时返回 null
     */
    public static String getAppMetaData(String key, Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null for a value that is not a string, such as an integer
            // meta-data entry.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * 应用图标，取不到时返回 null
     */
    public static Drawable getAppIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 屏幕尺寸，如 1080x1920
     */
    public static String getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return -1 没有网络，否则为 ConnectivityManager 的网络类型（1 为 WiFi）
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        // Ends the process at once, so no activity lifecycle callbacks run.
        Process.killProcess(Process.myPid());
    }

    /**
     * 下载百分比，如 25%
     */
    public static String getNotiPercent(int done, int total) {
        // Multiplying as long keeps done * 100 from overflowing int once done passes about 21 MB.
        // For example, done 512 and total 2048 give 51200 / 2048 = 25, so "25%"; a total of 0 or
        // less gives "0%".
        return (total > 0 ? (int) (done * 100L / total) : 0) + "%";
    }

    /**
     * 文件大小，不足 1M 以 K 表示，如 500K、1.2M
     */
    public static String getFileSize(int size) {
        if (size < 1024 * 1024) {
            // Integer division rounds down, so 512000 bytes gives 500K and anything under 1024
            // bytes gives 0K.
            return size / 1024 + "K";
        }
        // One decimal place, e.g. 1258291 bytes gives 1.2M; the decimal separator follows the
        // default locale.
        return String.format("%.1fM", size / (1024f * 1024f));
    }

    /**
     * 按异常类型提示
     */
    public static void makeExceptionToast(Context context, Exception e) {
        int resId;
        // SocketTimeoutException, SocketException and FileNotFoundException are all IOException
        // subclasses, so their checks must stay before the IOException branch or they would get
        // the generic message.
        if (e instanceof SocketTimeoutException) {
            resId = R.string.network_connect_timeout;
        } else if (e instanceof SocketException) {
            resId = R.string.socket_exception;
        } else if (e instanceof FileNotFoundException) {
            resId = R.string.file_notfound_exception;
        } else if (e instanceof IOException) {
            resId = R.string.http_exception;
        } else if (e instanceof JsonParseException) {
            resId = R.string.data_parser_exception;
        } else {
            resId = R.string.unknown_exception;
        }
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
