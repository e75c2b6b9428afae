/*
 * Renders a page as a stack of floors, where each ViewFloorItem's FloorStyle chooses the layout in
 * getLayoutId, the view type in getItemViewType and the binding in convert. Most floors pass
 * floorData.getFloorCellData() to a custom layout view. The section floor instead loads its icon
 * with Glide and shows a title, and the notice floor uses getBannerData. The S004 floor also
 * receives the Fragment given to the constructor. HomePageHint has a layout but no binding case,
 * so it appears as inflated, and unknown styles fall back to the base layout.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.views.DJSkillView;
import com.pritatec.o2o.mall.views.FloorChannelLayout;
import com.pritatec.o2o.mall.views.FloorPromotionLayout;
import com.pritatec.o2o.mall.views.FloorRecommendLayout;
import com.pritatec.o2o.mall.views.autoviewpager.DJNoticeBannerView;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.FloorData;
import com.drabera.dj.libs.data.view.ViewFloorItem;

import java.util.List;

public class FloorAdapter extends CommonAdapter<ViewFloorItem> {
    /**传给秒杀楼层视图的Fragment*/
    private Fragment fragment;

    /**
     * The fragment is stored only so it can be handed to the S004 floor's view.
     */
    public FloorAdapter(Context context, List<ViewFloorItem> datas,Fragment fragment) {
        super(context, datas);
        this.fragment = fragment;
    }

    /**
     * Each case looks up views by ids from the layout chosen for the same style in getLayoutId, so
     * both switches must be changed together.
     */
    @Override
    public void convert(ViewHolder holder, ViewFloorItem item) {
        CodeMap.FloorStyle floorStyle = item.getFloorStyle();
        FloorData floorData = item.getFloorData();
        switch (floorStyle) {
            case Section:
                // DiskCacheStrategy.SOURCE caches the original downloaded image rather than
                // resized copies.
                Glide.with(mContext)
                        .load(DJUtils.formatImageUrl(floorData.getFloorIcon()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) holder.getView(R.id.iconView));
                holder.setText(R.id.floorTitleView, floorData.getFloorTitle());
                // The accessory arrow appears only when the floor has a link target; isNoneBlank
                // with one argument is false for null, empty or whitespace-only text.
                holder.setVisible(R.id.accessoryView, StringUtils.isNoneBlank(floorData.getTo()));
                break;

            case Banner:
                DJBannerViewV2 bannerView = holder.getView(R.id.bannerViewPager);
                // Banner and coupon floors show the same default image both while loading and when
                // loading fails.
                bannerView.setPlaceholderSource(R.drawable.home_top_banner_default);
                bannerView.setErrorSource(R.drawable.home_top_banner_default);
                bannerView.setObjectList(floorData.getFloorCellData());
                break;

            case Channel:
                FloorChannelLayout cGV = holder.getView(R.id.channelLayout);
                cGV.setData(floorData.getFloorCellData());
                break;

            case Promotion:
                FloorPromotionLayout promotionLayout = holder.getView(R.id.promotionLayout);
                promotionLayout.setData(floorData.getFloorCellData());
                break;

            case Recommend:
                FloorRecommendLayout recommendLayout = holder.getView(R.id.recommendLayout);
                recommendLayout.setData(floorData.getFloorCellData());
                break;

            case NearbyCoupon:
                DJBannerViewV2 sellerCouponView = holder.getView(R.id.sellerCouponViewPager);
                sellerCouponView.setPlaceholderSource(R.drawable.home_top_banner_default);
                sellerCouponView.setErrorSource(R.drawable.home_top_banner_default);
                sellerCouponView.setObjectList(floorData.getFloorCellData());
                break;
            case S004:
                DJSkillView skillView = holder.getView(R.id.sKillView);
                skillView.setData(floorData.getFloorCellData(),fragment);
                break;

            case RecommendSection:
                holder.setText(R.id.floorTitleView, floorData.getFloorTitle());
                break;

            case NoticeBanner:
                // Uses the id bannerViewPager again but casts to a different view class; this
                // holds only because the id is looked up in this style's own layout.
                DJNoticeBannerView noticeBannerView = holder.getView(R.id.bannerViewPager);
                noticeBannerView.setDataList(floorData.getBannerData());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId(int position, ViewFloorItem item) {
        CodeMap.FloorStyle floorStyle = item.getFloorStyle();
        int id;
        switch (floorStyle) {
            case Section:
                id = R.layout.view_floor_section;
                break;

            case Banner:
                id = R.layout.view_floor_bannel_v2;
                break;

            case Channel:
                id = R.layout.view_floor_channel;
                break;

            case Promotion:
                id = R.layout.view_floor_promotion;
                break;

            case Recommend:
                id = R.layout.view_floor_recommend;
                break;

            case NearbyCoupon:
                id = R.layout.view_floor_seller_coupon;
                break;
            case S004:
                id = R.layout.view_floor_new_skill;
                break;
            case RecommendSection:
                id = R.layout.view_floor_recommend_section;
                break;
            case NoticeBanner:
                id = R.layout.view_floor_notice_banner;
                break;
            // Layout only: convert has no case for this style, so the view keeps its inflated
            // content.
            case HomePageHint:
                id = R.layout.view_home_page_bottom_hint;
                break;

            default:
                id = super.getLayoutId(position, item);
                break;
        }
        return id;
    }

    /**
     * One view type per FloorStyle constant; a ListView requires each style's getViewType to fall
     * between 0 and values().length - 1.
     */
    @Override
    public int getViewTypeCount() {
        return CodeMap.FloorStyle.values().length;
    }

    @Override
    public int getItemViewType(int position, ViewFloorItem item) {
        CodeMap.FloorStyle ftype = item.getFloorStyle();
        return ftype.getViewType();
    }
}
