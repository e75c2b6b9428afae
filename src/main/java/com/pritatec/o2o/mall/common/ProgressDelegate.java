package com.pritatec.o2o.mall.common;

/**
 * Lets callers show and hide a loading dialog without owning it.
 */
public interface ProgressDelegate {
    /**
     * 显示加载框
     * @param cancelable
     * @param canceledOnTouchOutside
     */
    void showProgress(String loadingText,boolean cancelable, boolean canceledOnTouchOutside);

    void hideProgress();
}
