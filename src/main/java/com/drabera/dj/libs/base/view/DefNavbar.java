/*
 * A FrameLayout navbar that inflates def_navbar, keeps its three TextViews as the left, center and
 * right slots, and styles them from the DefNavbar attributes. Most NavbarWrapper calls forward to
 * the matching TextView. The set*View and addCustomView calls instead add extra children to this
 * layout with a gravity. getNavbar returns this layout itself, which NavbarHelper places inside a
 * Toolbar.
 */
package com.drabera.dj.libs.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabera.dj.libs.base.R;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.ViewUtils;

public class DefNavbar extends FrameLayout implements NavbarWrapper {


    /**
     * Slot views looked up in init; every setter below depends on them, and all three constructors
     * reach init.
     */
    TextView leftView;
    TextView centerView;
    TextView rightView;

    public DefNavbar(Context context) {
        this(context, null);
    }

    public DefNavbar(Context context, AttributeSet attrs) {
        // Uses defNavbarStyle from the theme as the default style, so a theme can restyle every
        // DefNavbar without per-view attributes.
        this(context, attrs, R.attr.defNavbarStyle);
    }

    public DefNavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.def_navbar, this);
        leftView = (TextView) ViewUtils.getView(this, R.id.leftView);
        centerView = (TextView) ViewUtils.getView(this, R.id.centerView);
        rightView = (TextView) ViewUtils.getView(this, R.id.rightView);

        // Each value comes from the XML attributes first, then the style named by defStyleAttr,
        // then the fallback passed to each getter; 0 means no default style resource.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DefNavbar, defStyleAttr, 0);

        leftView.setTextColor(a.getColor(R.styleable.DefNavbar_nav_leftTextColor, Color.GRAY));
        // Attribute sizes are read as pixels and applied with COMPLEX_UNIT_PX, unlike
        // setLeftTextSize below, where TextView.setTextSize(float) takes sp; left and right fall
        // back to Utils.dp2px(12f) and the center to Utils.dp2px(18f).
        float leftTextSize = a.getDimension(R.styleable.DefNavbar_nav_leftTextSize, Utils.dp2px(12.0f));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        centerView.setTextColor(a.getColor(R.styleable.DefNavbar_nav_centerTextColor, Color.BLACK));
        float centerTextSize = a.getDimension(R.styleable.DefNavbar_nav_centerTextSize, Utils.dp2px(18.0f));
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        rightView.setTextColor(a.getColor(R.styleable.DefNavbar_nav_rightTextColor, Color.GRAY));
        float rightTextSize = a.getDimension(R.styleable.DefNavbar_nav_rightTextSize, Utils.dp2px(12.0f));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        // -1 means no divider attribute; otherwise the divider is added after the text views with
        // full width, a height of 1 pixel and bottom gravity, so it draws over the bottom edge.
        int navDividerLayout = a.getResourceId(R.styleable.DefNavbar_nav_divider_layout, -1);
        if (navDividerLayout != -1) {
            View dividerView = View.inflate(context, navDividerLayout, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM);
            addView(dividerView, params);
        }
        // Defaults to white; this background fills the area this layout covers, so a Toolbar
        // background set through NavbarHelper can be hidden behind it.
        setBackgroundColor(a.getColor(R.styleable.DefNavbar_nav_background, Color.WHITE));
        // Recycled only after the last read, since the array must not be read once recycled.
        a.recycle();

    }

    @Override
    public View getNavbar() {
        return this;
    }

    @Override
    public void setLeftClickListener(OnClickListener l) {
        leftView.setOnClickListener(l);
    }

    @Override
    public void setLeftEnabled(boolean enabled) {
        leftView.setEnabled(enabled);
    }

    @Override
    public void setLeftDrawables(int resId) {
        // Puts the drawable on the left of the text only; the 0 values clear the other three
        // positions, and the size comes from the drawable's intrinsic bounds.
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setLeftDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setLeftTextSize(float size) {
        // TextView.setTextSize(float) treats the value as sp, e.g. 14 becomes 28 px at a scaled
        // density of 2.0.
        leftView.setTextSize(size);
    }

    @Override
    public void setLeftTextColor(int color) {
        leftView.setTextColor(color);
    }

    @Override
    public void setLeftTextColor(ColorStateList colors) {
        leftView.setTextColor(colors);
    }

    @Override
    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    @Override
    public void setLeftText(@StringRes int resId) {
        leftView.setText(resId);
    }

    @Override
    public void setLeftTextAppearance(@StyleRes int resId) {
        // API 23 added the resource-only setTextAppearance; earlier releases need the Context
        // variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            leftView.setTextAppearance(resId);
        } else {
            leftView.setTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setCenterTextAppearance(@StyleRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            centerView.setTextAppearance(resId);
        } else {
            centerView.setTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setRightTextAppearance(@StyleRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rightView.setTextAppearance(resId);
        } else {
            rightView.setTextAppearance(getContext(), resId);
        }
    }


    @Override
    public void setCenterEnabled(boolean enabled) {
        centerView.setEnabled(enabled);
    }

    @Override
    public void setCenterDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {

        centerView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setCenterTextSize(float size) {
        centerView.setTextSize(size);
    }

    @Override
    public void setCenterTextColor(int color) {
        centerView.setTextColor(color);
    }

    @Override
    public void setCenterTextColor(ColorStateList colors) {
        centerView.setTextColor(colors);
    }

    @Override
    public void setCenterText(CharSequence text) {
        centerView.setText(text);
    }

    @Override
    public void setCenterText(@StringRes int resId) {
        centerView.setText(resId);
    }

    @Override
    public void setRightClickListener(OnClickListener l) {
        rightView.setOnClickListener(l);
    }

    @Override
    public void setRightEnabled(boolean enabled) {
        rightView.setEnabled(enabled);
    }

    @Override
    public void setRightDrawables(int resId) {
        // Mirror of setLeftDrawables: the single drawable goes to the right of the text.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    @Override
    public void setRightDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setRightTextSize(float size) {
        rightView.setTextSize(size);
    }

    @Override
    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    @Override
    public void setRightTextColor(ColorStateList colors) {
        rightView.setTextColor(colors);
    }

    @Override
    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    @Override
    public void setRightText(@StringRes int resId) {
        rightView.setText(resId);
    }

    @Override
    public void setLeftViewVisibility(int visibility) {
        leftView.setVisibility(visibility);
    }

    @Override
    public void setCenterViewVisibility(int visibility) {
        centerView.setVisibility(visibility);
    }

    @Override
    public void setRightViewVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    @Override
    public void setLeftView(View view) {
        // The text slot is hidden with GONE rather than removed, so setLeftViewVisibility can
        // bring it back; each call adds another child, and earlier custom views stay.
        leftView.setVisibility(View.GONE);
        addCustomView(view, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setCenterView(View view) {
        centerView.setVisibility(View.GONE);
        addCustomView(view, Gravity.CENTER);
    }

    @Override
    public void setRightView(View view) {
        rightView.setVisibility(View.GONE);
        addCustomView(view, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void addCustomView(View view) {
        addCustomView(view, Gravity.CENTER);
    }

    @Override
    public void addCustomView(View view, int gravity) {
        // Existing layout params are used as they are, and the gravity argument is then ignored;
        // otherwise the view gets wrap-content width, full height and the given gravity, e.g.
        // RIGHT|CENTER_VERTICAL from setRightView.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            addView(view, layoutParams);
        } else {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.gravity = gravity;
            addView(view, params);
        }
    }

}
