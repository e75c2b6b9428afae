/*
 * Renders a shop home page as a list of mixed rows. bindLayout maps item type 0 to a head, 1 to a
 * product, 2 to a bottom hint and 3 to an abnormal message, and bindData fills whichever layout ID
 * it is handed. Product rows get an image, name, sale price, a cart button driven by stock and a
 * promotion badge; head and abnormal rows get one text each. Cart taps go to addCart on the
 * hosting activity, and only a ShopHomeActivityV3 or a ShopHomeSearchProductActivity host reacts.
 */
package dj.o2o.adapter;

import android.app.Activity;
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
import com.drabera.dj.libs.data.response.Tag;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.shop.ShopHomeActivityV3;
import dj.o2o.shop.ShopHomeSearchProductActivity;

import java.util.List;

/**
 * 店铺主页
 */

public class ShopHomePageAdapter extends RecyclerViewAdapter<ViewShopHomePageItem> {

    /**
     * Kept as an Activity for Glide, the price formatter and the instanceof checks in the cart
     * listener.
     */
    private Activity context;

    public ShopHomePageAdapter(Activity context, List<ViewShopHomePageItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public int bindLayout(ViewShopHomePageItem item) {
        // Unknown types leave 0, which no case in bindData matches.
        int layoutId = 0;
        switch (item.getType()) {
            case 0:
                layoutId = R.layout.view_shop_home_page_head;
                break;
            case 1:
                layoutId = R.layout.view_shop_home_product_item;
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

        // Bottom-hint rows have no case here and are shown exactly as inflated.
        switch (layoutId) {
            //内容区域
            case R.layout.view_shop_home_product_item:

                final ProductListBean product = item.getProductListBean();
                // If the item carries no product bean, none of the row's views are updated.
                if (product != null) {
                    //图片
                    Glide.with(context)
                            .load(DJUtils.formatImageUrl(product.getImgUrl()))
                            .placeholder(R.drawable.ic_default_loading)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into((ImageView) holder.getView(R.id.adPicView));

                    //标题
                    holder.setText(R.id.titleView, product.getProductName());

                    //商品售价
                    TextView finalPricesView = (TextView) holder.getView(R.id.pcsPriceView);
                    String finalPrice = DJUtils.formatMoneySmallDecimal(product.getPrice(), context);
                    // SPANNABLE stores the formatted price in a Spannable buffer so spans can be
                    // applied to it afterwards.
                    finalPricesView.setText(finalPrice, TextView.BufferType.SPANNABLE);

                    //添加到购物车
                    final ImageView cartView = (ImageView) holder.getView(R.id.addCartView);
                    // Stock at or below 0 swaps in the other cart icon and disables the button, so
                    // taps on sold-out items never reach the listener below; e.g. stock 3 keeps it
                    // enabled with the normal icon.
                    if (Integer.valueOf(product.getStock()) <= 0) {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_enable);
                        cartView.setEnabled(false);
                    } else {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_normal);
                        cartView.setEnabled(true);
                    }
                    // The host class is checked on each tap; a host other than the two listed
                    // ignores it.
                    holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof ShopHomeActivityV3) {
                                ((ShopHomeActivityV3) context).addCart(product.getProductId(), cartView);
                            } else if (context instanceof ShopHomeSearchProductActivity) {
                                ((ShopHomeSearchProductActivity) context).addCart(product.getProductId(), cartView);
                            }
                        }
                    });

                    //处理商品特色标签 秒杀、限时抢购、满减、免邮
                    ImageView activityPicView = (ImageView) holder.getView(R.id.activityPicView);
                    final Tag tag = product.getTag();
                    // Both conditions are needed: a null tag or a type with no PromotionTag
                    // mapping hides the badge, and switching on a null enum would throw
                    // NullPointerException. VISIBLE is set first because an earlier bind may have
                    // hidden this view.
                    if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
                        activityPicView.setVisibility(View.VISIBLE);
                        // FreeMail keeps the badge visible but clears any drawable left from a previous bind;
                        // unlisted enum values hide it.
                        switch (CodeMap.PromotionTag.get(tag.getType())) {
                            case FreeMail://免邮
                                activityPicView.setBackgroundResource(0);
                                break;
                            case SecondKill://秒杀
                                activityPicView.setBackgroundResource(R.drawable.ic_cate_product_skill_big);
                                break;
                            case LimitedBuy://限时抢购
                                activityPicView.setBackgroundResource(R.drawable.ic_cate_product_limitedbuy_big);
                                break;
                            case FullToReduce://满减
                                activityPicView.setBackgroundResource(R.drawable.ic_cate_product_full_reduce_big);
                                break;
                            default:
                                activityPicView.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // Hiding here also covers a view that showed a badge for a previous
                        // product.
                        activityPicView.setVisibility(View.GONE);
                    }
                }

                break;
            case R.layout.view_shop_home_page_head:
                holder.setText(R.id.head, item.getHeadName());
                break;
            case R.layout.view_shop_home_abnormal:
                holder.setText(R.id.message, item.getMessage());
                break;

            default:
                break;
        }
    }
}
