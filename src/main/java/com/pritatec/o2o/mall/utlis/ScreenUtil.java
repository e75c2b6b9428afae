/*
 * Returns the display width in pixels from the DisplayMetrics of the context's resources.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
