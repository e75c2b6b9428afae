/*
 * Binds a coupon list where each row's look depends on the coupon state. Used and expired coupons
 * are greyed out behind an inert status button, and any other state gets the active style. Active
 * coupons have two modes: when mRequestKeyType equals "request_key_type" the row only shows the
 * shop restriction text; otherwise it shows a 去使用 (use) button and a toggle that expands the row's
 * limit details. The expanded row is tracked by coupon number in showLimitDetailNo, so only one
 * row is open and the state survives view recycling, while couponsNo marks the selected coupon.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.view.ViewCouponItem;

import dj.o2o.user.CouponActivity;

import java.util.List;

public class CouponListAdapter extends CommonAdapter<ViewCouponItem> {
    /**
     * Needed to load arrow drawables and to reach CouponActivity when a button is tapped.
     */
    private Context context;
    /**
     * 我要使用的首页进入
     */
    private String mRequestKeyType;

    /**
     * Number of the coupon drawn with the selected flag; set through setCouponsNo and compared
     * with StringUtils.equals, which tolerates null on either side.
     */
    private String couponsNo;

    /**
     * Number of the one coupon whose limit details are open; it starts null and is cleared on
     * collapse, so no row opens by default.
     */
    private String showLimitDetailNo;

    public CouponListAdapter(Context context, List<ViewCouponItem> datas) {
        super(context, datas);
        this.context = context;
    }


    @Override
    public void convert(final ViewHolder holder, final ViewCouponItem viewCouponItem) {
        CodeMap.CouponKind.get(viewCouponItem.getDifference());
        // The state picks one of three styling branches; any state other than AlreadyUse or
        // TimeOut is styled as active.
        final CodeMap.CouponsState couponsState = CodeMap.CouponsState.get(viewCouponItem.getCouponsState());
        // Used and expired rows differ only in the button text; both remove the option click
        // listener so a reused row does not keep an active row's navigation.
        if (couponsState == CodeMap.CouponsState.AlreadyUse) {
            holder.setBackgroundRes(R.id.backgroundImg, R.drawable.ic_user_bg_unuse_coupon);
            holder.setBackgroundRes(R.id.imageViewFlag, R.drawable.coupon_unuse);
            holder.setTextColorRes(R.id.faceValue, R.color.coupon_unuse);
            holder.setTextColorRes(R.id.unit, R.color.coupon_unuse);
            holder.setVisible(R.id.showView, false);
            holder.setVisible(R.id.toUseRight,false);
            holder.setBackgroundRes(R.id.option, R.drawable.ic_unuse_btn_bg);
            holder.setText(R.id.option, "已使用");
            holder.setVisible(R.id.limitDetailView, false);
            holder.setVisible(R.id.option, true);
            holder.setVisible(R.id.limitSeller, false);
            holder.setOnClickListener(R.id.option, null);
        } else if (couponsState == CodeMap.CouponsState.TimeOut) {
            holder.setBackgroundRes(R.id.backgroundImg, R.drawable.ic_user_bg_unuse_coupon);
            holder.setBackgroundRes(R.id.imageViewFlag, R.drawable.coupon_unuse);
            holder.setTextColorRes(R.id.faceValue, R.color.coupon_unuse);
            holder.setTextColorRes(R.id.unit, R.color.coupon_unuse);
            holder.setVisible(R.id.showView, false);
            holder.setVisible(R.id.toUseRight,false);
            holder.setBackgroundRes(R.id.option, R.drawable.ic_unuse_btn_bg);
            holder.setText(R.id.option, "已过期");
            holder.setVisible(R.id.limitDetailView, false);
            holder.setVisible(R.id.option, true);
            holder.setVisible(R.id.limitSeller, false);
            holder.setOnClickListener(R.id.option, null);
        } else {
            holder.setTextColorRes(R.id.faceValue, R.color.coupon_unreceive);
            holder.setTextColorRes(R.id.unit, R.color.coupon_unreceive);
            // In request_key_type mode the use button, toggle and arrow are hidden, and the shop
            // restriction is shown instead.
            if (StringUtils.equals("request_key_type", mRequestKeyType)) {
                holder.setVisible(R.id.toUseRight,false);
                holder.setVisible(R.id.showView, false);
                holder.setVisible(R.id.option, false);
                holder.setVisible(R.id.limitSeller, true);
                holder.setText(R.id.limitSeller, viewCouponItem.getLimitShopText());
            } else {
                holder.setVisible(R.id.toUseRight,true);
                holder.setBackgroundRes(R.id.option, R.drawable.ic_to_use_btn_bg);
                holder.setText(R.id.option, "去使用");
                holder.setVisible(R.id.option, true);
                holder.setVisible(R.id.limitSeller, false);

                holder.setVisible(R.id.showView, true);
                // A new listener is attached on each bind so that it captures this row's holder
                // and coupon.
                holder.setOnClickListener(R.id.showView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open row closes it, and tapping any other row opens that one
                        // instead. notifyDataSetChanged rebinds every row, so if A is open and B
                        // is tapped, showLimitDetailNo becomes B's number and only B is drawn
                        // open.
                        if (!viewCouponItem.getCouponsNo().equals(showLimitDetailNo)) {
                            holder.setVisible(R.id.limitDetailView, true);
                            setDrawable(true, (TextView) holder.getView(R.id.showView));
                            showLimitDetailNo = viewCouponItem.getCouponsNo();
                        } else {
                            holder.setVisible(R.id.limitDetailView, false);
                            setDrawable(false, (TextView) holder.getView(R.id.showView));
                            showLimitDetailNo = "";
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            // Expansion is restored on each bind from the shared number, not from the view,
            // because a recycled view may still show another coupon's state.
            if (viewCouponItem.getCouponsNo().equals(showLimitDetailNo)) {
                holder.setVisible(R.id.limitDetailView, true);
                setDrawable(true, (TextView) holder.getView(R.id.showView));
            } else {
                holder.setVisible(R.id.limitDetailView, false);
                setDrawable(false, (TextView) holder.getView(R.id.showView));
            }

            // The selected coupon gets the check flag; both other cases clear it with resource 0.
            if (StringUtils.equals(viewCouponItem.getCouponsNo(), couponsNo)) {
                holder.setBackgroundRes(R.id.imageViewFlag, R.drawable.coupon_select);
            } else if (StringUtils.equals("request_key_type", mRequestKeyType)) {
                holder.setBackgroundRes(R.id.imageViewFlag, 0);
            } else {
                holder.setBackgroundRes(R.id.imageViewFlag, 0);
            }
            holder.setBackgroundRes(R.id.backgroundImg, R.drawable.ic_user_bg_coupon);
            // Active rows route the option button through openSellerCouponStoreListActivity, which
            // does nothing in request_key_type mode.
            holder.setOnClickListener(R.id.option, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSellerCouponStoreListActivity(viewCouponItem);
                }
            });
        }
        holder.setText(R.id.useSeller, viewCouponItem.getLimitShopText());
        holder.setText(R.id.faceValue, viewCouponItem.getFaceValue());
        holder.setText(R.id.couponsName, viewCouponItem.getCouponsName());
        holder.setText(R.id.useRule_amount, String.format("满%s元使用", viewCouponItem.getLowestConsume()));
        holder.setText(R.id.useRule_range, viewCouponItem.getLimitCategoryText());
        // Joins the start and end times as returned, after the 有效期: (valid) prefix and with 至 (to)
        // between them.
        holder.setText(R.id.tv_date, "有效期:" + viewCouponItem.getStartTime() + "至" + viewCouponItem.getEndTime());
    }

    @Override
    public int getLayoutId(int position, ViewCouponItem item) {
        return R.layout.list_item_user_coupons;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per CouponKind even though every kind shares one layout; each kind's
        // getViewType must lie between 0 and values().length - 1.
        return CodeMap.CouponKind.values().length;
    }

    @Override
    public int getItemViewType(int position, ViewCouponItem item) {
        CodeMap.CouponKind couponKind = CodeMap.CouponKind.get(item.getDifference());
        return couponKind.getViewType();
    }

    /**
     * 跳转到门店列表
     *
     * @param viewCouponItem
     */
    private void openSellerCouponStoreListActivity(ViewCouponItem viewCouponItem) {
        // Seller coupons open the store list through CouponActivity, and platform coupons that are
        // still unused return to the main Home tab. Both paths require the context to be a
        // CouponActivity; otherwise the tap has no effect.
        CodeMap.CouponKind couponKind = CodeMap.CouponKind.get(viewCouponItem.getDifference());
        if (!StringUtils.equals("request_key_type", mRequestKeyType)) {
            switch (couponKind) {
                case Seller:
                    if (context instanceof CouponActivity && viewCouponItem != null) {
                        ((CouponActivity) context).toSellerCouponStoreListActivity(viewCouponItem);
                    }
                    break;
                case Platform:
                    if (context instanceof CouponActivity && CodeMap.CouponsState.NotUser.getCode() == viewCouponItem.getCouponsState()) {
                        ((CouponActivity) context).launch(IntentHelper.main(context, MainTabController.TabTag.Home));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置右侧箭头图标
     */
    public void setDrawable(boolean ifShow, TextView textView) {
        // Shows an up arrow when details are open and a down arrow otherwise, at the right of the
        // text. setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // minimum size first. The padding of 4 is in pixels.
        Drawable drawable;
        if (ifShow) {
            drawable = context.getResources().getDrawable(R.drawable.ic_coupon_arrow_up);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.ic_coupon_arrow_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(4);
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public String getmRequestKeyType() {
        return mRequestKeyType;
    }

    /**
     * Returns this so the mode can be set in the same chain as the constructor.
     */
    public CouponListAdapter setmRequestKeyType(String mRequestKeyType) {
        this.mRequestKeyType = mRequestKeyType;
        return this;
    }
}
