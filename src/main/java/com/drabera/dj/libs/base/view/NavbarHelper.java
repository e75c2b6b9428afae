/*
 * Drives a Toolbar whose whole content is one NavbarWrapper view, a DefNavbar unless the caller
 * supplies another wrapper. The constructor clears the Toolbar and adds that view at full size.
 * After that, slot calls for text, colors, drawables, clicks and custom views pass straight to the
 * wrapper. Background calls act on the Toolbar itself. The float flag is only stored here;
 * ContentViewHelper reads it when it lays out content under the navbar.
 */
package com.drabera.dj.libs.base.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class NavbarHelper {

    /**
     * Never null after construction, since a null argument is replaced by a new DefNavbar.
     */
    private NavbarWrapper mNavbarWrapper;
    private Toolbar mToolBar;
    private AppCompatActivity mContext;
    /**
     * Starts false, so content is pushed below the navbar unless setFloatNavi(true) runs before
     * the content is set.
     */
    private boolean isFloatNavi = false;

    public NavbarHelper(AppCompatActivity context, Toolbar toolBar, NavbarWrapper navbarWrapper) {
        this.mContext = context;
        this.mToolBar = toolBar;
        if (navbarWrapper != null) {
            this.mNavbarWrapper = navbarWrapper;
        } else {
            // The default wrapper is built with the activity as context, so it resolves
            // defNavbarStyle from the activity's theme.
            this.mNavbarWrapper = new DefNavbar(mContext);
        }
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
        // Goes through setContentView, so any children the Toolbar already had are removed before
        // the wrapper is added with MATCH_PARENT width and height.
        setContentView(mNavbarWrapper.getNavbar(), params);
    }

    public NavbarHelper(AppCompatActivity context, Toolbar toolBar) {
        this(context, toolBar, null);
    }

    public void setFloatNavi(boolean isFloatNavi) {
        this.isFloatNavi = isFloatNavi;
        // Only turning the flag on changes the background, to transparent; turning it off leaves
        // the current background in place, and the wrapper view keeps its own background either
        // way.
        if (isFloatNavi) {
            setNaviBackgroundResource(android.R.color.transparent);
        }
    }

    public boolean isFloatNavi() {
        return isFloatNavi;
    }

    /**
     * 设置是否显示导航条
     */
    public void setShowNavibar(boolean isShow) {
        // Hides only the wrapper view; the Toolbar stays visible with its own size and background,
        // whereas ContentViewHelper.setShowNavbar hides the Toolbar itself.
        mNavbarWrapper.getNavbar().setVisibility(
                isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 设置导航条的中间视图
     */
    public void setCenterContentView(View view, android.support.v7.widget.Toolbar.LayoutParams params) {
        // Adds next to the current content without clearing it, unlike setContentView, so the
        // wrapper stays and both views share the Toolbar.
        this.mToolBar.addView(view, params);
    }


    /**
     * 設置導航條的全部內容
     */
    public void setContentView(View view, android.support.v7.widget.Toolbar.LayoutParams params) {
        // Removing first leaves a single content view in the Toolbar; after this the wrapper is
        // detached, though mNavbarWrapper still points at it and calls through it change a view no
        // longer shown.
        this.mToolBar.removeAllViews();
        this.mToolBar.addView(view, params);
    }


    /**
     * 设置导航条左侧view的点击监听
     */
    public void setLeftClickListener(View.OnClickListener l) {
       // This and the slot methods below forward unchanged to mNavbarWrapper, so their effect
       // depends on that wrapper; in DefNavbar each one either reaches one of the three TextViews
       // or adds a child.
       mNavbarWrapper.setLeftClickListener(l);
    }

    /**
     * 设置导航条左侧View是否可用
     */
    public void setLeftEnabled(boolean enabled) {
        mNavbarWrapper.setLeftEnabled(enabled);
    }

    /**
     * 设置左侧显示的drawable资源
     **/
    public void setLeftDrawables(int resId) {
        mNavbarWrapper.setLeftDrawables(resId);
    }


    /**
     * 设置导航条左侧字体大小
     *
     * @param size 单位sp
     */
    public void setLeftTextSize(float size) {
        mNavbarWrapper.setLeftTextSize(size);
    }

    /**
     * 设置左侧文字字体颜色
     **/
    public void setLeftTextColor(int color) {
        mNavbarWrapper.setLeftTextColor(color);
    }

    /**
     * 设置左侧文字字体颜色
     **/
    public void setLeftTextColor(ColorStateList colors) {
        mNavbarWrapper.setLeftTextColor(colors);
    }

    /**
     * 设置左侧文字
     */
    public void setLeftText(CharSequence text) {
        mNavbarWrapper.setLeftText(text);
    }

    /**
     * 设置左侧文字
     */
    public void setLeftText(@StringRes int resId) {
        mNavbarWrapper.setLeftText(resId);
    }


    /**
     * 设置左侧文字样式
     */
    public void setLeftTextAppearance(@StyleRes int resId) {
        mNavbarWrapper.setLeftTextAppearance(resId);
    }

    /**
     * 设置居中文字样式
     */
    public void setCenterTextAppearance(@StyleRes int resId) {
        mNavbarWrapper.setCenterTextAppearance(resId);
    }

    /**
     * 设置右侧文字样式
     */
    public void setRightTextAppearance(@StyleRes int resId) {
        mNavbarWrapper.setRightTextAppearance(resId);
    }

    /**
     * 设置导航条中间View是否可用
     */
    public void setCenterEnabled(boolean enabled) {
        mNavbarWrapper.setCenterEnabled(enabled);
    }

    /**
     * 设置导航条的中间View四周的图片资源
     */
    public void setCenterDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        mNavbarWrapper.setCenterDrawables(left, top, right, bottom);
    }


    /**
     * 设置导航条中间字体大小
     *
     * @param size 单位sp
     */
    public void setCenterTextSize(float size) {
        mNavbarWrapper.setCenterTextSize(size);
    }

    /**
     * 设置导航条中间字体颜色
     */
    public void setCenterTextColor(int color) {
        mNavbarWrapper.setCenterTextColor(color);
    }

    /**
     * 设置导航条中间文字颜色
     */
    public void setCenterTextColor(ColorStateList colors) {
        mNavbarWrapper.setCenterTextColor(colors);
    }

    /**
     * 设置导航条中间文字
     */
    public void setCenterText(CharSequence text) {
        mNavbarWrapper.setCenterText(text);
    }


    /**
     * 设置导航条中间文字
     */
    public void setCenterText(@StringRes int text) {
        mNavbarWrapper.setCenterText(text);
    }

    /**
     * 设置导航条右侧按钮的点击监听
     */
    public void setRightClickListener(View.OnClickListener l) {
        mNavbarWrapper.setRightClickListener(l);
    }


    /**
     * 设置导航条右侧View是否可用
     */
    public void setRightEnabled(boolean enabled) {
        mNavbarWrapper.setRightEnabled(enabled);
    }

    /**
     * 设置右侧图片资源
     */
    public void setRightDrawables(int resId) {
        mNavbarWrapper.setRightDrawables(resId);
    }

    /**
     * 设置导航条右侧字体大小
     *
     * @param size 单位sp
     */
    public void setRightTextSize(float size) {
        mNavbarWrapper.setRightTextSize(size);
    }

    /**
     * 设置右侧按钮字体颜色
     */
    public void setRightTextColor(int color) {
        mNavbarWrapper.setRightTextColor(color);
    }

    /**
     * 设置右侧按钮字体颜色
     */
    public void setRightTextColor(ColorStateList colors) {
        mNavbarWrapper.setRightTextColor(colors);
    }

    /**
     * 设置右侧按钮文字
     */
    public void setRightText(CharSequence text) {
        mNavbarWrapper.setRightText(text);
    }

    /**
     * 设置右侧按钮文字
     */
    public void setRightText(@StringRes int resId) {
        mNavbarWrapper.setRightText(resId);
    }


    /**
     * 设置左侧按钮是否显示
     */
    public void setLeftViewVisibility(int visibility) {
        mNavbarWrapper.setLeftViewVisibility(visibility);
    }

    /**
     * 设置中间是否显示
     */
    public void setCenterViewVisibility(int visibility) {
        mNavbarWrapper.setCenterViewVisibility(visibility);
    }

    /**
     * 设置右侧按钮是否显示
     */
    public void setRightViewVisibility(int visibility) {
        mNavbarWrapper.setRightViewVisibility(visibility);
    }

    /**
     * 设置自定义左侧view
     */
    public void setLeftView(View view) {
        mNavbarWrapper.setLeftView(view);
    }


    /**
     * 设置自定义中间view
     */
    public void setCenterView(View view) {
        mNavbarWrapper.setCenterView(view);
    }


    /**
     * 设置自定义右侧view
     */
    public void setRightView(View view) {
        mNavbarWrapper.setRightView(view);
    }

    /**
     * 添加自定义view
     */
    public void addCustomView(View view) {
        mNavbarWrapper.addCustomView(view);
    }

    /**
     * 添加自定义view
     */
    public void addCustomView(View view, int gravity) {
        mNavbarWrapper.addCustomView(view, gravity);
    }

    public View getNavbar() {
        // Returns the wrapper's view, which for DefNavbar is the DefNavbar itself.
        return mNavbarWrapper.getNavbar();
    }


    /**
     * 设置导航条背景颜色
     */
    public void setNaviBackgroundColor(@ColorInt int color) {
        // Takes a packed ARGB color and paints the Toolbar behind the wrapper view.
        this.mToolBar.setBackgroundColor(color);
    }

    /**
     * 设置导航条的背景
     */
    public void setNaviBackground(Drawable background) {
        // API 16 added setBackground, and older releases use setBackgroundDrawable; a null
        // drawable clears the Toolbar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mToolBar.setBackground(background);
        } else {
            mToolBar.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置导航条的背景
     */
    public void setNaviBackgroundResource(@DrawableRes int resId) {
        // setFloatNavi calls this with android.R.color.transparent; any color or drawable resource
        // id is accepted.
        mToolBar.setBackgroundResource(resId);
    }

    /**
     * 设置左侧view的图片
     */

    public void setLeftDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        mNavbarWrapper.setLeftDrawables(left, top, right, bottom);
    }

    /**
     * 设置右侧view的图片
     */

    public void setRightDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        mNavbarWrapper.setRightDrawables(left, top, right, bottom);
    }

}
