package com.pritatec.o2o.mall.views.pickerview.utils;

import android.view.Gravity;

import com.pritatec.o2o.mall.R;

/**
 * PickerView动画加载工具类
 */
public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * Get default animation resource when not defined by the user 加载默认动画
     */
    public static int getAnimationResource(int focusGravity, boolean animIn) {
        // Only BOTTOM has default slide animations. Every other gravity returns INVALID (-1),
        // which callers must check before use.
        switch (focusGravity) {
        case Gravity.BOTTOM:
            return animIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return INVALID;
    }

}
