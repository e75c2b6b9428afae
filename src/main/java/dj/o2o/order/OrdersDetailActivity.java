/*
 * Shows a single order's details. On each resume it reads the order number from the launching
 * intent and fetches the order through OrderBusiness. initDate then fills the shop, address,
 * payment, amount and product-list views from the shared orderDetail field. The refund button
 * state is set first, because setViewMargins and setFloatCartView both read tvApplied's visibility
 * to decide the margins and whether the floating bar shows. Cancelling goes from the cancel button
 * to CancelOrderDialogFragment, then onOrderCancel, then cancelOrder, which closes the screen on
 * success. Confirming a finished service posts the request and refetches, and any fetch failure
 * shows a reload layout whose retry calls onCallReload.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.Dialog.CallPhoneFragment;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.FinishServiceOrder;
import com.drabera.dj.libs.data.request.OutOrderCancel;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.data.response.OrderProductItem;

import dj.o2o.adapter.OrderProductItemAdapter;

import java.util.List;

/**
 * Description :订单详情页
 */
public class OrdersDetailActivity extends BaseActivity implements CancelOrderDialogFragment.OnOrderCancel{
    @BindView(R.id.dListView)
    DListView dListView;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.info_shopName)
    TextView infoShopName;
    @BindView(R.id.info_address)
    TextView infoAddress;
    @BindView(R.id.ll_shop_link)
    LinearLayout llShopLink;
    @BindView(R.id.payAndDeliveryOrservice)
    TextView payAndDeliveryOrservice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_yf_je)
    TextView tvYfJe;
    @BindView(R.id.tv_sp_je)
    TextView tvSpJe;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_yh_je)
    TextView tvYhJe;
    @BindView(R.id.tv_ps_je)
    TextView tvPsJe;
    @BindView(R.id.tv_paystate)
    TextView tvPaystate;
    /**
     * Refund/applied button. Its visibility is read later by setViewMargins and setFloatCartView,
     * so it must be settled before either of them runs.
     */
    @BindView(R.id.tv_applied)
    TextView tvApplied;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Floating bar holding the settle and cancel buttons. setFloatCartView decides whether the bar
     * shows and which of its buttons show.
     */
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;
    @BindView(R.id.tv_couponvalue)
    TextView tvCouponvalue;
    /**
     * Shown only for paid life-service orders, and only while the service is in the
     * OverAppointment or OverService state and the basic state is not Over.
     */
    @BindView(R.id.tv_finishService)
    TextView tvFinishService;
    @BindView(R.id.receiveAddressInfoView)
    ReceiveAddressInfoView receiveAddressInfoView;


    /**
     * Backing list shared with mAdapter. initDate clears and refills this same list rather than
     * replacing it, so the adapter keeps pointing at the data it shows.
     */
    private List<OrderProductItem> mDataList = CollectUtils.newArrayList();
    private OrderProductItemAdapter mAdapter;
    /**
     * Taken from the "request_orderno_key" extra. While it is null, nothing is fetched and the
     * screen stays unfilled.
     */
    private String mOrderNo;
    /**
     * Holds the last fetched order and stays null until the first successful fetch. Click handlers
     * check it, or read it at click time, so they always act on the latest order.
     */
    private OrderDetail orderDetail;

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_detail_redo);
        // Binding must happen before initView, which uses dListView and mFloatCartView.
        ButterKnife.bind(this);
        initView();
        // The cancel button does nothing until an order has loaded. Confirming in the dialog comes
        // back through onOrderCancel.
        mFloatCartView.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {//取消订单
                    CancelOrderDialogFragment.newInstance().show(getSupportFragmentManager(), "cancelOrder");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the order every time the screen returns to
        // the foreground. This means changes made on the refund or payment screens show up when
        // the user comes back.
        processIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The adapter is built around mDataList itself, so later edits to that list only need a
        // notify call.
        mAdapter = new OrderProductItemAdapter(OrdersDetailActivity.this, mDataList);
        dListView.setAdapter(mAdapter);
        dListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes mDataList directly, so the list must hold exactly
                // what the adapter shows.
                String commoSkuNo = mDataList.get(position).getProdNo();
                ActivityUtils.launch(mContext, IntentHelper.productDetail(mContext, commoSkuNo));
            }
        });
    }

    /**
     * 处理Intent数据
     */
    private void processIntentData() {
        // Read again on every resume. If the extra is missing, no request is made.
        mOrderNo = getIntent().getStringExtra("request_orderno_key");
        if (mOrderNo != null) {
            fetchOrderDetail();
        }
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // fetchOrderDetail only calls this once both the order and its outlet info are non-null.
        if (orderDetail != null) {
            //申请退款的状态更新
            if ((orderDetail.getOutletInfo().isIsLifeService())) {
                // Life-service orders derive the button state from their payment, service and
                // basic states. Other orders use the code of their appliDescribe.
                setLiftServiceApplied();
            } else {
                setApplied(orderDetail);
            }
            //设置金额区域边距
            setViewMargins();
            //结算按钮设置
            setFloatCartView(orderDetail);
            List<OrderProductItem> orderProductItem = orderDetail.getOrderItems();

            shopName.setText("* 本单由-" + orderDetail.getOutletInfo().getOutletName() + " 提供");

            String deliveryType = orderDetail.getDeliveryType();
            // Self-pick orders show the outlet as the consignee and the outlet's phone. Every
            // other shipping way shows the buyer's real name and cellphone. Both take the address
            // from orderAddress, passed through DJUtils.replace with "&nbsp;".
            CodeMap.ShippingWay mDeliveryType = CodeMap.ShippingWay.get(deliveryType);
            if (mDeliveryType ==CodeMap.ShippingWay.SelfPick){
                receiveAddressInfoView.setConsigneeText("店铺:");
                receiveAddressInfoView.setConsignee(orderDetail.getOutletInfo().getOutletName());
                receiveAddressInfoView.setAddress("自提地址:");
                receiveAddressInfoView.setDetailAddress(DJUtils.replace(orderDetail.getOrderAddress().getAddress(), "&nbsp;"));

                receiveAddressInfoView.setPhone(orderDetail.getOutletInfo().getTelephone());

            }else {
                receiveAddressInfoView.setConsigneeText("收货人:");
                receiveAddressInfoView.setConsignee(orderDetail.getOrderAddress().getRealName());
                receiveAddressInfoView.setAddress("收货地址:");
                receiveAddressInfoView.setDetailAddress(DJUtils.replace(orderDetail.getOrderAddress().getAddress(), "&nbsp;"));

                receiveAddressInfoView.setPhone(orderDetail.getOrderAddress().getCellphone());
            }
            tvOrderNum.setText(orderDetail.getOrderNo());//订单号
            tvDate.setText(orderDetail.getCreateTime());
            tvShopname.setText(orderDetail.getOutletInfo().getOutletName());
            infoShopName.setText(orderDetail.getOutletInfo().getOutletName());
            infoAddress.setText(orderDetail.getOutletInfo().getFullAddress());

            // The listener reads orderDetail when clicked, not when set, so it follows the latest
            // fetch. A blank outlet id makes the click do nothing.
            llShopLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlank(orderDetail.getOutletInfo().getOutletId())) {
                        launch(IntentHelper.shopHome(OrdersDetailActivity.this, orderDetail.getOutletInfo().getOutletId()));
                    }
                }
            });

            // Life-service orders put the appointment time in the delivery slot. Other orders show
            // the title of their shipping way there.
            if (orderDetail.getOutletInfo().isIsLifeService()) {
                payAndDeliveryOrservice.setText("支付和服务时间");
                tvDelivery.setText(orderDetail.getServiceAppointmentTime());
            } else {
                payAndDeliveryOrservice.setText("支付和配送");
                tvDelivery.setText(getDeliveryType(orderDetail.getDeliveryType()));
            }
            tvPay.setText(getPaymentType(orderDetail.getPaymentType()));
            tvPaystate.setText(getOrderDescribe(orderDetail));

            tvYfJe.setText(DJUtils.formatMoney(orderDetail.getFeeTotal()));//折扣后的实付金额
            tvSpJe.setText(DJUtils.formatMoney(orderDetail.getPriceTotal()));//商品金额
            //优惠券，为空时按0处理
            String couponValue;
            // A blank coupon fee becomes "0", so the discount row still shows a formatted zero
            // after its minus sign.
            if (StringUtils.isBlank(orderDetail.getCouponsFee())) {
                couponValue = "0";
            } else {
                couponValue = orderDetail.getCouponsFee();
            }
            tvCouponvalue.setText(couponValue);
            tvRemark.setText(orderDetail.getBuyerMessage());

            tvYhJe.setText("-" + DJUtils.formatMoney(couponValue));//优惠券金额
            tvPsJe.setText("+" + DJUtils.formatMoney((NumberUtils.toDouble(orderDetail.getDeliveryFeeTotal(), 0d))
                    - (NumberUtils.toDouble(orderDetail.getDiscountDeliveryFeeTotal(), 0d))));//配送费用 = 原配送费金额 - 优惠后配送费金额

            // The list is cleared before refilling, so a reload replaces the items instead of
            // appending them. The invalidate call makes the list view rebuild from the new
            // contents.
            mDataList.clear();
            mDataList.addAll(orderProductItem);
            mAdapter.notifyDataSetInvalidated();

            // Settling opens the pay-way screen with the order number, fee total and payment type.
            // The listener is set again on each load, replacing the previous one.
            mFloatCartView.setSettleOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetail.getOrderNo() != null) {
                        launch(IntentHelper.payWay(mContext, orderDetail.getOrderNo(), orderDetail.getFeeTotal(), String.valueOf(orderDetail.getPaymentType())));
                    }
                }
            });
        }
    }

    /**
     * 生活服务Applied状态更新
     */
    private void setLiftServiceApplied() {
        CodeMap.BasicState mBasicState = CodeMap.BasicState.get(orderDetail.getBasicState());
        CodeMap.ServiceState mServiceState = CodeMap.ServiceState.get(orderDetail.getServiceState());
        CodeMap.PaymentState mPaymentState = CodeMap.PaymentState.get(orderDetail.getPaymentState());
        // Unpaid orders hide both buttons. For paid orders, if none of the cases below match, the
        // buttons keep whatever visibility they already had.
        if (mPaymentState == CodeMap.PaymentState.AlreadyPay) {
            // These checks are separate ifs, not else-ifs, so a later match overrides an earlier
            // one. For example, service state Over with basic state AfterSale first shows the
            // enabled refund button, then ends as a disabled grey after-sale label.
            if (mBasicState != CodeMap.BasicState.Over && mServiceState == CodeMap.ServiceState.Appointment) {
                visibleTvApplied();
            }
            if (mBasicState != CodeMap.BasicState.Over && (mServiceState == CodeMap.ServiceState.OverAppointment || mServiceState == CodeMap.ServiceState.OverService)) {
                visibleTvApplied();
                visibleTvFinishService();
            }
            if (mServiceState == CodeMap.ServiceState.Over) {
                visibleTvApplied();
                tvFinishService.setVisibility(View.GONE);
            }
            if (mBasicState == CodeMap.BasicState.AfterSale) {
                tvApplied.setVisibility(View.VISIBLE);
                tvApplied.setText(CodeMap.AppliDescribe.AfterSale.getTitle());
                tvApplied.setBackgroundResource(R.drawable.applied_gred);
                tvApplied.setTextColor(Utils.getColor(R.color.gred2));
                tvApplied.setEnabled(false);
            }
        } else {
            tvApplied.setVisibility(View.GONE);
            tvFinishService.setVisibility(View.GONE);
        }
    }

    /**
     * Styling for the enabled finish-service button.
     */
    private void visibleTvFinishService() {
        tvFinishService.setVisibility(View.VISIBLE);
        tvFinishService.setBackgroundResource(R.drawable.btn_selector);
        tvFinishService.setTextColor(Utils.getColor(R.color.white));
    }

    /**
     * Styling shared by every enabled refund button, always titled with the Refund description.
     */
    private void visibleTvApplied() {
        tvApplied.setVisibility(View.VISIBLE);
        tvApplied.setText(CodeMap.AppliDescribe.Refund.getTitle());
        tvApplied.setBackgroundResource(R.drawable.btn_selector);
        tvApplied.setTextColor(Utils.getColor(R.color.white));
        tvApplied.setEnabled(true);
    }

    /**
     * 设置金额区域控件margins值
     */
    private void setViewMargins() {
        // Only a visible refund button changes the layout. The money area's layout params are then
        // replaced with match-parent width, wrap-content height, and pixel margins of 10 on top
        // and 20 on the bottom.
        if (tvApplied.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 10, 0, 20);// 设置控件距离父类控件的左右 上下 距离
            llMoney.setLayoutParams(lp);
        }
    }

    /**
     * 根据退款申请设置订单状态
     */
    private void setApplied(OrderDetail orderDetail) {
        if (orderDetail != null) {
            String describe = orderDetail.getAppliDescribe();
            CodeMap.AppliDescribe appliDescribe = CodeMap.AppliDescribe.get(describe);
            // Code "0" gives an enabled button with the description's title. Code "1" hides the
            // button. Any other code gives a disabled grey label with that title.
            if ("0".equals(appliDescribe.getCode())) {
                tvApplied.setVisibility(View.VISIBLE);
                tvApplied.setText(appliDescribe.getTitle());
                tvApplied.setBackgroundResource(R.drawable.btn_selector);
                tvApplied.setTextColor(Utils.getColor(R.color.white));
                tvApplied.setEnabled(true);
            } else if ("1".equals(appliDescribe.getCode())) {
                tvApplied.setVisibility(View.GONE);
            } else {
                tvApplied.setVisibility(View.VISIBLE);
                tvApplied.setText(appliDescribe.getTitle());
                tvApplied.setBackgroundResource(R.drawable.applied_gred);
                tvApplied.setTextColor(Utils.getColor(R.color.gred2));
                tvApplied.setEnabled(false);
            }
        }
    }

    /**
     * 订单状态描述
     */
    private String getOrderDescribe(OrderDetail orderItem) {
        if (orderItem == null) {
            return null;
        }
        // Closed orders (Over, Canceled, AfterSale) show their basic-state title. All other orders
        // show their payment-state title instead.
        CodeMap.BasicState basicState = CodeMap.BasicState.get(orderItem.getBasicState());
        if (basicState == CodeMap.BasicState.Over || basicState == CodeMap.BasicState.Canceled || basicState == CodeMap.BasicState.AfterSale) {
            return basicState.getTitle();
        } else {
            CodeMap.PaymentState paymentState = CodeMap.PaymentState.get(orderItem.getPaymentState());
            return paymentState.getTitle();
        }
    }

    private String getPaymentType(String paymentType) {
        if (paymentType == null) {
            return null;
        }
        // Returns null for a null code, otherwise the title of the matching pay way.
        CodeMap.PayWay payWay = CodeMap.PayWay.get(paymentType);
        return payWay.getTitle();
    }

    private String getDeliveryType(String deliveryType) {
        if (deliveryType == null) {
            return null;
        }
        // Returns null for a null code, otherwise the title of the matching shipping way.
        CodeMap.ShippingWay shippingWay = CodeMap.ShippingWay.get(deliveryType);
        return shippingWay.getTitle();

    }

    /**
     * 订单取消、结算更新状态
     */
    private void setFloatCartView(OrderDetail orderItem) {
        if (orderItem != null) {
            // Checks run in order: a visible refund button hides the bar, a canceled order hides
            // it, and otherwise the bar shows. Cancel is always offered; settle only for online
            // orders not yet paid. For example, an online, NotPay, active order with no refund
            // button shows both.
            CodeMap.PayWay mPaymentType = CodeMap.PayWay.get(orderItem.getPaymentType());
            CodeMap.PaymentState mPaymentState = CodeMap.PaymentState.get(orderItem.getPaymentState());
            CodeMap.BasicState mBasicState = CodeMap.BasicState.get(orderItem.getBasicState());
            if (tvApplied.getVisibility() == View.VISIBLE) {
                mFloatCartView.setVisibility(View.GONE);
            } else {
                if (mBasicState == CodeMap.BasicState.Canceled) {
                    mFloatCartView.setVisibility(View.GONE);
                } else {
                    mFloatCartView.setVisibility(View.VISIBLE);
                    if (mPaymentType == CodeMap.PayWay.Online && mPaymentState == CodeMap.PaymentState.NotPay) {
                        mFloatCartView.setShowSettleView(true);
                    } else {
                        mFloatCartView.setShowSettleView(false);
                    }
                    mFloatCartView.setShowCancelView(true);
                }
            }
        }
    }

    /**
     * 取消订单回调方法
     */
    @Override
    public void onOrderCancel() {
        // Called by the cancel dialog after the user confirms. It uses the order number from the
        // loaded order, not from mOrderNo.
        if (orderDetail != null) {
            cancelOrder(orderDetail.getOrderNo());
        }
    }

    @OnClick(R.id.ll_call)
    void callPhone() {
        // Both the order and its outlet info must be present before the outlet's phone is offered.
        if(orderDetail != null && orderDetail.getOutletInfo()!=null) {
            CallPhoneFragment.newInstance(orderDetail.getOutletInfo().getTelephone()).show(getSupportFragmentManager(), "CallPhone");
        }
    }
    @OnClick(R.id.tv_finishService)
    void finishServiceView(){
        // The progress indicator is hidden in both callbacks. On success the order is refetched,
        // so the button and bar states are redrawn from the new state.
        showProgress();
        FinishServiceOrder.Param param = new FinishServiceOrder.Param();
        param.setOrderNo(orderDetail.getOrderNo());
        param.setOutletId(orderDetail.getOutletInfo().getOutletId());
        OrderBusiness.finishServiceOrder(this, param, new HandleResultCallback<BaseBusinessModel>() {
            @Override
            public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                hideProgress();
                fetchOrderDetail();
                Utils.showToast("确认成功");
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // After hiding progress, failure handling is left to the base callback, and its
                // result is returned.
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }
    /**
     * 取消订单
     */
    private void cancelOrder(final String orderNo) {
        // On success the activity finishes, since the cancelled order has nothing left to act on
        // here.
        showProgress();
        OutOrderCancel.Param param = new OutOrderCancel.Param();
        param.setOrderNo(orderNo);
        OrderBusiness.cancelOrder(this, param, new HandleResultCallback<BaseBusinessModel>() {
            @Override
            public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                // The toast and hideProgress run before finish, while the activity is still
                // showing.
                Utils.showToast("订单取消成功");
                hideProgress();
                finish();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void fetchOrderDetail() {
        if (mOrderNo != null) {
            // Each fetch shows progress, and both outcomes hide it or replace the screen with the
            // reload layout.
            showProgress();
            OrderBusiness.fetchOrderDetail(this, mOrderNo, new HandleResultCallback<OrderDetail>() {
                @Override
                public void onHandleResponse(ResponseModel<OrderDetail> response) {
                    hideProgress();
                    orderDetail = response.getData();
                    // initDate reads the outlet info throughout, so an order without it gets the
                    // reload layout instead. orderDetail is still overwritten, even with null.
                    if (orderDetail != null && orderDetail.getOutletInfo() != null) {
                        initDate();
                    } else {
                        showReloadLayout("数据不完整,请联系管理员!");
                    }
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    boolean handled;
                    // A logged-out user gets a login-type reload layout, and the failure counts as
                    // handled without the base callback. Logged-in users get a plain reload
                    // layout, and the base callback decides whether the failure is handled.
                    if (!UserBusiness.isLogin()) {
                        showReloadLayout(CallType.Login, errorInfo);
                        handled = true;
                    } else {
                        showReloadLayout(errorInfo);
                        handled = super.onHandleFailure(e, errorInfo);
                    }

                    return handled;
                }
            });
        }
    }

    /**
     * 异常重试回调接口
     */
    @Override
    public void onCallReload(CallType callType) {
        // Retrying from the reload layout simply refetches with the same mOrderNo.
        super.onCallReload(callType);
        fetchOrderDetail();
    }

    /**
     * 退款申请
     */
    @OnClick(R.id.tv_applied)
    void toAppliedActivity() {
        // Passes mOrderNo under the same extra key this screen reads. The refreshed state appears
        // when onResume refetches on return.
        Intent intent = new Intent(this, AppliedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("request_orderno_key", mOrderNo);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
