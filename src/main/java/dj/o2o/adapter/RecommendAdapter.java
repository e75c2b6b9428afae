/*
 * Fills recommended-product cells from FloorCellData. It loads the picture through Glide with a
 * loading placeholder, then shows the title and the price. It also shows a promotion badge chosen
 * from the item's tag, using the same tag-to-badge mapping as the promotion grid but with the
 * smaller badge drawables. It only displays data and sets no click handlers.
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

public class RecommendAdapter extends CommonAdapter<FloorCellData> {
    public RecommendAdapter(Context context, List<FloorCellData> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellData item) {
        Glide.with(mContext).load(DJUtils.formatImageUrl(item.getImgUrl())).placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.adPicView));
        holder.setText(R.id.titleView, item.getTitle());
        // getPrice() must not be null here, because doubleValue() is called on it directly.
        holder.setText(R.id.pcsPriceView, DJUtils.formatMoney(item.getPrice().doubleValue()));
        ((TextView) holder.getView(R.id.pcsPriceView)).setText(DJUtils.formatMoneySmallDecimal(item.getPrice().doubleValue(), mContext), TextView.BufferType.SPANNABLE);
        Tag tag=item.getTag();
        ImageView activityPicView=holder.getView(R.id.activityPicView);
        // The badge is made visible only when the tag exists and its type maps to a known
        // PromotionTag. Every path sets the visibility explicitly, so a reused cell never keeps a
        // stale badge.
        if(tag!=null&&CodeMap.PromotionTag.get(tag.getType())!=null){
            //不为空才可以显示
            activityPicView.setVisibility(View.VISIBLE);
            switch (CodeMap.PromotionTag.get(tag.getType())){
                case SecondKill:
                    //秒杀
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_skill);
                    break;
                case LimitedBuy:
                    //限购
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_limitedbuy);
                    break;
                case FullToReduce:
                    //满减
                    activityPicView.setBackgroundResource(R.drawable.ic_cate_product_full_reduce);
                    break;
                // A mapped tag type with no badge of its own hides the badge view.
                default:
                    activityPicView.setVisibility(View.GONE);
                    break;
            }
        }else{
            activityPicView.setVisibility(View.GONE);
        }
    }
    @Override
    public int getLayoutId(int position, FloorCellData item) {
        // Every position uses the same two-column recommend layout.
        return R.layout.view_floor_recommend_product_grid_item_two;
    }
}
