/*
 * Shows a row of indicator dots, one ImageView per page, with one of them marked selected.
 * initView stores the background resource and then builds the dots through reInitNum. reInitNum
 * uses that stored resource, so initView must set it first, and it resets the selection to the
 * first dot. setItemSelected keeps currentIndex pointing at the one child whose selected state is
 * true.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IndicatorView extends LinearLayout {

    /**
     * -1 means no dot is selected; reInitNum restores this value after removing all children.
     */
    private int     currentIndex     = -1;
    private int     indicatorIconId;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // 根据手机的分辨率从 dp 的单位 转成为 px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 5dp at
        // density 2.75 gives 13.75 + 0.5 = 14.25, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public void initView(int dotNum, int indicatorIconId) {
        this.indicatorIconId = indicatorIconId;
        reInitNum(dotNum);
    }

    public void reInitNum(int dotNum) {
        removeAllViews();
        currentIndex = -1;
        for (int i = 0; i < dotNum; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(indicatorIconId);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            linearParams.leftMargin = dip2px(getContext(), 5);
            linearParams.rightMargin = dip2px(getContext(), 5);
            addView(imageView, linearParams);
            // This runs on every pass of the loop: the first pass selects dot 0, and later passes
            // change nothing because currentIndex is already 0.
            if (dotNum > 0) {
                setItemSelected(0);
            }
        }
    }

    /**
     * 选中某个点
     */
    public void setItemSelected(int index) {
        if (index < getChildCount() && currentIndex != index) {
            if (currentIndex > -1) {
                getChildAt(currentIndex).setSelected(false);
            }
            currentIndex = index;
            getChildAt(index).setSelected(true);
        }
    }
}
