/*
 * Shows the outcome of a submitted order from an OrderDetail and a tip text passed as intent
 * extras, and offers one button whose action depends on the payment way. onCreate fills the views
 * and resolves the payment way once into mPayWay. toPay later reads mPayWay to choose between the
 * payment screen and the cart tab, and the back key always goes to the cart tab.
 */
package dj.o2o.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderDetail;

/**
 * 下单提交状态页
 */
public class SubmitOrderResultActivity extends BaseActivity {

    public static final String KEY_ORDER_RESULT = "KEY_ORDER_RESULT";
    public static final String KEY_ORDER_RESULT_TIP_INFO = "KEY_ORDER_RESULT_TIP_INFO";

    @BindView(R.id.resultInfoView)
    TextView resultInfoView;
    @BindView(R.id.orderNoView)
    TextView orderNoView;
    @BindView(R.id.createOrderTimeView)
    TextView createOrderTimeView;
    @BindView(R.id.amountView)
    TextView amountView;
    @BindView(R.id.payWayView)
    TextView payWayView;
    @BindView(R.id.toPayBtn)
    Button toPayBtn;
    @BindView(R.id.tipView)
    TextView tipView;

    private OrderDetail mOrderDetail;
    private String mTipInfo;
    private CodeMap.PayWay mPayWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_result);
        ButterKnife.bind(this);

        // Without an order detail the views keep their layout text and the button is disabled, so
        // toPay's null check is a second guard.
        mOrderDetail = (OrderDetail) getIntent().getSerializableExtra(KEY_ORDER_RESULT);
        mTipInfo = getIntent().getStringExtra(KEY_ORDER_RESULT_TIP_INFO);
        if (mOrderDetail != null) {
            toPayBtn.setEnabled(true);
            resultInfoView.setText(mTipInfo);
            orderNoView.setText(mOrderDetail.getOrderNo());
            createOrderTimeView.setText(mOrderDetail.getCreateTime());
            amountView.setText(DJUtils.formatMoney(mOrderDetail.getFeeTotal()));
            // The payment type is turned into a string to look it up in CodeMap.PayWay; the same
            // string is later passed to the payment screen.
            mPayWay = CodeMap.PayWay.get(String.valueOf(mOrderDetail.getPaymentType()));
            String payRemark = mOrderDetail.getPayRemark();
            if (payRemark != null) {
                tipView.setVisibility(View.VISIBLE);
                // A remark is shown wrapped in parentheses, so a remark of abc displays as (abc);
                // with no remark the view is removed from the layout.
                tipView.setText(String.format("(%s)", payRemark));
            } else {
                tipView.setVisibility(View.GONE);
            }
            if (mPayWay == CodeMap.PayWay.Online) {
                toPayBtn.setText("去支付");
            } else {
                toPayBtn.setText("返回购物车");
            }
            payWayView.setText(mPayWay.getTitle());
        } else {
            toPayBtn.setEnabled(false);
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("订单提交状态");
    }

    @OnClick(R.id.toPayBtn)
    void toPay() {
        if (mOrderDetail != null && mPayWay == CodeMap.PayWay.Online) {
            launch(IntentHelper.payWay(mContext, mOrderDetail.getOrderNo(), mOrderDetail.getFeeTotal(), String.valueOf(mOrderDetail.getPaymentType())));
        } else { // 结算完成的都退到购物车页面
            launch(IntentHelper.main(this, MainTabController.TabTag.Cart));
        }
    }

    @Override
    protected void onBackEvent() {       //重写返回事件
        launch(IntentHelper.main(this, MainTabController.TabTag.Cart));
    }

}
