/*
 * Shows a self-scrolling, looping banner of BannerData with a dot indicator, or a default image
 * when the list is empty. init inflates the layout, binds the pager, indicator and default view,
 * and registers a page listener that keeps the indicator on the position modulo the list size.
 * setDataList rebuilds the adapter only for a new non-empty list. It starts on the first item near
 * the middle of the looping range and enables auto and touch scrolling only with two or more
 * items. A tapped page reaches onItemClick, which routes through LaunchUtils using that item's
 * target. setDefaultImage must be called before setDataList to affect the adapter built there.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.BannerData;

import java.util.List;

public class DJNoticeBannerView extends FrameLayout implements AdapterView.OnItemClickListener {


    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.defaultView)
    ImageView defaultView;

    /**
     * Holds the list last applied; it is compared by reference, so passing the same list object
     * again does nothing.
     */
    private List<BannerData> mDataList;

    private NoticeBannerPagerAdapter mNoticeBannerPagerAdapter;
    /**
     * Drawable id handed to each new adapter as its placeholder; 0 leaves the adapter's own
     * default.
     */
    private int defaultImage;

    public DJNoticeBannerView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public DJNoticeBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DJNoticeBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.banner_view_pager, this);
        // Must follow inflate, because binding looks up views that inflate adds to this layout.
        ButterKnife.bind(this);
        autoScrollViewPager.addOnPageChangeListener(new MyOnPageChangeListener());

    }


    /**
     * set data list
     */
    public void setDataList(List<BannerData> dataList) {
        // A null or empty list stops scrolling and shows the default image in place of the pager
        // and indicator.
        if (CollectUtils.isEmpty(dataList)){
            this.mDataList = null;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(INVISIBLE);

            defaultView.setVisibility(VISIBLE);

            indicatorView.setVisibility(GONE);

        }else if (CollectUtils.isNotEmpty(dataList) &&this.mDataList != dataList) {
            this.mDataList = dataList;
            // Auto scroll is stopped before the adapter is swapped, and it is restarted below only
            // when there is more than one item.
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(INVISIBLE);
            autoScrollViewPager.setVisibility(VISIBLE);

            //init adapter
            mNoticeBannerPagerAdapter = new NoticeBannerPagerAdapter(getContext(), mDataList).setInfiniteLoop(true);
            mNoticeBannerPagerAdapter.setDefaultImage(defaultImage);
            mNoticeBannerPagerAdapter.setOnItemClickListener(this);
            autoScrollViewPager.setInterval(3000);
            autoScrollViewPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
            autoScrollViewPager.setAdapter(mNoticeBannerPagerAdapter);
            // The start item is 100000 rounded down to a multiple of size. With 3 items, 100000 %
            // 3 = 1 gives 99999, whose remainder by 3 is 0, so the first item shows with room to
            // scroll backwards.
            int size = CollectUtils.getSize(mDataList);
            //set current position
            autoScrollViewPager.setCurrentItem(100000 - 100000 % size);
            //init indicator
            indicatorView.initView(size, R.drawable.indicator_dot_selector);
            //update
            mNoticeBannerPagerAdapter.notifyDataSetChanged();

            // A single item cannot loop visibly, so the indicator is hidden and both auto and
            // touch scrolling are turned off.
            if (size <= 1) {
                indicatorView.setVisibility(View.GONE);

                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setCanScrollByTouch(false);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.initView(size, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setCanScrollByTouch(true);
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into mDataList, so the adapter has to report the
        // folded list index rather than the raw pager position.
        BannerData bannerData = mDataList.get(position);
        LaunchUtils.router(getContext(), bannerData.getTo(), bannerData);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The size guard covers a cleared list, where the modulo below would divide by zero.
            if (indicatorView != null && CollectUtils.getSize(mDataList) > 0) {
                indicatorView.setItemSelected(position % CollectUtils.getSize(mDataList));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

   public int getDefaultImage() {
        return defaultImage;
    }

    /**
     * Returns this for chaining; it affects only adapters built by later setDataList calls.
     */
    public DJNoticeBannerView setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
        return this;
    }
}
