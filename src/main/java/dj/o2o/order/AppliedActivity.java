/*
 * Shows a refund application form for one order and submits it. onResume reads the order number
 * from the intent and fetches the order detail. A complete response makes initDate fill the shop,
 * order number, refund total and one inflated row per order item, and build a picker of after-sale
 * reasons. The chosen reason index is kept in position, which the picker listener and sumit share.
 * sumit builds an ApplyForReject.Param from the detail, the reason code, the typed text and every
 * non-null item; on success it opens the orders list and finishes. Failures show a reload layout,
 * and onCallReload runs the fetch again.
 */
package dj.o2o.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.pickerview.OptionsPickerView;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.ApplyForReject;
import com.drabera.dj.libs.data.response.AfterSaleReason;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.data.response.OrderProductItem;

import java.util.ArrayList;
import java.util.List;

public class AppliedActivity extends BaseActivity {

    /**
     * Reasons from the most recent order detail; set in initOptionsPopupWindow and indexed by
     * position in both the picker listener and sumit.
     */
    private List<AfterSaleReason> afterSaleReason;
    /**
     * Index into afterSaleReason of the chosen reason; starting at 0 means the first reason is
     * shown and submitted until the user picks another.
     */
    private int position = 0;
    /**
     * Null until the first successful fetch, so showWheelView ignores taps on the reason label
     * before data has arrived.
     */
    private OptionsPickerView popOptions;

