/*
 * Contract for a navbar view with left, center and right slots plus freely placed custom views;
 * NavbarHelper forwards its slot calls here and puts the view from getNavbar into a Toolbar.
 */
package com.drabera.dj.libs.base.view;

import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.view.View;

public interface NavbarWrapper {

    /**
     * The view that gets added to the Toolbar; DefNavbar returns itself.
     */
    View getNavbar();

    void setLeftClickListener(View.OnClickListener l);

    void setLeftEnabled(boolean enabled);

    /**
     * In DefNavbar the single-id form puts one drawable on the slot's outer side: left of the text
     * here, right of it in setRightDrawables.
     */
    void setLeftDrawables(@DrawableRes int resId);

    void setLeftDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom);


    void setLeftTextSize(float size);

    void setLeftTextColor(int color);

    void setLeftTextColor(ColorStateList colors);

    void setLeftText(CharSequence text);

    void setLeftText(@StringRes int resId);

    void setLeftTextAppearance(@StyleRes int resId);

    void setCenterTextAppearance(@StyleRes int resId);


    void setRightTextAppearance(@StyleRes int resId);


    void setCenterEnabled(boolean enabled);

    void setCenterDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom);


    void setCenterTextSize(float size);

    void setCenterTextColor(int color);

    void setCenterTextColor(ColorStateList colors);

    void setCenterText(CharSequence text);

    void setCenterText(@StringRes int text);

    void setRightClickListener(View.OnClickListener l);

    void setRightEnabled(boolean enabled);

    void setRightDrawables(@DrawableRes int resId);

    void setRightDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom);


    void setRightTextSize(float size);

    void setRightTextColor(int color);

    void setRightTextColor(ColorStateList colors);

    void setRightText(CharSequence text);

    void setRightText(@StringRes int resId);

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, which DefNavbar passes to View.setVisibility.
     */
    void setLeftViewVisibility(int visibility);

    void setCenterViewVisibility(int visibility);

    void setRightViewVisibility(int visibility);

    /**
     * Replaces the slot's text with a custom view: DefNavbar hides the text view and adds the
     * given one at the slot's gravity.
     */
    void setLeftView(View view);

    void setCenterView(View view);

    void setRightView(View view);

    void addCustomView(View view);

    void addCustomView(View view, int gravity);

}
