/*
 * Passes each call straight to android.util.Log at the debug or info level with the caller's tag,
 * adding nothing.
 */
package cn.com.pritatec.libs.downloader.common;

import android.util.Log;

/**
 * 下载更新模块的日志
 */
public class LogHelper {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }
}
