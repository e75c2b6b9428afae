/*
 * Binds each OrderItem to a row showing order number, fee total, outlet name, a status title and
 * one inflated child view per ordered product. The status title comes from getOrderDescribe. A
 * finish button shows only for one exact combination of delivery, payment and basic state codes.
 * Tapping it calls OrderBusiness.confirmReceipt. On success it removes that order from the list
 * given to the constructor, calls notifyDataSetChanged and shows a toast.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderItem;
import com.drabera.dj.libs.data.response.OrderProductItem;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderItem> {
    private Context context;
    /**
     * Same list reference as the constructor's datas, kept raw so the click listener can look up
     * and remove orders by position.
     */
    private List list;

    public OrderAdapter(Context context, List<OrderItem> datas) {
        super(context, datas);
        this.context = context;
        list = datas;
    }

    @Override
    public int getLayoutId(int i, OrderItem o) {
        return R.layout.list_item_myorder;
    }

    @Override
    public void convert(ViewHolder holder, OrderItem orderItem) {
        List<OrderProductItem> orderProductItem = orderItem.getOrderItems();
        holder.setText(R.id.tv_orderNo, "订单号:" + orderItem.getOrderNo());
        holder.setText(R.id.tv_jr, orderItem.getFeeTotal());
        holder.setText(R.id.tv_shopname, orderItem.getOutletName());
        holder.setText(R.id.tv_paystate, getOrderDescribe(orderItem));

        LayoutInflater inflater = LayoutInflater.from(context);
        int size = orderProductItem.size();
        LinearLayout viewGroup = (LinearLayout) holder.getView(R.id.view_group);
        // Clears the product views a recycled row may still hold from another order. Without this,
        // products would pile up across binds.
        viewGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(R.layout.activity_orders_detail_item, null);
            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            Glide.with(context).load(DJUtils.formatImageUrl(orderProductItem.get(i).getProdPic()))
                    .placeholder(R.drawable.ic_dj_launcher).centerCrop().into(ivPic);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(orderProductItem.get(i).getProdName());
            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("数量x" + orderProductItem.get(i).getQuantity());
            TextView tvCountje = (TextView) view.findViewById(R.id.tv_countje);
            tvCountje.setText(DJUtils.formatMoney(orderProductItem.get(i).getPrice()));
            ImageView indicated = (ImageView) view.findViewById(R.id.im_indicated);
            indicated.setVisibility(View.VISIBLE);
            viewGroup.addView(view);
        }
        String deliveryType = orderItem.getDeliveryType();
        String paymentType = orderItem.getPaymentType();
        String paymentState = orderItem.getPaymentState();
        String basicState = orderItem.getBasicState();
        String deliveryState = orderItem.getDeliveryState();
        // All five codes must match these exact strings. Any other combination hides the button.
        if ("0".equals(deliveryType) && "4".equals(paymentType) && "1".equals(paymentState) && "4".equals(basicState) && "2".equals(deliveryState)) {
            holder.setVisible(R.id.tv_finish, true);
            // The position is captured at bind time. The listener resolves its order from that
            // index when it is built.
            holder.setOnClickListener(R.id.tv_finish, new MyOnClickListener(holder.getPosition()));
        } else {
            holder.setVisible(R.id.tv_finish, false);
        }

    }

    /**
     * Basic state codes "1", "2" and "3" show the basic state's title. Any other code shows the
     * payment state's title instead. For example, basic "2" uses its own title, and basic "4" with
     * payment "1" uses the payment state "1" title.
     */
    private String getOrderDescribe(OrderItem item) {
        CodeMap.BasicState basicState = CodeMap.BasicState.get(item.getBasicState());
        String orderDescribe = null;
        if (StringUtils.equals(basicState.getCode(),"1") || StringUtils.equals(basicState.getCode(),"2") || StringUtils.equals(basicState.getCode(),"3")) {
            orderDescribe = basicState.getTitle();
        } else {
            CodeMap.PaymentState paymentState = CodeMap.PaymentState.get(item.getPaymentState());
            orderDescribe = paymentState.getTitle();
        }
        return orderDescribe;
    }

    class MyOnClickListener implements View.OnClickListener {
        OrderItem orderItem;

        /**
         * Reads the order at that position once, so the click later acts on this object even if
         * the list shifts.
         */
        public MyOnClickListener(int position) {
            orderItem = (OrderItem) list.get(position);
        }

        @Override
        public void onClick(View v) {
            // Only the finish button is handled. Any other view id does nothing.
            switch (v.getId()) {
                case R.id.tv_finish:
                // There is no failure override, so a failed request uses HandleResultCallback's
                // default handling and leaves the list unchanged.
                OrderBusiness.confirmReceipt(context, orderItem.getOrderNo(), new HandleResultCallback<BaseBusinessModel>() {

                    @Override
                    public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                        // Removes by object, not index, so it still finds the order if earlier
                        // rows were removed first.
                        list.remove(orderItem);
                        notifyDataSetChanged();
                        Utils.showToast("操作成功");

                    }
                });
            }
        }
    }
}
