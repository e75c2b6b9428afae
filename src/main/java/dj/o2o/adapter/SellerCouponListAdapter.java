/*
 * Binds seller coupon rows with three looks: not yet received and available, not yet received but
 * used up, and already received. Each row has a detail section that can be expanded. At most one
 * row is expanded at a time, tracked by expandPosition and reapplied on every bind. The option
 * button shows a toast for used-up coupons, and otherwise passes the row position to
 * SellerCouponActivity.onClickOption. initExpandPosition collapses all rows.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.view.ViewCouponItem;

import dj.o2o.user.SellerCouponActivity;

import java.util.List;

public class SellerCouponListAdapter extends CommonAdapter<ViewCouponItem> {

    /**
     * Used to load the arrow drawables and to reach SellerCouponActivity.
     */
    private Context context;
    /**
     * Adapter position of the one expanded row, or -1 when none is expanded.
     */
    private int expandPosition=-1;


    public SellerCouponListAdapter(Context context, List<ViewCouponItem> datas) {
        super(context, datas);
        this.context=context;
    }

    @Override
    public void convert(final ViewHolder holder, final ViewCouponItem viewCouponItem) {

        //设置有效期信息
        if(CodeMap.FetchState.UnReceive.getCode()==viewCouponItem.getFetchState()){//未领取
            // For a coupon not yet received, the date text depends on couponsType. "ts" uses the
            // prepared limit-date text, and "dc" builds "有效期:start 至 end". Any other type leaves
            // tv_date as it was, which in a reused row is the previous coupon's date.
            if(StringUtils.equals("ts",viewCouponItem.getCouponsType())){
                holder.setText(R.id.tv_date,viewCouponItem.getLimitDateText());
            }else if(StringUtils.equals("dc",viewCouponItem.getCouponsType())){
                holder.setText(R.id.tv_date,"有效期:"+viewCouponItem.getStartTime()+" 至 "+viewCouponItem.getEndTime());
            }

            // A used-up coupon is greyed out and its detail toggle (showView) is hidden. Otherwise
            // it gets the claim look with the 立即领取 button.
            if(CodeMap.SchemeCanUsed.UseUp.getCode().equals(viewCouponItem.getSchemeCanUsed())){//已抢完
                holder.setBackgroundRes(R.id.backgroundImg,R.drawable.ic_user_bg_unuse_coupon);//设置优惠券背景
                holder.setBackgroundRes(R.id.option,R.drawable.ic_unuse_btn_bg);//设置按钮背景
                holder.setText(R.id.option,"已抢光");
                holder.setTextColorRes(R.id.faceValue,R.color.coupon_unuse);
                holder.setTextColorRes(R.id.unit,R.color.coupon_unuse);
                holder.setVisible(R.id.showView,false);
            }else{
                holder.setBackgroundRes(R.id.backgroundImg,R.drawable.ic_toget_bg_coupon);//设置优惠券背景
                holder.setBackgroundRes(R.id.option,R.drawable.ic_to_use_btn_bg);//设置按钮背景
                holder.setText(R.id.option,"立即领取");
                holder.setTextColorRes(R.id.faceValue,R.color.coupon_unreceive);
                holder.setTextColorRes(R.id.unit,R.color.coupon_unreceive);
                holder.setVisible(R.id.showView,true);
            }

        }else{//已领取
            // A received coupon always shows the use button, its validity range and the detail
            // toggle.
            holder.setBackgroundRes(R.id.backgroundImg,R.drawable.ic_touse_bg_coupon);//设置优惠券背景
            holder.setText(R.id.option,"去使用");
            holder.setBackgroundRes(R.id.option,R.drawable.ic_seller_to_use_btn_bg);//设置按钮背景
            holder.setTextColorRes(R.id.faceValue, R.color.coupon_alreadyuse);
            holder.setTextColorRes(R.id.unit,R.color.coupon_alreadyuse);
            holder.setText(R.id.tv_date,"有效期:"+viewCouponItem.getStartTime()+"至"+viewCouponItem.getEndTime());
            holder.setVisible(R.id.showView,true);
        }

        holder.setOnClickListener(R.id.showView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time from the holder instead of being captured at
                // bind, because the holder may have been rebound to another row.
                int position=holder.getPosition();

                // Example: with expandPosition -1, tapping row 2 expands it and sets 2. Tapping
                // row 2 again collapses it and sets -1. Tapping row 5 while row 2 is open sets 5,
                // and the rebind below collapses row 2.
                if(position!=expandPosition) {//展开上拉功能
                    holder.setVisible(R.id.limitDetailView, true);
                    setDrawable(true, (TextView) holder.getView(R.id.showView));
                    expandPosition=position;
                }else{//收起上拉功能
                    holder.setVisible(R.id.limitDetailView, false);
                    setDrawable(false, (TextView) holder.getView(R.id.showView));
                    expandPosition=-1;
                }
                // Rebinds the visible rows, so the check below collapses the row that was expanded
                // before.
                notifyDataSetChanged();
            }
        });
        // Reapplied on every bind so that reused views match expandPosition, not the state of
        // whatever row they showed before.
        if(holder.getPosition()==expandPosition){//展开上拉功能
            holder.setVisible(R.id.limitDetailView, true);
            setDrawable(true, (TextView) holder.getView(R.id.showView));
        }else{//收起上拉功能
            holder.setVisible(R.id.limitDetailView, false);
            setDrawable(false, (TextView) holder.getView(R.id.showView));
        }
        holder.setOnClickListener(R.id.option, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as the used-up look above: only a coupon that is not yet received and
                // used up gets the toast.
                if(CodeMap.FetchState.UnReceive.getCode()==viewCouponItem.getFetchState()
                        && CodeMap.SchemeCanUsed.UseUp.getCode().equals(viewCouponItem.getSchemeCanUsed())) {//已被抢
                    Utils.showToast("优惠券已抢光");
                } else{//领取或使用优惠券
                    // Receiving or using the coupon is left to the activity, which gets the row
                    // position.
                    int pos=holder.getPosition();
                    onClickOption(pos);
                }
            }
        });

        /**
         * 填充数据
         */
        holder.setText(R.id.useSeller,viewCouponItem.getLimitShopText());
        holder.setText(R.id.faceValue,viewCouponItem.getFaceValue());
        holder.setText(R.id.couponsName,viewCouponItem.getCouponsName());
        // The minimum spend is put in a fixed phrase, so 100 gives "满100元使用".
        holder.setText(R.id.useRule_amount, String.format("满%s元使用",viewCouponItem.getLowestConsume()));

        holder.setText(R.id.useRule_range,viewCouponItem.getLimitCategoryText());

    }
    @Override
    public int getLayoutId(int position, ViewCouponItem item) {
        return R.layout.list_item_seller_coupons;
    }

    /**
     * 跳转
     * @param pos 位置
     */
    private void onClickOption(int pos) {
        // Clicks are dropped when the context is not a SellerCouponActivity.
        if(context instanceof SellerCouponActivity){
            ((SellerCouponActivity) context).onClickOption(pos);
        }
    }



    /**
     * Puts an up arrow at the right of the toggle text when ifShow is true and a down arrow when
     * it is false. Bounds are set from the drawable's minimum size because setCompoundDrawables
     * draws nothing without bounds. The padding is 4 pixels.
     */
    public void setDrawable(boolean ifShow, TextView textView){

        Drawable drawable ;
        if(ifShow){//箭头向上
            drawable = context.getResources().getDrawable(R.drawable.ic_coupon_arrow_up);
        }else{//箭头向下
            drawable = context.getResources().getDrawable(R.drawable.ic_coupon_arrow_down);
        }

        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());

        textView.setCompoundDrawables(null, null, drawable,null);
        textView.setCompoundDrawablePadding(4);
    }

    /**
     * Clears the expanded row, so the next bind shows every detail section collapsed.
     */
    public void initExpandPosition(){
        expandPosition=-1;
    }


}
