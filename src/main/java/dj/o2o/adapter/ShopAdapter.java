/*
 * Fills one shop row in a list: Glide loads the logo from a URL formatted by DJUtils, and the
 * outlet name, an optional free-shipping line and the full address are written into the row's text
 * views.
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
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.view.ViewShopItem;

import java.util.List;

/**
 * 店铺列表Adapter
 * 需要显示的店铺信息：name, logoUrl, freeShipping, fullAddress,
 *
 */

public class ShopAdapter extends CommonAdapter<ViewShopItem> {

    public ShopAdapter(Context context, List<ViewShopItem> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ViewShopItem shop) {
        //店铺logo
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(shop.getLogoUrl()))
                .placeholder(R.drawable.ic_dj_launcher)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.iconView));
        //店铺名称
        holder.setText(R.id.titleView, shop.getOutletName());
        //店铺简介
        String freeShipping = StringUtils.trimToEmpty(shop.getFreeShipping());
        // The value was trimmed to empty first, so null and whitespace both count as blank; e.g. "
        // 50 " becomes "50" and is inserted into the shop_ad_info string, while null gives an
        // empty info line.
        if (StringUtils.isNotBlank(freeShipping)) {
            String adInfo = Utils.getString(R.string.shop_ad_info, freeShipping);
            holder.setText(R.id.infoView, adInfo);
        } else {
            // The text is cleared rather than left alone, so an info view bound before does not
            // keep old text.
            holder.setText(R.id.infoView, "");
        }
        //店铺地址
        holder.setText(R.id.addressView, shop.getFullAddress());
    }

    @Override
    public int getLayoutId(int position, ViewShopItem item) {
        return R.layout.view_shop_item;
    }
}
