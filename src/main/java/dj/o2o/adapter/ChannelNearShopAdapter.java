/*
 * Binds each nearby-shop row: a logo loaded with Glide, the shop name, the monthly order count,
 * and a label. The label is either a life-service channel title on a yellow badge or the shop's
 * distance in red. Which label appears depends on the static hasChildChannel flag together with
 * the shop's isLifeService().
 */
package dj.o2o.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.ShopItem;

import java.util.List;

public class ChannelNearShopAdapter extends CommonAdapter<ShopItem> {


    public ChannelNearShopAdapter(Context context, List<ShopItem> datas) {
        super(context, datas);
    }

    /**
     * Static, so one value is shared by every instance of this adapter; rows already shown keep
     * their label until they are bound again.
     */
    public static boolean hasChildChannel;

    @Override
    public void convert(ViewHolder holder, final ShopItem item) {
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(item.getImgUrl()))
                .placeholder(R.drawable.ic_dj_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.iconView));
        holder.setText(R.id.titleView, item.getShopName());
        // For example, a monthly volume of 35 renders as 月售35单 (35 orders this month).
        holder.setText(R.id.tv_month_salesvolume, String.format("月售%d单", item.getSalesVolumeOfMonth()));
        if(hasChildChannel && item.isLifeService()){
            holder.setText(R.id.channelTitle, item.getLifeChannelTitle());
            holder.setBackgroundRes(R.id.channelTitle, R.drawable.bg_yellow);
            holder.setTextColor(R.id.channelTitle, Utils.getColor(R.color.black));
        }else{
            // Both branches set background, text and color because a row view may be reused for a
            // shop that takes the other branch; a resource id of 0 removes the badge background.
            holder.setBackgroundRes(R.id.channelTitle, 0);
            holder.setText(R.id.channelTitle, DJUtils.formatDistance(item.getDistance()));
            holder.setTextColor(R.id.channelTitle, Utils.getColor(R.color.red));
            holder.setTextSize(R.id.channelTitle, 14);
        }
    }

    @Override
    public int getLayoutId(int position, ShopItem item) {
        return R.layout.channel_near_shop_item;
    }
}
