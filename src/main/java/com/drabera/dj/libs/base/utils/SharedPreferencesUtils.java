package com.drabera.dj.libs.base.utils;

public class SharedPreferencesUtils {

    /** 以 MODE_PRIVATE 打开名为 fileName 的配置文件 */
    public static SPHelper build(String fileName) {
        return new SPHelper(fileName);
    }
}
