/*
 * Lets the user pay one order with Alipay or WeChat Pay. The order number and amount arrive as
 * intent strings and are shown as they are. Tapping a method first asks the server for payment
 * parameters through PayBusiness, then hands them to the matching helper. Alipay reports its
 * result through a callback that decides whether to open the result screen, while the WeChat path
 * only starts the payment and records the order number locally. Each request shows a progress
 * indicator that both its success and failure callbacks hide.
 */
package dj.o2o.order;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.pay.alipay.AliPayHelper;
import com.pritatec.o2o.mall.pay.wechatpay.WeChatPayHelper;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.PayBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.PayInfo;
import com.drabera.dj.libs.data.response.WeChatPayInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;

public class PayWayActivity extends BaseActivity {
    public static final String KEY_ORDER_NO = "KEY_ORDER_NO";
    public static final String KEY_PAYMENT_FEE = "paymentFee";
    public static final String KEY_PAYMENT_TYPE = "paymentType";

    @BindView(R.id.orderNoView)
    TextView orderNoView;
    @BindView(R.id.amountView)
    TextView amountView;
    @BindView(R.id.aliPayLayout)
    LinearLayout aliPayLayout;

    private String orderNo;
    private String paymentFee;
    private String paymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are set before base-class setup and
        // before initView uses them.
        processIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
        ButterKnife.bind(this);

        initView();
    }

    private void processIntentData() {
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        paymentFee = getIntent().getStringExtra(KEY_PAYMENT_FEE);
        paymentType = getIntent().getStringExtra(KEY_PAYMENT_TYPE);
    }

    private void initView() {
        orderNoView.setText(orderNo);
        // paymentFee is displayed exactly as passed, with no money formatting.
        amountView.setText(paymentFee);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("支付方式");
    }

    @OnClick(R.id.aliPayLayout)
    void toAliPayLayout() {
        showProgress();
        // The server answers with a PayInfo whose order-info string is what the Alipay helper
        // consumes; the progress indicator stays up until this call answers.
        PayBusiness.callAliPay(this, orderNo, new HandleResultCallback<PayInfo>(){
            @Override
            public void onHandleResponse(ResponseModel<PayInfo> response) {
                hideProgress();
                PayInfo payInfo = response.getData();
                AliPayHelper aliPayHelper = new AliPayHelper(PayWayActivity.this, new AliPayHelper.OnPayCallback() {
                    @Override
                    public void onPayCallback(AliPayHelper.AliPayResultStatus status) {
                        // Success, Conforming, RepeatRequest, UnknowPayResult and OtherError each
                        // show a message and open the result screen, which fetches the order's
                        // state from the server. Failure, Cancel and NetError only show a message,
                        // which leaves the user here to pick a method again. A status not listed
                        // in the switch does nothing.
                        switch (status){
                            case Success:
                                Utils.showToast("支付成功，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case Conforming:
                                Utils.showToast("正在处理中，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case RepeatRequest:
                                Utils.showToast("您已经支付，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case UnknowPayResult:
                                Utils.showToast("正在处理中，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case Failure:
                                Utils.showToast("支付失败");
                                break;
                            case OtherError:
                                Utils.showToast("出现错误，请查看订单");
                                jumpToAliPayResult();
                                break;
                            case Cancel:
                                Utils.showToast("取消支付");
                                break;
                            case NetError:
                                Utils.showToast("网络异常，请重试");
                                break;
                        }
                    }
                });
                // A new helper is built for every tap, so each payment gets its own callback bound
                // to this activity.
                aliPayHelper.pay(payInfo.getOrderInfo());

            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // After the progress indicator is hidden, the default failure handling of
                // HandleResultCallback decides what the user sees.
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    @OnClick(R.id.wechatPayLayout)
    void toWechatPayLayout() {
        // The check runs before any server request, so without WeChat installed nothing is
        // requested and no progress is shown.
        if(!WeChatPayHelper.isWXAppInstalled(this)){
            Utils.showToast("抱歉，尚未安装微信");
        }else{
            showProgress();

            PayBusiness.callWeChatPay(this, orderNo, new HandleResultCallback<WeChatPayInfo>(){
                @Override
                public void onHandleResponse(ResponseModel<WeChatPayInfo> response) {
                    hideProgress();
                    WeChatPayInfo payInfo = response.getData();
                    WeChatPayHelper weChatPayHelper = new WeChatPayHelper(PayWayActivity.this, payInfo);

                    weChatPayHelper.callPay();

                    // Unlike the Alipay path, no result callback is registered here, so nothing on
                    // this screen opens the result page; the order number is stored locally
                    // instead.
                    DJSPUtils.saveWeChatOrderNo(orderNo);
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });

        }
    }

    private void jumpToAliPayResult(){
        // The result screen receives the order number and a fixed Alipay label, which it shows as
        // the payment method.
        launch(IntentHelper.payResult(mContext, orderNo, "支付宝支付"));
    }

}
