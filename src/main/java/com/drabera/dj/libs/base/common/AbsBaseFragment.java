/*
 * Fragment base whose onCreateView always builds a ContentViewHelper, places the view returned by
 * onCreateViewNavbar inside it, and returns the helper's outer view to the framework. Subclasses
 * supply content by overriding onCreateViewNavbar rather than onCreateView. needCreateNavbar
 * decides whether the helper gets a bar, and onNavbarCreate is called before the content is built.
 */
package com.drabera.dj.libs.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.view.ContentViewHelper;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * {@link AbsLogFragment} 生命周期
 * <p>
 * 该fragment把setContentView这样代码封装了起来
 * 内容布局由onCreateViewNavbar()返回
 * <p>
 * 无论是哪里设置的headview 都应该调用  setShowNavibar
 * 或 getNavbar().setShowNavibar(false)
 * <p>
 */
public abstract class AbsBaseFragment extends AbsLogFragment {
    protected ContentViewHelper mContentViewHelper;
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

    // ============= life cycle ======================================
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.v(TAG_FRAGMENT);

        boolean createNavbar = needCreateNavbar();

        // 构造结构试图，需要和抽象的navbar,以及可以只设置导航栏但是无ContentView布局,
        initDefContentView(createNavbar);

        if (createNavbar) {
            // Runs before onCreateViewNavbar, so a subclass cannot use its content views here; it
            // receives whatever bar the helper returned.
            onNavbarCreate(mNavbar);
        }

        View contentView = onCreateViewNavbar(inflater, container, savedInstanceState);
        // A null from onCreateViewNavbar leaves the helper's content area unset, and the container
        // is still returned.
        if (contentView != null) {
            mContentViewHelper.setContentView(contentView);
        }
        return mContentViewHelper.getContentParentView();
    }

    @Nullable
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** 创建默认内容视图 */
    private void initDefContentView(boolean createNavbar) {
        // Rebuilt on every onCreateView, so a recreated view gets a fresh helper and replaces the
        // earlier bar reference.
        mContentViewHelper = new ContentViewHelper(this, createNavbar);
        mNavbar = mContentViewHelper.getNavibarHelper();
    }


    @CallSuper
    protected void onNavbarCreate(NavbarHelper navbar) {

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
        // Same rule as the activity: a second bar is rejected with a log, and null leaves the bar
        // unset without calling onNavbarCreate.
        if (mNavbar != null) {
            L.e("Error: 不能重复添加导航栏");
        } else {
            mNavbar = navbarHelper;
            if (mNavbar != null) {
                onNavbarCreate(mNavbar);
            }
        }
    }

    /** 是否创建导航栏 */
    protected boolean needCreateNavbar() {
        return true;
    }

}
