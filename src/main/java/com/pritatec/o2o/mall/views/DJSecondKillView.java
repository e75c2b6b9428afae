/*
 * Shows a flash-sale floor as an endlessly looping, auto-scrolling pager of floor cells, with a
 * dot indicator and a countdown label. setData stores the hosting fragment, rebuilds the pager
 * through setDataList, then starts the countdown from the cells' SecKill data. The page listener
 * folds the large pager position back to a list index for the indicator. onItemClick routes the
 * tapped cell through LaunchUtils. When the countdown finishes, onEnd notifies the fragment if it
 * is a HomeFloorFragment.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.views.autoviewpager.AutoScrollViewPager;
import com.pritatec.o2o.mall.views.autoviewpager.BannerPagerAdapter;
import com.pritatec.o2o.mall.views.autoviewpager.IndicatorView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import dj.o2o.main.HomeFloorFragment;

import java.util.List;

public class DJSecondKillView extends FrameLayout implements AdapterView.OnItemClickListener, CountdownView.OnCountdownEndListener {
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.defaultView)
    ImageView defaultView;
    @BindView(R.id.timeRemainName)
    TextView timeRemainName;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    private BannerPagerAdapter mBannerPagerAdapter;
    private List<FloorCellData> mDataList;

    /**
     * Held only so onEnd can tell the hosting fragment that the countdown has finished.
     */
    private Fragment fragment;

    public DJSecondKillView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DJSecondKillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DJSecondKillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.second_kill_view_pager, this);
        ButterKnife.bind(this);
        autoScrollViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public void setData(List<FloorCellData> datas, Fragment fragment) {
        this.fragment = fragment;
        setDataList(datas);
        // Each cell overwrites the label and restarts the countdown, so the last cell in the list
        // decides what is shown. For example, cells with remaining times 60 and 30 leave the
        // countdown started from 30.
        for (FloorCellData data : datas) {
            timeRemainName.setText(data.getSecKill().getTimeRemainName());
            countdownView.start(data.getSecKill().getTimeRemain());
            countdownView.setOnCountdownEndListener(this);
        }
    }

    public void setDataList(List<FloorCellData> dataList) {
        // For a null or empty list, mDataList is set to null so the page listener sees size 0 and
        // leaves the indicator alone. The pager is hidden and stopped, and the default image takes
        // its place.
        if (CollectUtils.isEmpty(dataList)) {
            mDataList = null;
            autoScrollViewPager.stopAutoScroll();
            autoScrollViewPager.setVisibility(View.INVISIBLE);
            defaultView.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(GONE);
        } else if (CollectUtils.isNotEmpty(dataList) && mDataList != dataList) {
            // 改变同一个对象, 不设置数据
            mDataList = dataList;
            // Auto scroll is stopped here and restarted below only when there are at least two
            // cells.
            autoScrollViewPager.stopAutoScroll();
            defaultView.setVisibility(View.INVISIBLE);
            autoScrollViewPager.setVisibility(View.VISIBLE);
            // ===================================实例化BannerPageradapter=================================== //
            mBannerPagerAdapter = new BannerPagerAdapter(getContext(), mDataList).setInfiniteLoop(true);
            int defaultImage = R.drawable.ic_second_kill_home_defaul;
            mBannerPagerAdapter.setDefaultImage(defaultImage);
            mBannerPagerAdapter.setOnItemClickListener(this);
            //===================================设置AutoScrollViewPager滚动时间和适配器=================================== //
            autoScrollViewPager.setInterval(3000);
            // Cycle mode makes the pager wrap around at its border instead of stopping.
            autoScrollViewPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
            autoScrollViewPager.setAdapter(mBannerPagerAdapter);
            //===================================设置初始Item位置=================================== //
            int size = CollectUtils.getSize(mDataList);
            // Starts at the largest multiple of size not above 100000, so position % size is 0:
            // the first cell shows, with room to swipe backward. For example, size 3 gives 100000
            // - 1 = 99999. Size is at least 1 in this branch, so the modulo never divides by zero.
            int mPositionZero = 100000 - 100000 % size;
            autoScrollViewPager.setCurrentItem(mPositionZero);
            indicatorView.initView(size, R.drawable.indicator_dot_selector);
            mBannerPagerAdapter.notifyDataSetChanged();
            // With a single cell the indicator is hidden and scrolling is disabled, both automatic
            // and by touch, so the looping adapter does not let the user swipe through copies of
            // one item.
            if (size <= 1) {
                indicatorView.setVisibility(GONE);
                autoScrollViewPager.stopAutoScroll();
                autoScrollViewPager.setCanScrollByTouch(false);
            } else {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.initView(size, R.drawable.indicator_dot_selector);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setCanScrollByTouch(true);
            }
        }

    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The pager position is reduced modulo the list size to pick the dot. For example,
            // size 3 and position 100001 select dot 2. The size check covers the state before any
            // data and after an empty list.
            if (indicatorView != null && CollectUtils.getSize(mDataList) > 0) {
                indicatorView.setItemSelected(position % CollectUtils.getSize(mDataList));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as the mDataList index.
        FloorCellData floorCellData = mDataList.get(position);
        LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
    }

    @Override
    public void onEnd(CountdownView cv) {
        // instanceof is false for a null fragment, so nothing happens if setData was never called.
        if (fragment instanceof HomeFloorFragment) {
            ((HomeFloorFragment) fragment).countdownEnd();
        }
    }
}
