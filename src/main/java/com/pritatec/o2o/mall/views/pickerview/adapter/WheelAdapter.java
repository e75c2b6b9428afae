package com.pritatec.o2o.mall.views.pickerview.adapter;

/**
 * 滚轮选择器数据适配器接口
 */
public interface WheelAdapter<T> {

    /**
     * 获取条目数
     */
    int getItemsCount();

    /**
     * 根据索引获取条目值
     */
    T getItem(int index);

    /**
     * 获取条目索引
     */
    int indexOf(T obj);
}
