/*
 * Each helper reads resources again on every call, so results follow the current configuration;
 * the two-argument dp2px and the display sizes use the given context instead of FrameworkHelper's.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Resources, sizes and toasts through the application context of FrameworkHelper.
 */
public class Utils {

    public static void showToast(String msg) {
        Toast.makeText(FrameworkHelper.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static Resources getResources() {
        return FrameworkHelper.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the string's format placeholders, e.g. "%1$d items" with 3 gives "3
        // items".
        return getResources().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        // ContextCompat does the color lookup the same way on old and new API levels.
        return ContextCompat.getColor(FrameworkHelper.getContext(), resId);
    }

    public static float dp2px(float dp) {
        // The value is scaled by display density: at density 2.0, 16 dp gives 32.0 px, and the
        // float is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        // Pixels, not dp, taken from the context's current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 打印设备信息 */
    public static void printPhoneInfo() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Written only when L logging is on; L joins the values with spaces.
        L.d("phone:", Build.MANUFACTURER, Build.MODEL, "sdk:", Build.VERSION.SDK_INT, Build.VERSION.RELEASE,
                "display:", dm.widthPixels + "x" + dm.heightPixels, "density:", dm.density);
    }
}
