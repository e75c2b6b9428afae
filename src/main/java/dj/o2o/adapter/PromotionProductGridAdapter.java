/*
 * Binds each ProductItem to a product grid cell: it loads the picture with Glide, shows the name
 * and formatted price, picks a promotion badge from the item's tag, and enables or disables the
 * add-to-cart button by stock. A tap on the cart button first goes through
 * LaunchUtils.launchLoginIfNeed. Only when that returns false are the product id and the button
 * view passed to addCart. addCart forwards them to the hosting activity, which it finds by
 * checking the type of the context given to the constructor.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.ProductItem;
import com.drabera.dj.libs.data.response.Tag;

import dj.o2o.main.PromotionActivity;
import dj.o2o.search.SearchActivity;

import java.util.List;

/**
 * 促销->商品布局
 */
public class PromotionProductGridAdapter extends CommonAdapter<ProductItem> {

    /**
     * Kept for price formatting and for addCart, which casts it to the hosting activity. If it is
     * neither a SearchActivity nor a PromotionActivity, cart taps do nothing.
     */
    private Context context;

    public PromotionProductGridAdapter(Context context, List<ProductItem> datas) {
        super(context, datas);
        this.context=context;
    }

    @Override
    public void convert(final ViewHolder holder, final ProductItem item) {
        Glide.with(mContext).load(DJUtils.formatImageUrl(item.getImgUrl()))
            .placeholder(R.drawable.product_default)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.adPicView));
        holder.setText(R.id.titleView, item.getProductName());
        DJUtils.formatMoneySmallDecimal(item.getPrice(), context);
        ((TextView) holder.getView(R.id.pcsPriceView)).setText(DJUtils.formatMoneySmallDecimal(item.getPrice(), context));

        Tag tag=item.getTag();
        ImageView activityPicView=holder.getView(R.id.activityPicView);
        // The badge is shown only when the tag exists and its type maps to a PromotionTag. Every
        // branch sets the visibility, so a reused cell never keeps the previous item's badge.
        if(tag!=null&&CodeMap.PromotionTag.get(tag.getType())!=null){
            activityPicView.setVisibility(View.VISIBLE);
            switch (CodeMap.PromotionTag.get(tag.getType())){
                case SecondKill:
                    //秒杀
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_skill_big);
                    break;
                case LimitedBuy:
                    //限购
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_limitedbuy_big);
                    break;
                case FullToReduce:
                    //满减
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_full_reduce_big);
                    break;
                // A mapped tag other than the three handled types hides the badge.
                default:
                    activityPicView.setVisibility(View.GONE);
                    break;
            }
        }else{
            activityPicView.setVisibility(View.GONE);
        }

        final ImageView cartView=holder.getView(R.id.addCartView);
        // A stock of zero or below shows the disabled cart icon and turns the button off. Both
        // branches reset the image and the enabled state because the cell may be reused.
        if(Integer.valueOf(item.getStock()) <= 0){
            cartView.setImageResource(R.drawable.ic_add_to_cart_enable);
            cartView.setEnabled(false);
        } else {
            cartView.setImageResource(R.drawable.ic_add_to_cart_normal);
            cartView.setEnabled(true);
        }

        holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is added only when the call returns false, that is when no login screen
                // was launched.
                if(!LaunchUtils.launchLoginIfNeed(mContext)) {
                    addCart(item.getProductId(), cartView);
                }
            }
        });
    }
    /**
     * 添加购物车
     */
    private void addCart(String proNo, ImageView cartView) {
        // Dispatches by the concrete context type. When both checks fail, the tap is dropped
        // without notice.
        if (context instanceof SearchActivity) {
            ((SearchActivity) context).addCart(proNo, cartView);
        } else if (context instanceof PromotionActivity){
            ((PromotionActivity) context).addCart(proNo, cartView);
        }

    }
    @Override
    public int getLayoutId(int position, ProductItem item) {
        // Every position uses the same grid cell layout.
        return R.layout.view_product_grid_item;
    }

}
