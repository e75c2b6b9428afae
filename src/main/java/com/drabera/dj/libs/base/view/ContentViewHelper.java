/*
 * Builds a screen's root view: a FrameLayout inflated from content_wrapper that holds a content
 * container and, when the navbar is on, a Toolbar inflated into the same root and driven by a
 * NavbarHelper. Each constructor runs init, which creates the root before the navbar because the
 * navbar layout is inflated into that root. Callers pass their page view to setContentView, which
 * places it in the container below the toolbar height unless the helper reports a floating navbar.
 * They then take the root from getContentParentView to install it.
 */
package com.drabera.dj.libs.base.view;

import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabera.dj.libs.base.R;

public class ContentViewHelper {

    /**
     * Theme attributes read together in setContentView; TypedArray indexes 0 and 1 follow this
     * order, so reordering the array changes which value getDimension reads.
     */
    private static int ATTRS[] = {R.attr.windowActionBarOverlay,
            R.attr.actionBarSize};

    private AppCompatActivity mContext;
    private LayoutInflater mInflater;
    private FrameLayout mContentParentView;
    private FrameLayout mContentContainer;
    private View mRealContentView;

    private Toolbar mToolBar;
    private NavbarHelper mNavbarHelper;
    private boolean mShowNavbar = false;
    private Fragment mFragment;

    public ContentViewHelper(Fragment fragment, boolean isShowNavbar) {
        mFragment = fragment;
        // The fragment must already be attached, since its activity is read here and cast to
        // AppCompatActivity for the Toolbar setup.
        mContext = (AppCompatActivity) mFragment.getActivity();
        mInflater = LayoutInflater.from(mFragment.getContext());
        this.mShowNavbar = isShowNavbar;
        init();
    }

    public ContentViewHelper(AppCompatActivity context, boolean isShowNavbar) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mShowNavbar = isShowNavbar;
        init();
    }

    private void init() {
        initContentView();
        initNavbar();
    }

    public ContentViewHelper(AppCompatActivity context) {
        this(context, true);
    }

    /**
     * Each non-null call adds the view to the container and replaces mRealContentView, while a
     * view set earlier stays in the container; a null view is ignored.
     */
    public void setContentView(View contentView) {
        if (contentView != null) {
            this.mRealContentView = contentView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 获取主题中定义的悬浮样式
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(
                    ATTRS);
            typedArray.getBoolean(0, false);
            // 获取主题中定义的高度
            int navibarHeight = (int) typedArray.getDimension(1,
                    (int) mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
            typedArray.recycle();
            // The margin is fixed now from the helper's float flag, so setFloatNavi must be called
            // before this to take effect; with no navbar, or after removeNavbar, the content
            // starts at the top edge.
            if (mShowNavbar && mNavbarHelper != null) {
                params.topMargin = mNavbarHelper.isFloatNavi() ? 0
                        : navibarHeight;
            }
            mContentContainer.addView(mRealContentView, params);
        }
    }

    public void setContentView(int layoutId) {
        // Inflating with a null parent drops the XML layout params of the layout root; the
        // MATCH_PARENT params built above are used instead.
        setContentView(mInflater.inflate(layoutId, null));
    }

    /**
     * 是否显示导航条
     */
    public boolean isShowNavbar() {
        return mShowNavbar;
    }

    /**
     * 设置是否显示导航条
     */
    public void setShowNavbar(boolean isShow) {
        // Only toggles an existing toolbar: if the navbar was off at construction, none was
        // inflated, so turning it on here shows nothing, and margins of content already added stay
        // as they were.
        mShowNavbar = isShow;
        if (mToolBar == null)
            return;
        mToolBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化contentRootView
     */
    private void initContentView() {
        mContentParentView = (FrameLayout) mInflater.inflate(
                R.layout.content_wrapper, null);
        mContentParentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContentContainer = (FrameLayout) mContentParentView
                .findViewById(R.id.contentContainer);
    }

    /**
     * 导航条初始化
     */
    private void initNavbar() {
        if (!mShowNavbar) {
            return;
        }
        // Attaching to mContentParentView adds the navbar after the content container, so the
        // FrameLayout draws it above the content; inflate returns the root here, which
        // findViewById then searches.
        View navibarContainer = mInflater.inflate(R.layout.navbar,
                mContentParentView);
        mToolBar = (Toolbar) navibarContainer.findViewById(R.id.toolbar);
        // Only an activity takes the Toolbar as its support action bar; with a fragment the
        // toolbar stays local and the activity's bar is left alone.
        if (mFragment == null) {
            mContext.setSupportActionBar(mToolBar);
        }
        mNavbarHelper = new NavbarHelper(mContext, mToolBar);
    }


    /**
     * 给根布局添加view
     */
    public void addParentView(View view) {
        mContentParentView.addView(view);
    }

    /**
     * 给根布局添加view
     */
    public void addParentView(View child, int index) {
        mContentParentView.addView(child, index);
    }

    /**
     * 给根布局添加view
     */
    public void addParentView(View child, int width, int height) {
        mContentParentView.addView(child, width, height);
    }

    /**
     * 给根布局添加view
     */
    public void addParentView(View child,
                              android.view.ViewGroup.LayoutParams params) {
        mContentParentView.addView(child, params);
    }

    /**
     * 给根布局添加view
     */
    public void addParentView(View child, int index,
                              android.view.ViewGroup.LayoutParams params) {
        mContentParentView.addView(child, index, params);
    }

    /**
     * 给根布局添加view
     */
    public View addParentView(int layoutRes) {
        // Returns the root rather than the inflated view, because the layout is attached to
        // mContentParentView.
        return mInflater.inflate(layoutRes, mContentParentView);
    }

    /**
     * 给内容容器添加view
     */
    public void addContentView(View view) {
        mContentContainer.addView(view);
    }

    /**
     * 给内容容器添加view
     */
    public void addContentView(View child, int index) {
        mContentContainer.addView(child, index);
    }

    /**
     * 给内容容器添加view
     */
    public void addContentView(View child, int width, int height) {
        mContentContainer.addView(child, width, height);
    }

    /**
     * 给内容容器添加view
     */
    public void addContentView(View child,
                               android.view.ViewGroup.LayoutParams params) {
        mContentContainer.addView(child, params);
    }

    /**
     * 给内容容器添加view
     */
    public void addContentView(View child, int index,
                               android.view.ViewGroup.LayoutParams params) {
        mContentContainer.addView(child, index, params);
    }

    public FrameLayout getContentContainer() {
        return mContentContainer;
    }

    public View getRealContentView() {
        return mRealContentView;
    }

    public View getView(int id) {
        return mContentParentView.findViewById(id);
    }

    public FrameLayout getContentParentView() {
        return mContentParentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public NavbarHelper getNavibarHelper() {
        return mNavbarHelper;
    }

    /**
     * 移除导航条
     */
    public void removeNavbar() {
        mContentParentView.removeView(mToolBar);
        // Clearing the helper makes later setContentView calls use no top margin; mToolBar and
        // mShowNavbar are kept as they are.
        mNavbarHelper = null;
    }
}
