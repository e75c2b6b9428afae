/*
 * Extends EditText so that a release on the right or left compound drawable is reported to a
 * listener. onTouchEvent checks the right drawable first, then the left, and only on ACTION_UP.
 * Each check needs both a registered listener and an existing drawable. A hit calls the listener
 * and consumes the event; every other event goes to EditText.
 */
package com.pritatec.o2o.mall.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class XEditText extends EditText {

    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    /**
     * These index getCompoundDrawables(), whose array is ordered left, top, right, bottom.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    /**
     * 左边图片监听
     */
    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

    /**
     * 右边图片监听
     */
    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }


    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A miss in both checks has no break, so it falls through to default and EditText
            // handles the release.
            case MotionEvent.ACTION_UP:
                if (null != mRightListener) {
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawableRight != null) {
                        // The right icon is checked first, so it wins where both hit areas
                        // overlap. The hit area is one drawable width back from getWidth().
                        if (event.getX() >= (getWidth() - drawableRight.getBounds()
                                .width())) {
                            // For a 600px-wide field with a 48px-wide icon, any release at x 552
                            // or more ends up here.
                            mRightListener.onDrawableRightClick(this);
                            break;
                        }
                    }
                }
                if (null != mLeftListener) {
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    if (drawableLeft != null) {
                        // The left hit area runs from x 0 to the drawable's width, so a 40px icon
                        // catches releases at x 40 or less.
                        if (event.getX() <= (drawableLeft.getBounds()
                                .width())) {
                            mLeftListener.onDrawableLeftClick(this);
                            break;
                        }
                    }
                }
            default:
                return super.onTouchEvent(event);
        }
        // Reached only after a listener was called. Returning true skips EditText's own handling
        // of that release.
        return true;
    }
}
