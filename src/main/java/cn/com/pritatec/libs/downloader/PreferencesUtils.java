/*
 * Reads and writes long values in one private SharedPreferences file named by PREFERENCE_NAME.
 * Both methods open that file from the given context on each call and keep no state of their own.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存下载id：key 为版本号，值为 DownloadManager 的下载id
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "downloader";

    /**
     * 没有保存过时返回 -1
     */
    public static long getLong(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, -1);
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        // commit writes synchronously and returns whether the value was stored.
        return editor.commit();
    }
}
