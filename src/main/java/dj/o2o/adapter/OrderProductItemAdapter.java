/*
 * Binds each product of a single order into a reusable list row: image, quantity, price, and a
 * name that may carry a promotion badge. `convert` is called once per visible row by the base
 * `CommonAdapter`. The badge logic mirrors the per-product rows built inside the order list
 * adapter, so both screens present promoted products the same way.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderProductItem;
import com.drabera.dj.libs.data.response.Tag;

import java.util.List;

public class OrderProductItemAdapter extends CommonAdapter<OrderProductItem> {
    /**
     * Kept for Glide and for styling the promotion title.
     */
    private Context context;

    public OrderProductItemAdapter(Context context, List<OrderProductItem> datas) {
        super(context, datas);
        this.context = context;
    }


    @Override
    public int getLayoutId(int position, OrderProductItem item) {
        return R.layout.activity_orders_detail_item;
    }

    /**
     * Every row uses `activity_orders_detail_item`, the same layout the order list inflates per
     * product.
     */
    @Override
    public void convert(ViewHolder holder, OrderProductItem orderProductItem) {
        // The image is cropped to fill and shows the launcher icon as a placeholder until it
        // loads.
        Glide.with(context).load(DJUtils.formatImageUrl(orderProductItem.getProdPic())).placeholder(R.drawable.ic_dj_launcher).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_count, String.format("数量x%s", orderProductItem.getQuantity()));
        // The price is shown as `getPrice` returns it, without the `formatMoney` call the order
        // list applies.
        holder.setText(R.id.tv_countje, orderProductItem.getPrice());

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        Tag tag = orderProductItem.getTag();
        if (tag != null) {
            // A badge is drawn only when the tag's type maps to a known `PromotionTag`; an unknown
            // or missing tag shows the bare product name.
            if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
                // The tag name and product name are joined with a backspace character before
                // `formatActivityTitle` applies the badge background.
                String sf = String.format("%s\b%s", tag.getTypeName(), orderProductItem.getProdName());
                // The four promotion kinds differ only in the badge drawable used.
                switch (CodeMap.PromotionTag.get(tag.getType())) {
                    case SecondKill:
                        SpannableString spannableString = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_second_kill);
                        tv_name.setText(spannableString);
                        break;
                    case LimitedBuy:
                        SpannableString spannableString1 = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_limited_buy);
                        tv_name.setText(spannableString1);
                        break;
                    case FullToReduce:
                        SpannableString spannableString2 = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_full_to_reduce);
                        tv_name.setText(spannableString2);
                        break;
                    case FreeMail:
                        SpannableString spannableString3 = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_free_mail);
                        tv_name.setText(spannableString3);
                        break;
                }
            } else {
                tv_name.setText(orderProductItem.getProdName());
            }
        } else {
            tv_name.setText(orderProductItem.getProdName());
        }
    }
}
