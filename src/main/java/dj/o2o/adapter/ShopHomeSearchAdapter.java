/*
 * Binds the same mixed row set as ShopHomePageAdapter. In bindLayout, item type 0 becomes a head,
 * 1 a product card, 2 a bottom hint and 3 an abnormal message, and bindData fills the chosen
 * layout. A product card gets an image loaded by Glide, its name, a formatted sale price, a cart
 * button enabled by stock and a promotion badge from the product's tag. Taps on the cart call
 * addCart on the host activity when it is a ShopHomeActivityV3 or a ShopHomeSearchProductActivity.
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

public class ShopHomeSearchAdapter extends RecyclerViewAdapter<ViewShopHomePageItem> {

    /**
     * The host Activity, needed by Glide, the money formatter and the host-class checks on cart
     * taps.
     */
    private Activity context;

    public ShopHomeSearchAdapter(Activity context, List<ViewShopHomePageItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public int bindLayout(ViewShopHomePageItem item) {
        // Returned as 0 when the type is not 0 to 3, and bindData has no case for 0.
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

        // Only product, head and abnormal layouts are filled; the bottom hint keeps its inflated
        // content.
        switch (layoutId) {
            //内容区域
            case R.layout.view_shop_home_product_item:

                final ProductListBean product = item.getProductListBean();
                // No product bean means the row keeps whatever its views already show.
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
                    // Stored as a SPANNABLE buffer so that spans can be set on the price text
                    // later.
                    finalPricesView.setText(finalPrice, TextView.BufferType.SPANNABLE);

                    //添加到购物车
                    final ImageView cartView = (ImageView) holder.getView(R.id.addCartView);
                    // At stock 0 or less the button shows the alternate icon and is disabled,
                    // which blocks taps. Stock 5 restores the normal icon and enables it. Both
                    // branches set both properties, so a view bound again is reset.
                    if (Integer.valueOf(product.getStock()) <= 0) {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_enable);
                        cartView.setEnabled(false);
                    } else {
                        cartView.setImageResource(R.drawable.ic_add_to_cart_normal);
                        cartView.setEnabled(true);
                    }
                    // Captures the final product and cartView; the tap is forwarded only when the
                    // host is one of the two activity classes tested.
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
                    // Guarding against a null tag and an unmapped type avoids a
                    // NullPointerException in the enum switch and hides the badge. The view is
                    // made visible before the switch because a prior bind may have set it GONE.
                    if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
                        activityPicView.setVisibility(View.VISIBLE);
                        // FreeMail leaves the badge visible with its drawable cleared; unlisted
                        // enum values hide it.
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
                        // GONE also clears a badge shown for whichever product this view held
                        // before.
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
