/*
 * Binds a grid of limited products for a shop. bindLayout gives type 1 the product card layout and
 * type 2 the bottom hint, and bindData fills only product cards, using the item's
 * LimitedProductItem. A card shows an image, name, struck-through market price, sale price, ad
 * word and a cart button enabled by stock. A tap on the button calls addCart on the host when it
 * is a ShopLimitedBuyActivityV2.
 */
package dj.o2o.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.recyclerview.BaseViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.data.response.LimitedProductItem;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.shop.ShopLimitedBuyActivityV2;

import java.util.List;

public class ShopLimitedProductGridAdapterV2 extends
        RecyclerViewAdapter<ViewShopHomePageItem> {

    /**
     * The host Activity, used for Glide, for price formatting and for the host check in the cart
     * listener.
     */
    private Activity context;

    public ShopLimitedProductGridAdapterV2(Activity context,
                                           List<ViewShopHomePageItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public int bindLayout(ViewShopHomePageItem item) {
        int layoutId = 0;
        switch (item.getType()) {
            case 1:
                layoutId = R.layout.view_shop_home_activiy_item;
                break;
            case 2:
                layoutId = R.layout.view_home_page_bottom_hint;
                break;
            default:
                // Any other type yields 1, which matches no layout case in bindData, so such rows
                // get no data.
                layoutId = 1;
                break;
        }
        return layoutId;
    }

    @Override
    public void bindData(BaseViewHolder holder, ViewShopHomePageItem item,
                         int layoutId) {

        // Only the product card layout is filled; the bottom hint is left as inflated.
        switch (layoutId) {
            // 内容区域
            case R.layout.view_shop_home_activiy_item:

                final LimitedProductItem product = item.getLimitedProductRow();
                // A null limited product leaves the card's views untouched.
                if (product != null) {
                    // 图片
                    Glide.with(context)
                            .load(DJUtils.formatImageUrl(product.getImgUrl()))
                            .placeholder(R.drawable.ic_default_loading)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into((ImageView) holder.getView(R.id.iv_pic));

                    // 标题
                    holder.setText(R.id.tv_prodName, product.getProductName());
                    // 原价
                    TextView markerPrice = (TextView) holder
                            .getView(R.id.tv_markerPrice);
                    // The market price is converted with doubleValue() for the formatter and drawn
                    // struck through as the original price.
                    markerPrice.setText(DJUtils.formatMoney(product
                            .getMarketPrice().doubleValue()));
                    markerPrice.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG);

                    // 商品售价
                    TextView finalPricesView = (TextView) holder
                            .getView(R.id.tv_salePrice);
                    // The sale price is converted the same way and set as a SPANNABLE buffer so
                    // spans can be added later.
                    String finalPrice = DJUtils.formatMoneySmallDecimal(
                            product.getPrice().doubleValue(), context);
                    finalPricesView.setText(finalPrice,
                            TextView.BufferType.SPANNABLE);
                    // 营销语言
                    holder.setText(R.id.tv_promotion, product.getAdword());

                    // 添加到购物车
                    final ImageView cartView = (ImageView) holder
                            .getView(R.id.addCartView);
                    // Stock of 0 or below disables the button and swaps its icon, so the listener
                    // below is not reached for sold-out items; positive stock enables it again.
                    if (Integer.valueOf(product.getStock()) <= 0) {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_enable);
                        cartView.setEnabled(false);
                    } else {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_normal);
                        cartView.setEnabled(true);
                    }
                    holder.setOnClickListener(R.id.addCartView,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Taps are ignored when the host is any other activity.
                                    if (context instanceof ShopLimitedBuyActivityV2) {
                                        ((ShopLimitedBuyActivityV2) context)
                                                .addCart(product.getProductId(), cartView);
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
