/*
 * Shows the status of one after-sale request passed in the intent as a serialized entry. onCreate
 * reads the entry and at once fills the shop, order and refund numbers, coupon and net delivery
 * fees, audit state, reason, remark, refund amount and one row per refunded item. The audit state
 * text and the label's enabled state come from CodeMap lookups, and a refused audit also shows the
 * hint. The submit button passes the same order number to AppliedActivity.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.AftersaleOrderItem;

import java.util.List;

public class AppliedStatusActivity extends BaseActivity {
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.view_group)
    LinearLayout viewGroup;
    @BindView(R.id.tv_auditState)
    TextView tvAuditState;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_refundNo)
    TextView tvRefundNo;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_shopname)
    LinearLayout llShopname;
    @BindView(R.id.tv_offsetmoney)
    TextView tvOffsetmoney;
    @BindView(R.id.tv_freightmoney)
    TextView tvFreightmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appliedstatus);
        ButterKnife.bind(this);
        // Must run before initDate, which reads orderItem, so the intent must carry the extra.
        processIntentData();
        initDate();
    }

    /**
     * Extra key for a serialized AftersaleOrderItem.DataListEntity; the caller must put an object
     * of that type.
     */
    public static final String REQUEST_ORDERITEM_KEY = "request_orderitem_key";

    /**
     * Set once in onCreate and never refetched, so the screen shows the state the caller passed
     * in.
     */
    private AftersaleOrderItem.DataListEntity orderItem;

    private void processIntentData() {
        orderItem = (AftersaleOrderItem.DataListEntity) getIntent().getSerializableExtra(REQUEST_ORDERITEM_KEY);
    }

    private void initDate() {
        List<AftersaleOrderItem.DataListEntity.AftersaleCommoditiesEntity> aftersaleCommodities = orderItem.getAftersaleCommodities();

        tvShopname.setText(orderItem.getOutletName());
        tvOrderNo.setText("订单号:" + orderItem.getOrderNo());
        tvRefundNo.setText("退货单:" + orderItem.getAftersaleNo());

        llShopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlank(orderItem.getOutletId())) {
                    launch(IntentHelper.shopHome(AppliedStatusActivity.this, orderItem.getOutletId()));
                }
            }
        });

        tvOffsetmoney.setText(DJUtils.formatMoney(orderItem.getCouponsFee()));
        // Net delivery fee is the delivery total minus its discount; e.g. 10 and 4 give 6,
        // formatted by formatMoney.
        tvFreightmoney.setText(DJUtils.formatMoney(orderItem.getDeliveryFeeTotal() - orderItem.getDiscountDeliveryFeeTotal()));
        // The title comes from AuditStateDescribe while the check below uses AuditState, both
        // keyed by the same audit state value.
        tvAuditState.setText(CodeMap.AuditStateDescribe.get(orderItem.getAuditState()).getTitle());
        // Only a refused audit shows the hint and enables the state label; every other state hides
        // the hint and disables the label.
        if (CodeMap.AuditState.get(orderItem.getAuditState()) == CodeMap.AuditState.RefuseAudit) {
            tvHint.setVisibility(View.VISIBLE);
            tvAuditState.setEnabled(true);
        } else {
            tvHint.setVisibility(View.GONE);
            tvAuditState.setEnabled(false);
        }

        tvReason.setText("原因:" + orderItem.getProblemName());
        tvRemark.setText("备注:" + orderItem.getProblemDescribe());
        tvMoney.setText(DJUtils.formatMoney(orderItem.getRefundAmount()));

        final LayoutInflater inflater = getLayoutInflater();
        // No removeAllViews is needed here because initDate runs once per onCreate.
        final int size = aftersaleCommodities.size();

        for (int i = 0; i < size; i++) {

            // Uses the same row layout as AppliedActivity's item list.
            View view = inflater.inflate(R.layout.activity_orders_detail_item, null);

            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            Glide.with(this).load(DJUtils.formatImageUrl(aftersaleCommodities.get(i).getPicPath())).placeholder(R.drawable.ic_dj_launcher).centerCrop().into(ivPic);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(aftersaleCommodities.get(i).getProdName());

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("数量x" + aftersaleCommodities.get(i).getQuantity());

            TextView tvCountje = (TextView) view.findViewById(R.id.tv_countje);
            tvCountje.setText(DJUtils.formatMoney(aftersaleCommodities.get(i).getPrice()));

            // Captured per row so each row's click opens its own product.
            final String commoSkuNo = aftersaleCommodities.get(i).getProdNo();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!StringUtils.isBlank(commoSkuNo)) {
                        ActivityUtils.launch(mContext, IntentHelper.productDetail(mContext, commoSkuNo));
                    }
                }
            });
            viewGroup.addView(view);
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("申请详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_sumit)
    void toAppliedActivity() {
        Intent intent = new Intent(AppliedStatusActivity.this, AppliedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AppliedActivity.REQUEST_ORDERNO_KEY, orderItem.getOrderNo());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
