/*
 * Lists the shops where a coupon applies, showing each shop's logo through Glide with a default
 * placeholder, its name and its distance.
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
import com.drabera.dj.libs.data.response.ShopItem;

import java.util.List;

/**
 * 优惠券适用店铺列表
 */

public class SellerCouponStoreListAdapter extends CommonAdapter<ShopItem> {

    public SellerCouponStoreListAdapter(Context context, List<ShopItem> data) {
        super(context, data);
    }

    @Override
    public void convert(ViewHolder holder, ShopItem item) {
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(item.getImgUrl()))
                .placeholder(R.drawable.home_channel_item_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.iconView));
        holder.setText(R.id.titleView, item.getShopName());
        // The distance is printed as given with "m" appended, so 350 shows as "350m", without the
        // DJUtils.formatDistance step the promotion shop list uses.
        holder.setText(R.id.distanceView, String.format("%sm",item.getDistance()));
    }

    @Override
    public int getLayoutId(int position, ShopItem item) {
        return R.layout.list_item_seller_coupon_store;
    }
}
