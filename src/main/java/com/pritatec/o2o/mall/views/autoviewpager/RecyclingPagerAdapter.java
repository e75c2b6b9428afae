/*
 * PagerAdapter that keeps views removed by destroyItem in a scrap list and hands them back to
 * getView from instantiateItem. Because instantiateItem returns the page view itself,
 * isViewFromObject compares by identity.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用页面View的PagerAdapter：移除的页面View交给下一个getView作为convertView。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> scrapViews = new ArrayList<>();

    @Override
    public void notifyDataSetChanged() {
        // Scrapped views are dropped so that views built for the old data are not reused.
        scrapViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes the most recently scrapped view, or null when the list is empty.
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 返回 position 页的View，convertView 不为空时可复用。
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
