/*
 * Ties a clear button's visibility to whether the watched text is empty.
 */
package com.pritatec.o2o.mall.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框输入监听：有内容时显示清除按钮，否则隐藏。
 */
public class SearchTextWatcher implements TextWatcher {
    private View clearView;

    public SearchTextWatcher(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE is used rather than INVISIBLE, so the hidden button takes no layout space; the
        // check runs after every edit.
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
