/*
 * Static setup to run once before the rest of the library: it initialises FrameworkHelper, turns
 * logging on only in debug mode, sets the "YP:" log prefix, and in debug mode also prints device
 * information.
 */
package com.drabera.dj.libs.base.common;

import android.content.Context;

import com.drabera.dj.libs.base.utils.FrameworkHelper;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;

/**
 * 先初始化这个类
 */
public class AppHelper {

    public static void init(Context context) {
        init(context, false);
    }

    public static void init(Context context, boolean debug) {
        FrameworkHelper.init(context);
        L.setEnable(debug);
        L.setPreTag("YP:");
        L.d("********************* App running *********************");
        if (debug) {
            Utils.printPhoneInfo();
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp() {
        FrameworkHelper.exitApp();
    }

}
