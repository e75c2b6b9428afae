/*
 * Shows a guide as a non-looping pager of pages built from a list of integers, with a dot
 * indicator, a skip view and a continue view. init inflates and binds the views and registers a
 * page listener. setDataList installs a new GuideViewAdapter and starts at page 0. On the last
 * page, the listener fades in the continue view and fades out the indicator and the skip view.
 * Leaving the last page restores them, animating only the views whose visibility actually changes.
 * Callers attach the skip and continue actions through the two listener setters after
 * construction.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.CollectUtils;

import java.util.List;

public class GuideView extends FrameLayout {


    @BindView(R.id.autoScrollViewPager)
    ViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.jumpView)
    View jumpView;
    @BindView(R.id.goNextView)
    View goNextView;

    /**
     * The list last applied. A call with the same object is ignored, and the list's size decides
     * which page counts as the last.
     */
    private List<Integer> mDataList;

    private GuideViewAdapter mGuideAdapter;

    public GuideView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public GuideView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GuideView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.guide_view, this);
        ButterKnife.bind(this);
        autoScrollViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public void setOnClickJumpView(OnClickListener listener) {
        // The null check covers a call made before binding has filled the view.
        if (jumpView != null) {
            jumpView.setOnClickListener(listener);
        }
    }

    public void setOnClickGoNow(OnClickListener listener) {
        if (goNextView != null) {
            goNextView.setOnClickListener(listener);
        }
    }


    /**
     * 设置dataList
     */
    public void setDataList(List<Integer> dataList) {
        // A null or empty list hides the pager and indicator; jumpView and goNextView keep their
        // current state.
        if (CollectUtils.isEmpty(dataList)) {
            this.mDataList = null;
            autoScrollViewPager.setVisibility(INVISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectUtils.isNotEmpty(dataList) && this.mDataList != dataList) {
            this.mDataList = dataList;
            autoScrollViewPager.setVisibility(VISIBLE);

            //init adapter
            mGuideAdapter = new GuideViewAdapter(getContext(), mDataList);
            autoScrollViewPager.setAdapter(mGuideAdapter);
            int size = CollectUtils.getSize(mDataList);
            //set current position
            autoScrollViewPager.setCurrentItem(0);
            //init indicator
            indicatorView.initView(size, R.drawable.indicator_dot_selector);
            //update
            mGuideAdapter.notifyDataSetChanged();

            // A single page needs no indicator, so it stays hidden.
            if (size <= 1) {
                indicatorView.setVisibility(View.GONE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.initView(size, R.drawable.indicator_dot_selector);
            }

        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (indicatorView != null && CollectUtils.getSize(mDataList) > 0) {
                // No modulo is needed because this pager does not loop, so the position is already
                // the list index.
                indicatorView.setItemSelected(position);
            }


            // The size check keeps an empty list from treating index -1 as the last page.
            if (position == CollectUtils.getSize(mDataList) - 1 && CollectUtils.getSize(mDataList) > 0) {
                goNextView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_in));
                goNextView.setVisibility(VISIBLE);
                indicatorView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_out));
                indicatorView.setVisibility(GONE);
                jumpView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_out));
                jumpView.setVisibility(GONE);
            } else {

                // Each view is animated only if its visibility differs, so moving between pages
                // that are not the last does not replay the fades.
                if (goNextView.getVisibility() != GONE) {
                    goNextView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_out));
                    goNextView.setVisibility(GONE);
                }
                if (indicatorView.getVisibility() != VISIBLE) {
                    indicatorView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_in));
                    indicatorView.setVisibility(VISIBLE);
                }
                if (jumpView.getVisibility() != VISIBLE) {
                    jumpView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_in));
                    jumpView.setVisibility(VISIBLE);
                }
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
