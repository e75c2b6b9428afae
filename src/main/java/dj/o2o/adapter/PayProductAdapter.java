/*
 * Shows the products being paid for on a checkout screen: picture, title, unit price, quantity and
 * an optional promotion label. The promotion tag is not read from the view item itself. It comes
 * from the settlement model stored as the item's old object. Tapping a row opens that product's
 * detail page when the item has a product number.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.SettleInfo;
import com.drabera.dj.libs.data.response.Tag;
import com.drabera.dj.libs.data.view.ViewPayProductItem;

import java.util.List;

/**
 * Pay Product List Adapter
 */
public class PayProductAdapter extends CommonAdapter<ViewPayProductItem> {

    public PayProductAdapter(Context context, List<ViewPayProductItem> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int postion, ViewPayProductItem item) {
        return R.layout.view_pay_product_item;
    }

    /**
     * The click listener closes over the final item, so each row opens the product it was bound
     * with.
     */
    @Override
    public void convert(ViewHolder holder, final ViewPayProductItem viewPayProductItem) {
        Glide.with(mContext).load(DJUtils.formatImageUrl(viewPayProductItem.getAdUrl()))
                .placeholder(R.drawable.ic_dj_launcher)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.iconView));
        holder.setText(R.id.productNameView, viewPayProductItem.getTitle());
        // The sale price goes through `formatMoney` before display.
        holder.setText(R.id.pcsPriceView, DJUtils.formatMoney(viewPayProductItem.getSalePrice()));
        holder.setText(R.id.numView, String.format("x %d", viewPayProductItem.getNum()));
        // Every item's old object must be a `SettleInfo.OrderItemsModel`; any other type makes
        // this cast fail.
        Tag tag = ((SettleInfo.OrderItemsModel) viewPayProductItem.getOldObj()).getTag();
        // The label is hidden when there is no tag, so a recycled row never shows a stale tag.
        if (tag != null) {
            holder.setText(R.id.prodTag, tag.getTypeName());
            holder.setVisible(R.id.prodTag, true);
        } else {
            holder.setVisible(R.id.prodTag, false);
        }
        holder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情页
                if (StringUtils.isBlank(viewPayProductItem.getProductNo()))
                    return;
                ActivityUtils.launch(mContext, IntentHelper.productDetail(mContext, viewPayProductItem.getProductNo()));
            }
        });
    }
}
