/*
 * Pages through a list of drawable resource ids, one full-size ImageView per page, and reuses
 * recycled views.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页Adapter：每页一张全屏图片。
 */
public class GuideViewAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<Integer> imageIdList;

    public GuideViewAdapter(Context context, List<Integer> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
    }

    @Override
    public int getCount() {
        return imageIdList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // Every view this adapter creates is an ImageView, so a recycled convertView always is
        // one.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Layout params and scale type are set only when the view is created; the image is set on
        // every call, because a reused view still shows an older page.
        imageView.setImageResource(imageIdList.get(position));
        return imageView;
    }
}
