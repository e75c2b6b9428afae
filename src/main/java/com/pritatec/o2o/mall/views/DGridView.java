/*
 * GridView that measures all its rows at once, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部行的GridView，用于ScrollView、ListView等可滚动的父布局中。
 */
public class DGridView extends GridView {

    public DGridView(Context context) {
        super(context);
    }

    public DGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is a very large size
        // that still fits in the size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
