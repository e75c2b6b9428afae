/*
 * Fills a category product grid cell with an image, name, prices, an add-to-cart button and a
 * promotion badge. The cart button is disabled when stock is zero or below. A tap on it first
 * checks login, then forwards the product id to the host activity when that host is a
 * CategoryCollectProductActivity. The badge follows the product's promotion tag type.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import dj.o2o.main.CategoryCollectProductActivity;

import java.util.List;

/**
 * 分类里商品
 */
public class CateProdAdapter extends CommonAdapter<ProductItem> {
    /**
     * Also serves as the Glide context and as the host that addCart checks.
     */
    private Context context;

    public CateProdAdapter(Context context, List<ProductItem> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final ProductItem productItem) {
        // Caches the original downloaded image on disk and shows the loading drawable until it
        // arrives.
        Glide.with(context)
                .load(DJUtils.formatImageUrl(productItem.getImgUrl()))
                .placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(((ImageView) holder.getView(R.id.iv_pic)));
        holder.setText(R.id.tv_prodName, productItem.getProductName());
        ((TextView) holder.getView(R.id.tv_salePrice)).setText(DJUtils.formatMoneySmallDecimal(productItem.getPrice(), mContext), TextView.BufferType.SPANNABLE);
        holder.setText(R.id.tv_marketPrice, DJUtils.formatMoney(productItem.getMarketPrice()));
        ((TextView) holder.getView(R.id.tv_marketPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView addCartView = (ImageView) holder.getView(R.id.addCartView);
        // Stock arrives as text and is parsed to an int; e.g. "0" or "-2" disables the button and
        // shows the disabled icon, while "5" enables it.
        if (Integer.valueOf(productItem.getStock()) <= 0) {
            addCartView.setImageResource(R.drawable.ic_add_to_cart_enable);
            addCartView.setEnabled(false);
        } else {
            addCartView.setImageResource(R.drawable.ic_add_to_cart_normal);
            addCartView.setEnabled(true);
        }

        holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addCart runs only when launchLoginIfNeed returns false.
                if (!LaunchUtils.launchLoginIfNeed(context)) {
                    addCart(productItem.getProductId());
                }
            }
        });
        ImageView promotionView = (ImageView) holder.getView(R.id.promotionView);
        Tag tag = productItem.getTag();
        // A missing tag, or a tag of any other mapped type, hides the badge so recycled cells do
        // not keep an old one.
        if (tag != null) {
            CodeMap.PromotionTag promotionTag = CodeMap.PromotionTag.get(tag.getType());
            switch (promotionTag) {
                case SecondKill:
                    promotionView.setVisibility(View.VISIBLE);
                    promotionView.setImageResource(R.drawable.ic_cate_product_skill);
                    break;
                case FullToReduce:
                    promotionView.setVisibility(View.VISIBLE);
                    promotionView.setImageResource(R.drawable.ic_cate_product_full_reduce);
                    break;
                case LimitedBuy:
                    promotionView.setVisibility(View.VISIBLE);
                    promotionView.setImageResource(R.drawable.ic_cate_product_limitedbuy);
                    break;
                default:
                    promotionView.setVisibility(View.GONE);
                    break;
            }
        } else {
            promotionView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加到购物车
     */
    private void addCart(final String proNo) {
        // Any other host makes the tap a no-op.
        if (context instanceof CategoryCollectProductActivity) {
            ((CategoryCollectProductActivity) context).addCart(proNo);
        }
    }

    @Override
    public int getLayoutId(int position, ProductItem item) {
        return R.layout.grid_item_product_bycate;
    }
}