    /**
     * Stays null until a fetch returns data; sumit checks it before building the request.
     */
    private OrderDetail orderDetail;

    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.view_group)
    LinearLayout viewGroup;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_shop_link)
    LinearLayout llShopLink;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applied);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the detail each time the screen comes back
        // to the foreground; initDate clears viewGroup so rows are not duplicated.
        processIntentData();
    }

    /**
     * Builds a fresh picker from the order's reasons; fetchOrderDetail only calls this path when
     * the list is non-empty. The texts are added in list order, so the picker's first-level index
     * maps straight onto afterSaleReason.
     */
    private void initOptionsPopupWindow() {
        popOptions = new OptionsPickerView(this);
        afterSaleReason = orderDetail.getAfterSaleReason();

        if (CollectUtils.isNotEmpty(afterSaleReason)) {
            // 更新默认显示
            tvReason.setText(afterSaleReason.get(position).getReasonText());

            // Kept in the same order as afterSaleReason so a picked index selects the matching
            // reason object.
            ArrayList<String> reason = CollectUtils.newArrayList();
            if (!CollectUtils.isEmpty(afterSaleReason)) {
                int size = afterSaleReason.size();

                for (int i = 0; i < size; i++) {
                    reason.add(afterSaleReason.get(i).getReasonText());
                }
            }
            popOptions.setTitle("选择原因");
            popOptions.setPicker(reason);

            // Non-cyclic, so scrolling stops at the first and last reason instead of wrapping
            // around.
            popOptions.setCyclic(false);

            //监听确定选择按钮
            popOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    position = options1;
                    // Only the first level is meaningful because setPicker was given a single
                    // list; the label updates at once and sumit later reads the same position.
                    tvReason.setText(afterSaleReason.get(position).getReasonText());
                }
            });
        }
    }

    private void processIntentData() {
        // A missing extra yields null, and fetchOrderDetail then does nothing, leaving the form
        // empty.
        String mOrderNo = getIntent().getStringExtra(REQUEST_ORDERNO_KEY);
        fetchOrderDetail(mOrderNo);
    }

    /**
     * Shows progress, fetches the detail and either fills the screen or shows a reload layout; a
     * null order number skips everything.
     */
    private void fetchOrderDetail(String orderNo) {
        if (orderNo != null) {
            showProgress();
            OrderBusiness.fetchOrderDetail(this, orderNo, new HandleResultCallback<OrderDetail>() {
                @Override
                public void onHandleResponse(ResponseModel<OrderDetail> response) {
                    hideProgress();
                    orderDetail = response.getData();
                    // Missing outlet info or an empty reason list counts as incomplete, because
                    // initDate reads the outlet info and sumit indexes the reason list.
                    if (orderDetail == null || orderDetail.getOutletInfo() == null || CollectUtils.isEmpty(orderDetail.getAfterSaleReason())) {
                        showReloadLayout("数据不完整,请联系管理员!");
                    } else {
                        initDate();
                    }
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // When logged out, the reload layout is tied to CallType.Login and returning
                    // true stops the base failure handling; otherwise the message is shown and the
                    // base handler still runs.
                    if (!UserBusiness.isLogin()) {
                        showReloadLayout(CallType.Login, errorInfo);
                        return true;
                    } else {
                        showReloadLayout(errorInfo);
                    }
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    /**
     * Intent extra key holding the order number as a string; AppliedStatusActivity puts it when
     * opening this screen.
     */
    public static final String REQUEST_ORDERNO_KEY = "request_orderno_key";

    /**
     * 初始化data
     */
    private void initDate() {
        // The picker is built first so tvReason already shows the first reason when the rest of
        // the form is filled.
        initOptionsPopupWindow();
        List<OrderProductItem> orderProductItem = orderDetail.getOrderItems();
        tvShopname.setText(orderDetail.getOutletInfo().getOutletName());
        llShopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank outlet id makes the shop link tap do nothing.
                if (!StringUtils.isBlank(orderDetail.getOutletInfo().getOutletId())) {
                    launch(IntentHelper.shopHome(AppliedActivity.this, orderDetail.getOutletInfo().getOutletId()));
                }
            }
        });
        tvOrderNo.setText("订单编号:" + orderDetail.getOrderNo());
        // The refund amount shown is the whole order's fee total, not a per-item sum.
        tvMoney.setText("退款金额:" + DJUtils.formatMoney(orderDetail.getFeeTotal()));

        final LayoutInflater inflater = getLayoutInflater();
        // Removes rows from an earlier fetch, since onResume and reloads call this again.
        viewGroup.removeAllViews();

        final int size = orderProductItem.size();

        for (int i = 0; i < size; i++) {
            // Inflating with a null parent drops the row root's XML layout params, so viewGroup
            // applies its default params when the row is added.
            View view = inflater.inflate(R.layout.activity_orders_detail_item, null);

            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            Glide.with(this).load(DJUtils.formatImageUrl(orderProductItem.get(i).getProdPic())).placeholder(R.drawable.ic_dj_launcher).centerCrop().into(ivPic);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(orderProductItem.get(i).getProdName());

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("数量x" + orderProductItem.get(i).getQuantity());

            TextView tvCountje = (TextView) view.findViewById(R.id.tv_countje);
            tvCountje.setText(DJUtils.formatMoney(orderProductItem.get(i).getPrice()));

            // Captured per row so each row's click opens its own product.
            final String commoSkuNo = orderProductItem.get(i).getProdNo();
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
        navbar.setCenterText("退款申请");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_reason)
    void showWheelView() {
        // Null before the first successful fetch, so taps before data loads are ignored.
        if (popOptions != null) {
            popOptions.show();
        }
    }

    @OnClick(R.id.sumit)
    void sumit() {
        // Null when no fetch has succeeded yet, so the same incomplete-data message is shown
        // instead of submitting.
        if (orderDetail == null) {
            showReloadLayout("数据不完整,请联系管理员!");
        } else {
            showProgress();
            ApplyForReject.Param param = new ApplyForReject.Param();
            param.setOrderNo(orderDetail.getOrderNo());
            // The refund type is sent as the fixed string "2" for every request from this screen.
            param.setRefundType("2");
            // Sends the reason code of the entry at position as a string; with position 1 the code
            // of the second reason is sent.
            param.setProblemType(String.valueOf(afterSaleReason.get(position).getReasonCode()));
            // The typed description is sent as is and may be empty.
            param.setProblemDescribe(etReason.getText().toString());

            List<OrderProductItem> orderProductItem = orderDetail.getOrderItems();

            List<ApplyForReject.Param.AftersaleCommoditiesEntity> aftersaleCommodities = CollectUtils.newArrayList();
            final int size = orderProductItem.size();
            for (int i = 0; i < size; i++) {
                OrderProductItem item = orderProductItem.get(i);
                // Null entries are skipped and add nothing to the request.
                if (item != null) {
                    ApplyForReject.Param.AftersaleCommoditiesEntity aftersaleCommoditie = new ApplyForReject.Param.AftersaleCommoditiesEntity();
                    aftersaleCommoditie.setProdNo(item.getProdNo());
                    // Each item is requested in full: quantity and buy quantity both take the
                    // ordered quantity, so an item bought 3 times sends 3 for both.
                    aftersaleCommoditie.setPrice(Double.valueOf(item.getPrice()));
                    aftersaleCommoditie.setQuantity(Integer.valueOf(item.getQuantity()));
                    aftersaleCommoditie.setBuyQuantity(Integer.valueOf(item.getQuantity()));
                    aftersaleCommoditie.setItemType(item.getItemType());
                    aftersaleCommodities.add(aftersaleCommoditie);
                }
            }
            param.setAftersaleCommodities(aftersaleCommodities);

            OrderBusiness.applyForRejected(this, param, new HandleResultCallback<BaseBusinessModel>() {
                @Override
                public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                    hideProgress();
                    Utils.showToast("申请成功");
                    // On success the orders list opens and this screen finishes, so Back does not
                    // return to the submitted form.
                    startActivity(IntentHelper.toMyOrdersActivity(AppliedActivity.this, 1));
                    finish();
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // Hides progress before the base handler deals with the error.
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    @Override
    public void onCallReload(CallType callType) {
        // A retry from the reload layout, including after logging in, fetches again with the same
        // order number from the intent.
        super.onCallReload(callType);
        processIntentData();
    }
}
