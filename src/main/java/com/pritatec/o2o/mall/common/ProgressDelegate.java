package com.pritatec.o2o.mall.common;

/**
 * Lets callers show and hide a loading dialog without owning it.
 */
public interface ProgressDelegate {
    /**
     * 显示加载框
     * @param inDialog
     * @param needCover
     */
    void showProgress(String loadingText,boolean inDialog, boolean needCover);

    void hideProgress();
}
