/*
 * Renders a channel page as a list of floors, where each ViewFloorItem's FloorStyle decides both
 * its layout and how it is filled. getLayoutId, getItemViewType and convert switch on the same
 * style, so a recycled view always matches the data bound to it. Styles other than the five
 * handled here fall back to the base layout and are left unfilled. The flag set through
 * setCateFlag reaches only the child-channel floor.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.ChannelLayout;
import com.pritatec.o2o.mall.views.ChannelNearShopLayout;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.FloorData;
import com.drabera.dj.libs.data.view.ViewFloorItem;

import java.util.List;

public class ChannelAdapter extends CommonAdapter<ViewFloorItem> {

    /**
     * Defaults to false; convert reads it on every child-channel bind, so it should be set before
     * the list is shown.
     */
    private boolean cateFlag;

    public ChannelAdapter(Context context, List<ViewFloorItem> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, ViewFloorItem item) {
        CodeMap.FloorStyle floorStyle = item.getFloorStyle();
        FloorData floorData = item.getFloorData();
        switch (floorStyle) {
            // Empty-result floor: hides the message view and shows a fixed hint that no nearby
            // merchant provides service.
            case NoData:
                holder.setVisible(R.id.message, false);
                holder.setText(R.id.hint, "附近无服务商家");
                break;

            case Banner:
                DJBannerViewV2 bannerView = holder.getView(R.id.bannerViewPager);
                bannerView.setObjectList(floorData.getFloorCellData());
                break;

            case Section:
                // The %s placeholder takes the shop total as returned, so a total of 12 shows
                // 附近商家12个 (12 shops nearby).
                holder.setText(R.id.shop_total, String.format("附近商家%s个", item.getShopTotal()));
                break;

            case ChildChannel:
                ChannelLayout cGV = holder.getView(R.id.channelLayout);
                cGV.setCateFlag(cateFlag);
                cGV.setData(floorData.getFloorCellData(), mContext);
                break;

            case NearShop:
                ChannelNearShopLayout nearShopLayout = holder.getView(R.id.nearShop);
                nearShopLayout.setData(item.getData());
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
            case NoData:
                id = R.layout.view_shop_home_abnormal;
                break;

            case Banner:
                id = R.layout.view_floor_bannel;
                break;

            case Section:
                id = R.layout.view_channel_section;
                break;

            case ChildChannel:
                id = R.layout.view_channel;
                break;

            case NearShop:
                id = R.layout.view_life_service_near_shop;
                break;

            default:
                // Unhandled styles get the base class's layout, and convert leaves them untouched.
                id = super.getLayoutId(position, item);
                break;
        }
        return id;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per FloorStyle constant; a ListView requires each style's getViewType to
        // fall between 0 and values().length - 1.
        return CodeMap.FloorStyle.values().length;
    }

    @Override
    public int getItemViewType(int position, ViewFloorItem item) {
        CodeMap.FloorStyle ftype = item.getFloorStyle();
        return ftype.getViewType();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ChannelAdapter setCateFlag(boolean cateFlag) {
        this.cateFlag = cateFlag;
        return this;
    }
}
