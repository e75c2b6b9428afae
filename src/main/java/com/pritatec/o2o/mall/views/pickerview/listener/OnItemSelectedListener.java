/*
 * Callback that reports the chosen item as an int index.
 */
package com.pritatec.o2o.mall.views.pickerview.listener;

/**
 * 滚轮选中监听
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);

}
