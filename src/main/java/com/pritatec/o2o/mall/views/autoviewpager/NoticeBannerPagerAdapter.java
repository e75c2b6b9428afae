/*
 * Supplies the banner pages. Each page inflates an item layout holding one ImageView, loads the
 * BannerData image URL into it through Glide, and reports clicks as item clicks. In infinite-loop
 * mode getCount reports a large fixed count, and getPosition maps every pager position back onto
 * the list by remainder, so getView and the click handler both work with real list indexes. The
 * setters return the adapter, so calls can be chained after construction.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.ViewUtils;
import com.drabera.dj.libs.data.response.BannerData;

import java.util.List;

/**
 * 公告栏图片Adapter
 *
 */
public class NoticeBannerPagerAdapter extends RecyclingPagerAdapter {

    private Context                     context;
    private List<BannerData> dataList;
    private int                         size;
    private boolean                     isInfiniteLoop;
    private AdapterView.OnItemClickListener onItemClickListener;
    private int                         defaultImage;

    public NoticeBannerPagerAdapter(Context context, List<BannerData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.size = CollectUtils.getSize(dataList);
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // A list size of zero yields zero pages even in loop mode, so no page needs getPosition to
        // take a remainder by zero.
        if (CollectUtils.getSize(dataList) == 0) {
            return 0;
        }
        // Infinite loop
        return isInfiniteLoop ? 200000 : CollectUtils.getSize(dataList);
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // Example with three items in loop mode: pager position 7 maps to 7 % 3 = 1, the second
        // banner.
        return isInfiniteLoop ? position % CollectUtils.getSize(dataList) : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A null view means there is nothing to reuse, so a new item is inflated and its holder is
        // stored as the tag; a reused view gets its ImageView back from that tag without another
        // lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_floor_banner_item, container, false);
            holder.imageView = ViewUtils.getView(view, R.id.imageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BannerData bannerData = dataList.get(getPosition(position));
        // Zero means no default image was set, so the built-in banner placeholder is used instead.
        if(defaultImage != 0){
            Glide.with(context).load(DJUtils.formatImageUrl(bannerData.getImgUrl())).placeholder(defaultImage).into(holder.imageView);
        }else{
            Glide.with(context).load(DJUtils.formatImageUrl(bannerData.getImgUrl())).placeholder(R.drawable.home_top_banner_default).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets no parent, and the real list index is passed as both
                    // position and id; that index is computed at click time from the captured
                    // pager position.
                    onItemClickListener.onItemClick(null, v, getPosition(position), getPosition(position));
                }
            }
        });
        return view;
    }

    private static class ViewHolder {

        ImageView imageView;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public NoticeBannerPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public NoticeBannerPagerAdapter setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public NoticeBannerPagerAdapter setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
        return this;
    }
}
