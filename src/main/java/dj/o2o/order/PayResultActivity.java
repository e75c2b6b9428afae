/*
 * Shows the outcome of a payment for one order. The order number and payment-method label come
 * from the launching intent, and the label is shown once in onCreate. Status, amount and order
 * number are fetched from the server on every onResume and on reload, then written to the views by
 * updateView. Both the confirm button and back navigation open the main screen on its cart tab.
 */
package dj.o2o.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderDetail;

public class PayResultActivity extends BaseActivity {
    public static final String KEY_ORDER_NO = "key_order_no";
    public static final String KEY_PAY_NAME = "key_pay_name";

    @BindView(R.id.resultInfoView)
    TextView resultInfoView;
    @BindView(R.id.orderNoView)
    TextView orderNoView;
    @BindView(R.id.amountView)
    TextView amountView;
    @BindView(R.id.payWayView)
    TextView payWayView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    private String orderNo;
    private OrderDetail orderDetail;
    private String payName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set while the base
        // class initialises.
        processIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);

        payWayView.setText(payName);
    }

    private void processIntentData() {
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        payName = getIntent().getStringExtra(KEY_PAY_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the shown status each time the screen
        // comes back to the foreground.
        fetchOrderDetail();
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        fetchOrderDetail();
    }

    private void fetchOrderDetail() {
        // Without an order number no request is made, no progress is shown, and the text views
        // keep their layout defaults.
        if (orderNo != null) {
            showProgress();
            OrderBusiness.fetchOrderDetail(this, orderNo, new HandleResultCallback<OrderDetail>() {
                @Override
                public void onHandleResponse(ResponseModel<OrderDetail> response) {
                    hideProgress();
                    orderDetail = response.getData();
                    updateView();
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // A logged-out user gets a reload layout tied to the login call type, while
                    // anyone else gets a plain reload with the error text. Returning true reports
                    // the failure as handled.
                    if (!UserBusiness.isLogin()) {
                        showReloadLayout(CallType.Login, errorInfo);
                    } else {
                        showReloadLayout(errorInfo);
                    }
                    return true;
                }
            });
        }
    }

    private void updateView() {
        // A response with no data leaves the views unchanged.
        if (orderDetail != null) {
            resultInfoView.setText(CodeMap.PaymentState.get(orderDetail.getPaymentState()).getTitle());
            amountView.setText(DJUtils.formatMoney(orderDetail.getFeeTotal()));
            orderNoView.setText(orderDetail.getOrderNo());
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("支付结果");
    }

    @OnClick(R.id.confirmBtn)
    void confirmBtn() {
        launch(IntentHelper.main(mContext, MainTabController.TabTag.Cart));
    }

    @Override
    protected void onBackEvent() {
        // Back does not return to the payment screen; it goes to the main cart tab, the same as
        // the confirm button.
        launch(IntentHelper.main(mContext, MainTabController.TabTag.Cart));
    }
}
