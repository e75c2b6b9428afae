/*
 * Callback contract for showing a reload layout; it takes no arguments.
 */
package com.pritatec.o2o.mall.common;

/**
 * 显示重新加载布局
 *
 */

public interface TipViewDelegate {
    void showReloadLayout();
}
