/*
 * TextView subclass whose only change is forcing centred gravity in every constructor.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Tabbar 中的一个标签：android:drawableTop 为图标，android:text 为文字。
 * 选中状态（setSelected）和可用状态（setEnabled）由图标和文字颜色的 selector 显示。
 */
public class TabItemView extends TextView {

    public TabItemView(Context context) {
        super(context);
        // This runs after super, so it overrides any gravity set through XML attributes or a
        // style.
        setGravity(Gravity.CENTER);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }
}
