/*
 * Renders a shop promotion page as a list of mixed rows. bindLayout maps each item's type to a
 * layout (0 head, 1 product, 2 bottom hint, 3 abnormal message), and bindData switches on that
 * layout ID to fill it. Product rows show an image, name, struck-through market price, sale price,
 * ad word and a cart button. Head rows show a title and a badge picked from the promotion tag, and
 * abnormal rows show a message. Cart taps go to the hosting activity when it is a
 * ShopHomeActivityV3.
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
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.ProductListBean;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.shop.ShopHomeActivityV3;

import java.util.List;

public class ShopHomeActivityAdapter extends RecyclerViewAdapter<ViewShopHomePageItem> {

    /**
     * Held as an Activity so that Glide and the price formatter receive it and the cart listener
     * can test its concrete type.
     */
    private Activity context;

    public ShopHomeActivityAdapter(Activity context, List<ViewShopHomePageItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public int bindLayout(ViewShopHomePageItem item) {
        // Stays 0 for any type outside 0 to 3, and no case in bindData matches 0.
        int layoutId = 0;
        switch (item.getType()) {
            case 0:
                layoutId = R.layout.view_shop_home_activity_head;
                break;
            case 1:
                layoutId = R.layout.view_shop_home_activiy_item;
                break;
            case 2:
                layoutId = R.layout.view_home_page_bottom_hint;
                break;
            case 3:
                layoutId = R.layout.view_shop_home_abnormal;
                break;
            default:
                break;
        }
        return layoutId;
    }

    @Override
    public void bindData(BaseViewHolder holder, ViewShopHomePageItem item, int layoutId) {

        // Bottom-hint rows and unknown layouts fall to default and get no data, so they show only
        // what their layout holds.
        switch (layoutId) {
            //内容区域
            case R.layout.view_shop_home_activiy_item:

                final ProductListBean product = item.getProductListBean();
                // With a null product bean, none of the row's views are touched.
                if (product != null) {
                    //图片
                    Glide.with(context)
                            .load(DJUtils.formatImageUrl(product.getImgUrl()))
                            .placeholder(R.drawable.ic_default_loading)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into((ImageView) holder.getView(R.id.iv_pic));

                    //标题
                    holder.setText(R.id.tv_prodName, product.getProductName());
                    //原价
                    TextView markerPrice = (TextView) holder.getView(R.id.tv_markerPrice);
                    markerPrice.setText(DJUtils.formatMoney(product.getMarketPrice()));
                    // Strike-through marks the market price as the original price shown beside the
                    // sale price.
                    markerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    //商品售价
                    TextView finalPricesView = (TextView) holder.getView(R.id.tv_salePrice);
                    String finalPrice = DJUtils.formatMoneySmallDecimal(product.getPrice(), context);
                    // SPANNABLE keeps the text in a Spannable buffer so that styling spans can be
                    // attached to it later.
                    finalPricesView.setText(finalPrice, TextView.BufferType.SPANNABLE);
                    //营销语言
                    holder.setText(R.id.tv_promotion, product.getAdword());

                    //添加到购物车
                    final ImageView cartView = (ImageView) holder.getView(R.id.addCartView);
                    // A stock of 0 or below shows the alternate cart icon and disables the button.
                    // A disabled view does not fire the click listener set below, so only items
                    // with stock reach addCart.
                    if (Integer.valueOf(product.getStock()) <= 0) {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_enable);
                        cartView.setEnabled(false);
                    } else {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_normal);
                        cartView.setEnabled(true);
                    }
                    // product and cartView are final so the listener can capture them; a host
                    // activity of any other class makes the tap do nothing.
                    holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof ShopHomeActivityV3) {
                                ((ShopHomeActivityV3) context).addCart(product.getProductId(), cartView);
                            }
                        }
                    });
                }
                break;
            case R.layout.view_shop_home_activity_head:
                holder.setText(R.id.activityWord, item.getHeadName());
                ImageView activityName = (ImageView) holder.getView(R.id.activityName);
                // The lookup is checked first because switching on a null enum throws
                // NullPointerException; tags with no mapping leave the badge background unchanged.
                if (CodeMap.PromotionTag.get(item.getTypeTag()) != null)
                switch (CodeMap.PromotionTag.get(item.getTypeTag())) {
                    case FreeMail:
                        activityName.setBackgroundResource(R.drawable.ic_bg_free_mail);
                        break;
                    case SecondKill:
                        activityName.setBackgroundResource(R.drawable.ic_bg_second_kill);
                        break;
                    case LimitedBuy:
                        activityName.setBackgroundResource(R.drawable.ic_bg_limited_buy);
                        break;
                    case FullToReduce:
                        activityName.setBackgroundResource(R.drawable.ic_bg_full_to_reduce);
                        break;
                    default:
                        break;
                }
                break;
            case R.layout.view_shop_home_abnormal:
                holder.setText(R.id.message, item.getMessage());
                break;

            default:
                break;
        }
    }
}
