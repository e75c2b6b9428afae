/*
 * ViewPager turned by a Runnable that reposts itself on a main-looper Handler. startAutoScroll and
 * stopAutoScroll post or cancel that Runnable and set isAutoScroll. dispatchTouchEvent reads
 * isAutoScroll to decide whether a touch-down should pause scrolling. canScrollByTouch controls
 * both swiping and this pause logic.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动翻页的ViewPager：每 interval 毫秒翻到下一页；手指按下时暂停，抬起后继续。
 */
public class AutoScrollViewPager extends ViewPager {

    /** 到最后一页后不动 */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    /** 到最后一页后回到第一页 */
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    /**
     * Delay between page turns, in milliseconds; a change through setInterval takes effect from
     * the next posting.
     */
    private long interval = 1500;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean isAutoScroll = false;
    /**
     * Set only when a touch paused an active auto-scroll, so lifting the finger restarts only what
     * the touch stopped.
     */
    private boolean isStopByTouch = false;
    private boolean canScrollByTouch = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The Runnable reposts itself even when scrollOnce did nothing, so in NONE mode the
            // loop keeps running at the last page.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing any pending post first keeps repeated calls from starting a second loop.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    /**
     * false 时不响应手指滑动（只有一页时）。
     */
    public void setCanScrollByTouch(boolean canScrollByTouch) {
        this.canScrollByTouch = canScrollByTouch;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, or with zero or one page, there is nowhere to scroll to.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            // Example: with 3 pages and the current index at 2, next is 3, so cycle mode jumps to
            // 0 without animation.
            setCurrentItem(0, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent makes the pager ignore swipes when touch
        // scrolling is off.
        return canScrollByTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canScrollByTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollByTouch && super.onTouchEvent(ev);
    }
}
