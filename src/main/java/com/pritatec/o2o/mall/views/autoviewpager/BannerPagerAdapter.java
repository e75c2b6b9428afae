/*
 * Supplies banner pages to a pager from a list of FloorCellData, loading each item's image with
 * Glide into a recycled view. With the infinite loop on, the count becomes a large fixed number
 * and each page position is folded back onto the list by modulo, so the items repeat. With it off,
 * pages map one to one onto the list. Taps on an image go to an optional
 * AdapterView.OnItemClickListener with the folded list index. The fluent setters return the
 * adapter so they can be chained after construction.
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
import com.drabera.dj.libs.data.response.FloorCellData;

import java.util.List;

public class BannerPagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private int size;
    private boolean isInfiniteLoop;
    private List<FloorCellData> dataList;
    private AdapterView.OnItemClickListener onItemClickListener;
    private int defaultImage;

    public BannerPagerAdapter(Context context, List<FloorCellData> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Captured once at construction; getCount and getPosition ask for the list size afresh
        // instead.
        this.size = CollectUtils.getSize(dataList);
        isInfiniteLoop = false;
    }

    /**
     * A null or empty list gives 0 pages whatever the loop flag. Otherwise there are 200000 pages
     * when looping (3 items repeat as 0,1,2,0,...) and exactly the list size when not.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return CollectUtils.getSize(dataList) == 0 ? 0 : isInfiniteLoop ? 200000 : CollectUtils.getSize(dataList);
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // Reached only for a non-empty list, since getCount returns 0 otherwise. For example,
        // position 100001 with 3 items gives 100001 % 3 = 2.
        return isInfiniteLoop ? position % CollectUtils.getSize(dataList) : position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup container) {
        final ViewHolder holder;
        // A null view means nothing to recycle, so a new item is inflated and its holder stored as
        // the tag; a recycled view gives its holder back through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_floor_banner_item, container, false);
            holder.imageView = ViewUtils.getView(view, R.id.imageView);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        FloorCellData floorData = dataList.get(getPosition(position));
        // Zero means no custom placeholder was set, so the built-in banner default shows while the
        // image loads.
        if (defaultImage != 0){
            Glide.with(context).load(DJUtils.formatImageUrl(floorData.getImgUrl())).placeholder(defaultImage).into(holder.imageView);
        }else {
            Glide.with(context).load(DJUtils.formatImageUrl(floorData.getImgUrl())).placeholder(R.drawable.home_top_banner_default).into(holder.imageView);
        }

        // A fresh listener is set each time, because a recycled view may have served another
        // position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // There is no AdapterView here, so parent is null and both position and id
                    // carry the folded list index.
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
    public BannerPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * @return the onItemClickListener
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * @param onItemClickListener the onItemClickListener to set
     */
    public BannerPagerAdapter setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    /**
     * Takes a drawable resource id; 0 brings back the built-in placeholder.
     */
    public BannerPagerAdapter setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
        return this;
    }
}
