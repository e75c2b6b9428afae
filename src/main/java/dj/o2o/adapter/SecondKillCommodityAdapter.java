/*
 * Renders flash-sale products: the picture, the name, a struck-through market price, and a price
 * button. The button's background, text and the overlays around it depend on the item's
 * ShowBuyState. Four states are handled: out of stock, in stock, starting soon and sale over. The
 * price view is disabled in every one of them.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.SecondKillListCommInfo;

import java.util.List;

/**
 *  秒杀商品list Adapter
 */
public class SecondKillCommodityAdapter extends CommonAdapter<SecondKillListCommInfo> {

    /**
     * Kept for the Glide request on each bind.
     */
    private Context context;

    public SecondKillCommodityAdapter(Context context, List<SecondKillListCommInfo> list) {
        super(context, list);
        this.context=context;
    }


    @Override
    public void convert(ViewHolder holder, SecondKillListCommInfo commInfo) {

        ImageView ivPic = holder.getView(R.id.iconView);
        Glide.with(context).load(DJUtils.formatImageUrl(commInfo.getImgUrl())).placeholder(R.drawable.ic_dj_launcher)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPic);
        holder.setText(R.id.titleView, commInfo.getProductName());
        TextView marketPrice = holder.getView(R.id.marketPrice);
        // The raw market price gets a ￥ prefix, so "12.5" becomes "￥12.5".
        marketPrice.setText(String.format("￥%s",commInfo.getMarketPrice()));
        // setFlags replaces all paint flags, so anti-alias is added back together with the
        // strike-through.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);


        // When the state code maps to nothing, the whole block is skipped and the price and
        // overlay views keep whatever a previously bound item left in the reused cell.
        CodeMap.ShowBuyState showBuyState = CodeMap.ShowBuyState.get(commInfo.getShowBuyState());
        if(showBuyState != null){
            TextView priceView = holder.getView(R.id.price);
            switch (showBuyState){
                // Out of stock shows the lootAll overlay and a grey button reading 无货.
                case OutOfStock:
                    //无货
                    holder.setVisible(R.id.lootAll, true);
                    priceView.setBackgroundResource(R.drawable.tv_bg_main_gred);
                    priceView.setText("无货");
                    priceView.setEnabled(false);
                    holder.setVisible(R.id.beginInAminute, false);
                    break;
                case InStock:
                    //有货
                    holder.setVisible(R.id.lootAll, false);
                    priceView.setBackgroundResource(R.drawable.tv_bg_main_red);
                    // Joins the price and the state name with a backspace character, so price 9.9
                    // and name N give "￥9.9\bN".
                    priceView.setText(String.format("￥%s%s%s", commInfo.getPrice(), "\b", commInfo.getShowBuyStateName()));
                    priceView.setEnabled(false);
                    holder.setVisible(R.id.beginInAminute, false);
                    break;
                // Starting soon shows only the price on grey and puts the state name in the
                // separate beginInAminute label, which is visible only in this state.
                case BeginInAminute:
                    //即将开始
                    holder.setVisible(R.id.lootAll, false);
                    priceView.setBackgroundResource(R.drawable.tv_bg_main_gred);
                    priceView.setText(String.format("￥%s", commInfo.getPrice()));
                    priceView.setEnabled(false);
                    holder.setText(R.id.beginInAminute, commInfo.getShowBuyStateName());
                    holder.setVisible(R.id.beginInAminute, true);
                    break;
                // Sale over shows the lootAll overlay and replaces the price text with the state
                // name.
                case SalesOver:
                    //完结
                    holder.setVisible(R.id.lootAll, true);
                    priceView.setBackgroundResource(R.drawable.tv_bg_main_gred);
                    //活动已经结束
                    holder.setText(R.id.price,commInfo.getShowBuyStateName());
                    priceView.setEnabled(false);
                    holder.setVisible(R.id.beginInAminute, false);
                    break;
                // Any other mapped state leaves the views unchanged.
                default:
                    break;
            }

        }

    }




    @Override
    public int getLayoutId(int position, SecondKillListCommInfo item) {
        return R.layout.second_kill_commodity_item;
    }
}
