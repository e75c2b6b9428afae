/*
 * Shows one shop's limited-buy products in a grid cell layout: image, name, spannable sale price,
 * struck-through market price, promotion word and an add-to-cart button. The button is disabled
 * when stock is zero or less. When enabled, a tap first asks LaunchUtils whether a login screen
 * must be launched. Only if not does it forward the product id to NearbyLimitedBuyActivity.addCart
 * through the context.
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
import com.drabera.dj.libs.data.response.LimitedProductItem;

import dj.o2o.main.NearbyLimitedBuyActivity;

import java.util.List;

public class NearbyLimitedProductAdapter extends CommonAdapter<LimitedProductItem> {
    /**
     * Holds the same context given to the superclass, used for Glide, the login check and the
     * add-to-cart cast.
     */
    private Context context;

    public NearbyLimitedProductAdapter(Context context, List<LimitedProductItem> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final LimitedProductItem productItem) {
        Glide.with(context).load(DJUtils.formatImageUrl(productItem.getImgUrl()))
                .placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_prodName, productItem.getProductName());
        // The sale price and market price are set only when non-null. Otherwise the reused view's
        // text is cleared.
        if (productItem.getPrice() != null)
            ((TextView) holder.getView(R.id.tv_salePrice)).
                    setText(DJUtils.formatMoneySmallDecimal(productItem.getPrice().doubleValue(), mContext), TextView.BufferType.SPANNABLE);
        else
            holder.setText(R.id.tv_salePrice, "");
        if (productItem.getMarketPrice() != null)
            holder.setText(R.id.tv_marketPrice, DJUtils.formatMoney(productItem.getMarketPrice().doubleValue()));
        else
            holder.setText(R.id.tv_marketPrice, "");
        //中划线
        ((TextView) holder.getView(R.id.tv_marketPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        final ImageView addCartView = (ImageView) holder.getView(R.id.addCartView);
        // A stock of 0 or -1 shows the disabled cart icon and turns the button off. A stock of 1
        // or more restores both, since the view may be reused from an out-of-stock item.
        if (Integer.valueOf(productItem.getStock()) <= 0) {
            addCartView.setImageResource(R.drawable.ic_add_to_cart_enable);
            addCartView.setEnabled(false);
        } else {
            addCartView.setImageResource(R.drawable.ic_add_to_cart_normal);
            addCartView.setEnabled(true);
        }

        holder.setText(R.id.tv_promotion, productItem.getAdword());
        // The listener is set even when the button is disabled; a disabled view does not deliver
        // clicks.
        holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LaunchUtils.launchLoginIfNeed(context)) {
                    addCart(productItem.getProductId());
                }

            }
        });

    }

    @Override
    public int getLayoutId(int position, LimitedProductItem item) {
        return R.layout.grid_item_promotion_product;
    }

    private void addCart(String proNo) {
        // When the context is any other class, the tap does nothing after the login check.
        if (context instanceof NearbyLimitedBuyActivity) {
            ((NearbyLimitedBuyActivity) context).addCart(proNo);
        }
    }
}
