/*
 * Fills one list row per shop promotion tag: the text shows the tag's words and the image shows a
 * background chosen by the tag's type. On a ShopHomeDetailsActivity host, limited-buy and
 * full-reduce rows also get a right arrow and a click handler that goes through route; elsewhere
 * those rows stay plain.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.ShopDetail;

import dj.o2o.shop.ShopHomeDetailsActivity;

import java.util.List;

public class ActivityListAdapter extends CommonAdapter<ShopDetail.OutletInfoModel.PromotionTags> {
    private Context context;
    public ActivityListAdapter(Context context, List<ShopDetail.OutletInfoModel.PromotionTags> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, ShopDetail.OutletInfoModel.PromotionTags promotionTags) {
        TextView ac = (TextView) holder.getView(R.id.activityContent);
        ac.setText(promotionTags.getWords());
        ImageView activityName = (ImageView) holder.getView(R.id.activityName);
        // Rows are recycled, so the background, click listener and clickability are reset before
        // the type decides what to show; an unknown type leaves them reset.
        activityName.setBackgroundResource(0);
        ac.setOnClickListener(null);
        ac.setClickable(false);
        // CodeMap.PromotionTag.get returns null for unmapped types, and a switch on a null enum
        // would throw, hence the check.
        if (CodeMap.PromotionTag.get(promotionTags.getType()) != null)
        switch (CodeMap.PromotionTag.get(promotionTags.getType())) {
            case FreeMail:
                activityName.setBackgroundResource(R.drawable.ic_bg_free_mail);
                ac.setCompoundDrawables(null, null, null, null);
                break;
            // Second-kill rows keep the cleared background and get no arrow.
            case SecondKill:
                ac.setCompoundDrawables(null, null, null, null);
                break;
            case LimitedBuy:
                activityName.setBackgroundResource(R.drawable.ic_bg_limited_buy);
                updateArrowRight(ac, CodeMap.PromotionTag.LimitedBuy);
                break;
            case FullToReduce:
                activityName.setBackgroundResource(R.drawable.ic_bg_full_to_reduce);
                updateArrowRight(ac, CodeMap.PromotionTag.FullToReduce);
                break;
            default:
                ac.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    public int getLayoutId(int position, ShopDetail.OutletInfoModel.PromotionTags item) {
        return R.layout.view_activity_list_item;
    }


    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the arrow is given its minimum
     * size; e.g. a 24x24 drawable gets bounds 0,0,24,24.
     */
    private void updateArrowRight(TextView textView, final CodeMap.PromotionTag tag) {

        // The click handler is attached only in this branch, which is why route can cast context
        // to ShopHomeDetailsActivity.
        if (context instanceof ShopHomeDetailsActivity) {
            Drawable right = Utils.getResources().getDrawable(R.drawable.ic_arrow_right_white);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textView.setCompoundDrawables(null, null, right, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    route(tag);
                }
            });
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 路由
     *
     * @param tag
     */
    private void route(CodeMap.PromotionTag tag) {
        // Only LimitedBuy opens a screen, the limited-buy product list for the shop's outlet id; a
        // FullToReduce row shows the arrow but its click falls to default and does nothing.
        if (tag != null) {
            switch (tag) {
                case LimitedBuy:
                    context.startActivity(IntentHelper.shopLimitedBuyProduct(context, ((ShopHomeDetailsActivity) context).getmOutletId()));
                    break;
                default:break;
            }
        }
    }
}
