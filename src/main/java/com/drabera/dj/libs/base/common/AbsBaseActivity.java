/*
 * Default activity base that puts the subclass's layout inside a ContentViewHelper container,
 * which can also hold a navigation bar, and sends both the hardware back key and the bar's left
 * button through onBackEvent. onCreate builds the helper, so with needDefLayout() true
 * setContentView must be called only after super.onCreate. Subclasses shape the setup by
 * overriding needDefLayout, needCreateNavbar, onNavbarCreate and canBackFinish.
 */
package com.drabera.dj.libs.base.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.view.ContentViewHelper;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * Log activtiy 的生命周期
 * 该activity把setContentView这样代码封装了起来
 * <p>
 * 无论是哪里设置的headview 都应该调用  setShowNavibar
 * 或 getNavbar().setShowNavibar(false)
 */
public abstract class AbsBaseActivity extends AbsLogActivity {

    protected Context mContext;

    private ContentViewHelper mContentViewHelper;
    // 基本的导航栏
    private NavbarHelper mNavbar;

    /** 跳转 */
    public void launch(Class<?> cls) {
        ActivityUtils.launch(this, cls);
    }

    public void launch(Class<?> cls, Bundle extras) {
        ActivityUtils.launch(this, cls, extras);
    }

    public void launch(Intent intent) {
        ActivityUtils.launch(this, intent);
    }

    // ============== life cycle ======================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        /** 创建默认content view */
        if (needDefLayout()) {
            initDefContentView();
        }
        // onNavbarCreate fires here only when the default layout produced a bar; with
        // needDefLayout false, mNavbar is still null and a bar can only arrive later through
        // setNavbar.
        if (needCreateNavbar()) {
            if (mNavbar != null) {
                onNavbarCreate(mNavbar);
            }
        }
    }

    private void initDefContentView() {
        // 使用自己处理的内容试图帮助类处理界面
        mContentViewHelper = new ContentViewHelper(this, needCreateNavbar());
        // Calls super directly because the overridden setContentView below would try to place the
        // container inside its own helper.
        super.setContentView(mContentViewHelper.getContentParentView());

        mNavbar = mContentViewHelper.getNavibarHelper();
        // 导航上的返回按钮的点击事件
        if (mNavbar != null) {
            mNavbar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackEvent();
                }
            });
        }
    }

    // 使用默认布局时内容放入帮助类的界面中，否则由调用者自己设置界面
    @Override
    public void setContentView(int layoutResID) {
        // This branch depends on mContentViewHelper, which onCreate creates, so the call must come
        // after super.onCreate.
        if (needDefLayout()) {
            mContentViewHelper.setContentView(layoutResID);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (needDefLayout()) {
            mContentViewHelper.setContentView(view);
        } else {
            super.setContentView(view);
        }
    }

    @CallSuper
    protected void onNavbarCreate(NavbarHelper navbar) {

    }

    /** 是否创建navbar */
    protected boolean needCreateNavbar() {
        return true;
    }

    /** 是否需要默认的接入布局 */
    protected boolean needDefLayout() {
        return true;
    }

    public void setShowNavibar(boolean isShow) {
        if (mNavbar != null) {
            mNavbar.setShowNavibar(isShow);
        }
    }

    /** get navbar */
    public NavbarHelper getNavbar() {
        if (mNavbar == null) {
            L.w("mNavbar is null");
        }
        return mNavbar;
    }

    /** set navbar */
    public void setNavbar(NavbarHelper navbarHelper) {
        // A second bar is refused with a log and the first is kept; passing null while none is set
        // leaves it unset and skips onNavbarCreate.
        if (mNavbar != null) {
            L.e("Error: 不能重复添加导航栏");
        } else {
            mNavbar = navbarHelper;
            if (mNavbar != null) {
                onNavbarCreate(mNavbar);
            }
        }
    }

    /**
     * 发送返回事件, 一般用作, 点击handlebar 左侧返回按钮<br/>
     * 返回true时执行默认的返回操作, 如果为false，则交给用户界面处理
     */
    public boolean canBackFinish() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // 发送返回事件.
        onBackEvent();
    }

    /**
     * When canBackFinish returns false the back press is swallowed so the subclass can handle it;
     * true falls through to the platform default, which finishes the activity.
     */
    protected void onBackEvent() {
        if (canBackFinish()) {
            super.onBackPressed();
        }
    }
}
