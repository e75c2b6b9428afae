/*
 * Wraps a BGABanner in a FrameLayout to show an image carousel, either from floor cell records or
 * from plain image URLs. setObjectList and setStringList both call listIsEmpty first. That call
 * swaps in the single default drawable when the list is null or empty; otherwise each URL goes
 * through DJUtils.formatImageUrl and then to setBanner. The view is its own adapter and delegate:
 * fillBannerItem loads each URL with Glide using the placeholder and error resources from the
 * chained setters, and onBannerItemClick routes the tapped position through LaunchUtils using
 * mDataList. Set the placeholder and error resources before supplying data so the first items
 * filled use them.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGABannerUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装bga的banner显示
 */
public class DJBannerViewV2 extends FrameLayout implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {
    @BindView(R.id.banner_main_default)
    BGABanner bannerMainDefault;
    /**
     * Kept so listIsEmpty can build the default ImageView with BGABannerUtil outside the
     * constructor.
     */
    private Context context;
    /**
     * Only setObjectList fills this list. setStringList empties it, so clicks after that
     * do not route anywhere.
     */
    private List<FloorCellData> mDataList = CollectUtils.newArrayList();

    public DJBannerViewV2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DJBannerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DJBannerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Registers only the click delegate here; the adapter is attached later in setBanner, each
     * time real data arrives.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.banner_view_pager_default, this);
        ButterKnife.bind(this);
        this.context = context;
        bannerMainDefault.setDelegate(this);
    }

    /**
     * 判断传入的StringList是否为空, 如果为空 则显示默认图片
     *
     * @return
     */
    private boolean listIsEmpty(List list) {
        // This check has a side effect: on a null or empty list it shows the single default
        // drawable, and mDataList is emptied.
        boolean isEmpty = false;
        if (CollectUtils.isEmpty(list)) {
            mDataList.clear();
            List<View> views = new ArrayList<>();
            views.add(BGABannerUtil.getItemImageView(context, R.drawable.home_top_banner_default));
            bannerMainDefault.setData(views);
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * 显示轮播图
     *
     * @param dataList
     */
    public void setObjectList(List<FloorCellData> dataList) {
        // mDataList is filled in the same order as the URL list, so banner position N maps to cell
        // N; for example three cells give three URLs, and a tap on position 2 routes the third
        // cell.
        if (!listIsEmpty(dataList)) {
            mDataList.clear();
            mDataList.addAll(dataList);
            ArrayList<String> imgUrl = CollectUtils.newArrayList();
            imgUrl.clear();
            for (FloorCellData floorCellData : mDataList) {
                imgUrl.add(DJUtils.formatImageUrl(floorCellData.getImgUrl()));
            }
            setBanner(imgUrl);
        }
    }

    /**
     * 显示轮播图
     *
     * @param imgUrlList
     */
    public void setStringList(List<String> imgUrlList) {
        // mDataList is cleared even when the URL list is non-empty, because plain URLs carry no
        // routing data.
        if (!listIsEmpty(imgUrlList)) {
            mDataList.clear();
            ArrayList<String> imgUrl = CollectUtils.newArrayList();
            imgUrl.clear();
            for (String s : imgUrlList) {
                imgUrl.add(DJUtils.formatImageUrl(s));
            }
            setBanner(imgUrl);
        }
    }

    /**
     * 根据List<Url> 类型 设置轮播图
     *
     * @param imgUrl
     */
    private void setBanner(List<String> imgUrl) {
        // The adapter is set again on every call. Auto play is turned on only for two or more
        // images, so a single URL stays still.
        bannerMainDefault.setAdapter(this);
        bannerMainDefault.setAutoPlayAble(imgUrl.size() > 1);
        // The second argument is the tip list, passed as null, so no captions are shown.
        bannerMainDefault.setData(imgUrl, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The placeholder and error fields are read at each fill, so changing them affects only
        // items filled afterwards. DiskCacheStrategy.SOURCE makes Glide cache the original
        // downloaded data rather than resized copies.
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(placeholderSource)
                .error(errorSource)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The position is used directly as an index into mDataList, which lines up with the image
        // order set by setObjectList.
        if (CollectUtils.isNotEmpty(mDataList)){
            FloorCellData floorCellData = mDataList.get(position);
            LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
        }
    }

    private int placeholderSource;
    private int errorSource;

    /**
     * Returns this so the setters can be chained, for example
     * setPlaceholderSource(a).setErrorSource(b).
     */
    public DJBannerViewV2 setPlaceholderSource(int placeholderSource) {
        this.placeholderSource = placeholderSource;
        return this;
    }

    public DJBannerViewV2 setErrorSource(int errorSource) {
        this.errorSource = errorSource;
        return this;
    }
}
