package com.drabera.dj.libs.base.utils;

import android.util.Log;

/**
 * Log: every argument is joined with a space; throwables are written with their stack trace.
 * The tag is the pre tag followed by the caller's class name. Nothing is written unless enabled.
 */
public class L {

    private static boolean sEnable = false;
    private static String sPreTag = "";

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void setPreTag(String preTag) {
        sPreTag = preTag;
    }

    public static void v(Object... msgs) {
        log(Log.VERBOSE, msgs);
    }

    public static void d(Object... msgs) {
        log(Log.DEBUG, msgs);
    }

    public static void i(Object... msgs) {
        log(Log.INFO, msgs);
    }

    public static void w(Object... msgs) {
        log(Log.WARN, msgs);
    }

    public static void e(Object... msgs) {
        log(Log.ERROR, msgs);
    }

    private static void log(int priority, Object... msgs) {
        if (!sEnable) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        // [0] log, [1] v/d/i/w/e, [2] the caller
        String className = new Throwable().getStackTrace()[2].getClassName();
        Log.println(priority, sPreTag + className.substring(className.lastIndexOf('.') + 1), sb.toString());
    }
}
