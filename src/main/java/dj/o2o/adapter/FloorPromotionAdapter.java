/*
 * Binds floor cells into a two-column recommended product grid item. convert loads the image
 * through Glide and sets title and price. It then picks a promotion badge from the cell's tag type
 * mapped through CodeMap.PromotionTag. The badge is hidden when there is no tag, when the type has
 * no mapping, or when the mapped value has no drawable here.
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
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.Tag;

import java.util.List;

public class FloorPromotionAdapter extends CommonAdapter<FloorCellData> {


    public FloorPromotionAdapter(Context context, List<FloorCellData> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellData item) {

        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(item.getImgUrl()))
                .placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.adPicView));
        holder.setText(R.id.titleView, item.getTitle());
        // The price view first gets plain formatted money, then the next line replaces it with the
        // spannable text from formatMoneySmallDecimal. The second call decides what is shown.
        holder.setText(R.id.pcsPriceView,DJUtils.formatMoney(item.getPrice().doubleValue()));
        ((TextView) holder.getView(R.id.pcsPriceView)).setText(DJUtils.formatMoneySmallDecimal(item.getPrice().doubleValue(), this.mContext), TextView.BufferType.SPANNABLE);


        Tag tag = item.getTag();
        ImageView activityPicView = (ImageView) holder.getView(R.id.activityPicView);
        // The badge is made visible before the switch, so the default branch has to hide it again
        // for mapped types other than SecondKill, LimitedBuy and FullToReduce.
        if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
            activityPicView.setVisibility(View.VISIBLE);
            switch (CodeMap.PromotionTag.get(tag.getType())) {

                case SecondKill:
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_skill);
                    break;
                case LimitedBuy:
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_limitedbuy);
                    break;
                case FullToReduce:
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_full_reduce);
                    break;
                default:
                    activityPicView.setVisibility(View.GONE);
                    break;
            }

        } else {
            // Hiding on every path that does not match keeps a recycled view from showing a
            // previous item's badge.
            activityPicView.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutId(int position, FloorCellData item) {
        return R.layout.view_floor_recommend_product_grid_item_two;
    }

}
