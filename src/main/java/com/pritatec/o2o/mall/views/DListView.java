/*
 * ListView that reports the full height of all its rows, for use inside a parent that scrolls.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部行的ListView，用于ScrollView等可滚动的父布局中。
 */
public class DListView extends ListView {

    public DListView(Context context) {
        super(context);
    }

    public DListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps this near-unbounded AT_MOST size clear of the two mode bits
        // that a MeasureSpec packs at the top.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
