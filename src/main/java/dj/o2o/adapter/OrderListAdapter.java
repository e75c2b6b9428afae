/*
 * Renders a paged list of orders, where each row shows the order's number, total, outlet, a status
 * caption and one inflated sub-view per product in that order. `bindData` fills the fixed fields,
 * rebuilds the product rows from scratch, and shows a confirm-receipt button only for one exact
 * combination of delivery, payment and state codes. Tapping that button calls
 * `OrderBusiness.confirmReceipt`. On a successful response, `MyOnClickListener` drops the order
 * from the list and redraws. `getOrderDescribe` picks the status caption. It prefers the basic
 * state while the order is early in its life and otherwise uses the payment state.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.recyclerview.BaseViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderItem;
import com.drabera.dj.libs.data.response.OrderProductItem;
import com.drabera.dj.libs.data.response.Tag;

import java.util.List;

public class OrderListAdapter extends RecyclerViewAdapter<OrderItem> {

    private Context context;
    /**
     * The same list instance given to the superclass; `MyOnClickListener` reads orders from it by
     * adapter position, so it must stay in step with the adapter's data.
     */
    private List items; // 订单实体List

    public OrderListAdapter(Context context, List<OrderItem> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int bindLayout(OrderItem item) {
        return R.layout.list_item_myorder;
    }

    /**
     * Product rows are built by hand inside `view_group` rather than through a nested adapter, so
     * the cost of binding grows with the number of products in the order.
     */
    @Override
    public void bindData(BaseViewHolder holder, OrderItem orderItem, int layoutId) {

        List<OrderProductItem> orderProductItem = orderItem.getOrderItems(); // 订单中的商品列表

        holder.setText(R.id.tv_orderNo, "订单号:" + orderItem.getOrderNo());
        holder.setText(R.id.tv_jr, orderItem.getFeeTotal());
        holder.setText(R.id.tv_shopname, orderItem.getOutletName());
        // The caption comes from `getOrderDescribe`, which maps the order's state codes through
        // `CodeMap` titles.
        holder.setText(R.id.tv_paystate, getOrderDescribe(orderItem));

        LayoutInflater inflater = LayoutInflater.from(context);
        final int size = orderProductItem.size();
        LinearLayout viewGroup = holder.getView(R.id.view_group);
        // Clearing first is required because the holder may already contain product rows from an
        // order bound earlier; without it, rows would accumulate.
        viewGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            //不复用，每个商品新建视图
            View view = inflater.inflate(R.layout.activity_orders_detail_item, null);

            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            // Each product image is cropped to fill its view and shows the launcher icon until the
            // load finishes.
            Glide.with(context).load(DJUtils.formatImageUrl(orderProductItem.get(i).getProdPic())).placeholder(R.drawable.ic_dj_launcher).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPic);
            TextView tvcount = (TextView) view.findViewById(R.id.tv_count);
            tvcount.setText("数量x" + orderProductItem.get(i).getQuantity());

            TextView tvcountje = (TextView) view.findViewById(R.id.tv_countje);
            tvcountje.setText(DJUtils.formatMoney(orderProductItem.get(i).getPrice()));

            ImageView indicated = (ImageView) view.findViewById(R.id.im_indicated);
            indicated.setVisibility(View.VISIBLE);

            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            Tag tag = orderProductItem.get(i).getTag();
            String prodName = orderProductItem.get(i).getProdName();
            // A product name gets a promotion badge only when the tag exists and its type maps to
            // a known `PromotionTag`; otherwise the plain name is shown.
            if (tag != null) {
                if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
                    // The tag's display name and the product name are joined by a backspace
                    // character before being styled with the matching badge background.
                    String sf = String.format("%s\b%s", tag.getTypeName(), prodName);
                    // Each of the four promotion kinds differs only in the badge drawable passed
                    // to `formatActivityTitle`.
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
                    tv_name.setText(prodName);
                }
            } else {
                tv_name.setText(prodName);
            }
            viewGroup.addView(view);
        }

        String deliveryType = orderItem.getDeliveryType(); // 配送类型： 0 自提
        String paymentType = orderItem.getPaymentType();   // 付款方式 ：  4 大厅支付
        String paymentState = orderItem.getPaymentState(); // 支付状态 ：  1 已付款
        String basicState = orderItem.getBasicState();     // 基本状态 ：  4 完成
        String deliveryState = orderItem.getDeliveryState();//第三方物流状态： 2 已发货
        // The button appears only when all five codes match at once. For example, a self-pickup
        // order paid in the hall, paid, complete and shipped qualifies; the same order with
        // delivery state "1" does not.
        if ("0".equals(deliveryType) && "4".equals(paymentType) && "1".equals(paymentState) && "4".equals(basicState) && "2".equals(deliveryState)) {
            holder.setVisible(R.id.tv_finish, true);
            // The listener captures the holder's position at bind time and resolves the order from
            // `items` when it is constructed.
            holder.setOnClickListener(R.id.tv_finish, new MyOnClickListener(holder.getPosition()));
        } else {
            // Hiding explicitly matters because this holder may have shown the button for a
            // previous order.
            holder.setVisible(R.id.tv_finish, false);
        }

    }

    /**
     * Handles taps on the confirm-receipt button for one order fixed when the listener is created.
     */
    class MyOnClickListener implements View.OnClickListener {
        OrderItem orderItem;

        public MyOnClickListener(int position) {
            // The position must still index this order in `items` when the row is bound.
            orderItem = (OrderItem) items.get(position);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_finish:
                    // 确认收货 api
                    OrderBusiness.confirmReceipt(context, orderItem.getOrderNo(), new HandleResultCallback<BaseBusinessModel>() {
                        @Override
                        public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                            // After the server confirms, the order is removed from the adapter's
                            // data and the whole list is redrawn, so the row disappears.
                            removeItem(orderItem);
                            OrderListAdapter.this.notifyDataSetChanged();
                            Utils.showToast("操作成功");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Returns the status caption. Basic-state codes 1, 2 and 3 take precedence. For example, basic
     * state "2" yields its own title, while basic state "4" yields the payment state's title
     * instead.
     */
    private String getOrderDescribe(OrderItem orderItem) {
        String describe = "";
        // The basic state code is looked up first because it decides which of the two tables
        // supplies the title.
        CodeMap.BasicState basicState = CodeMap.BasicState.get(orderItem.getBasicState());
        //基本状态为 1、2、3 时优先显示基本状态，否则显示支付状态
        if (StringUtils.equals(basicState.getCode(), "1")
                || StringUtils.equals(basicState.getCode(), "2")
                || StringUtils.equals(basicState.getCode(), "3")) {
            describe = basicState.getTitle();
        } else {
            // This branch is reached for any basic state other than 1, 2 and 3.
            CodeMap.PaymentState paymentState = CodeMap.PaymentState.get(orderItem.getPaymentState());
            describe = paymentState.getTitle();
        }

        return describe;
    }

}
