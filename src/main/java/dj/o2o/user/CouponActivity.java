/*
 * Shows the user's coupons in a pull-to-refresh list, either as a browsable paged list or, in
 * picker mode, as a single list of coupons usable for an order amount from which one coupon is
 * handed back to the caller. processIntentData reads the mode from the intent extras, and initData
 * sends each load to fetchCouponList or fetchUsableCoupon. Both callbacks refill the shared
 * mDataList that the adapter draws, then stop the refresh and load-more indicators. Picking a row,
 * or pressing back while a known current selection is in the list, ends in setResultToRequestView,
 * which returns that coupon under RESULT_KEY_PICKER with RESULT_OK.
 */
package dj.o2o.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.CouponList;
import com.drabera.dj.libs.data.request.OutUsableCoupon;
import com.drabera.dj.libs.data.response.CouponInfo;
import com.drabera.dj.libs.data.response.UsableCoupon;
import com.drabera.dj.libs.data.view.ViewCouponItem;
import com.drabera.dj.libs.network.config.Api;

import dj.o2o.adapter.CouponListAdapter;

import java.util.List;

/**
 * 优惠券
 */

public class CouponActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    /**
     * Extra key whose value chooses the mode; a missing or blank value falls back to
     * REQUEST_KEY_TYPE_NONE.
     */
    public static final String REQUEST_KEY_TYPE = "request_key_type";
    public static final String REQUEST_KEY_TYPE_NONE = "request_key_type_none";
    /**
     * Holds the same string as REQUEST_KEY_TYPE, so picker mode is taken when the value stored
     * under that key equals the key text itself.
     */
    public static final String REQUEST_KEY_TYPE_PICKER = "request_key_type";
    public static final String RESULT_KEY_PICKER = "result_key_picker";
    /**
     * Order amount forwarded as a string to the usable-coupon request; it stays null when the
     * caller omits it.
     */
    public static final String REQUEST_KEY_TYPE_ORDER_AMOUNT = "request_key_type_order_amount";
    /**
     * Coupon number that the adapter marks as chosen; the back button also returns that item if it
     * appears in the loaded list.
     */
    public static final String REQUEST_KEY_TYPE_CURRENT_SELECTED_COUPON_ID = "request_key_type_current_selected_coupon_id";
    /**
     * Request code 4096 (1 << 12) for the activation screen; onActivityResult reloads only for
     * this code combined with RESULT_OK.
     */
    public static final int REQUEST_CODE_FROM_COUPON = 1 << 12;


    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.historyCoupon)
    TextView historyCoupon;
    /**
     * Page sent by fetchCouponList: reset to 1 on refresh or activation, and set to the server's
     * page number plus one on load-more.
     */
    private int mPageNo = 1;
    /**
     * Last paged response. Only fetchCouponList assigns it, so in picker mode it stays null and
     * load-more is always refused.
     */
    private CouponInfo mCouponInfo;
    private CouponListAdapter mCouponListAdapter;
    /**
     * State filter sent with every paged request; the history screen sends "1" here instead.
     */
    private String couponsState = "0";
    /**
     * Shared by reference with the adapter and changed in place before notifyDataSetChanged, so
     * the field must not be given a new list.
     */
    private List<ViewCouponItem> mDataList = CollectUtils.newArrayList();
    private String mRequestKeyType = null;
    private String mOrderAmount = null;
    private String mCurrentSelectedCouponId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so that mRequestKeyType is already set when onNavbarCreate
        // and initData read it.
        processIntentData();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);

        initView();

        initData(true);
    }

    private void processIntentData() {
        mRequestKeyType = getIntent().getStringExtra(REQUEST_KEY_TYPE);
        mOrderAmount = getIntent().getStringExtra(REQUEST_KEY_TYPE_ORDER_AMOUNT);
        mCurrentSelectedCouponId = getIntent().getStringExtra(REQUEST_KEY_TYPE_CURRENT_SELECTED_COUPON_ID);

        // Blank covers both a missing extra and an empty one, so mRequestKeyType is never null
        // after this method.
        if (StringUtils.isBlank(mRequestKeyType)) {
            mRequestKeyType = REQUEST_KEY_TYPE_NONE;
        }

    }


    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        if (REQUEST_KEY_TYPE_PICKER.equals(mRequestKeyType)) {
            navbar.setCenterText("请选择优惠券");
        } else {
            navbar.setCenterText("优惠券");
        }

        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the selection is "A" and the list holds an item numbered "A", so that
                // item is returned as the result. If no item matches, or the list or selection is
                // empty, the activity closes without setting a result.
                if (!CollectUtils.isEmpty(mDataList) && !StringUtils.isBlank(mCurrentSelectedCouponId)){
                    for (ViewCouponItem rowsEntity : mDataList) {
                        if (rowsEntity.getCouponsNo().equals(mCurrentSelectedCouponId)){
                            setResultToRequestView(rowsEntity);
                            return;
                        }
                    }
                    finish();
                }else {
                    finish();
                }
            }
        });


        navbar.setRightText("激活");
        // The activation screen is opened for a result so that a successful activation can reload
        // the list.
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CouponActivity.this, ActivateCouponActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FROM_COUPON);

            }
        });
    }


    /**
     * Registers this activity as the refresh delegate and row-click listener, and passes the
     * current selection to the adapter before any data arrives.
     */
    private void initView() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mCouponListAdapter = new CouponListAdapter(this, mDataList);
        lvView.setAdapter(mCouponListAdapter);
        lvView.setOnItemClickListener(this);

        mCouponListAdapter.setCouponsNo(mCurrentSelectedCouponId);
    }

    /**
     * ifNeedShowPro controls only the progress dialog. Pull-to-refresh and load-more pass false
     * because the layout already shows its own indicator.
     */
    private void initData(boolean ifNeedShowPro) {

        if (REQUEST_KEY_TYPE_PICKER.equals(mRequestKeyType)) {

            fetchUsableCoupon(ifNeedShowPro);
            mCouponListAdapter.setmRequestKeyType(mRequestKeyType);
        } else {
            fetchCouponList(ifNeedShowPro);
        }

    }

    private void fetchCouponList(boolean ifNeedShowPro) {
        if (ifNeedShowPro) {
            showProgress();
        }

        CouponList.Param param = new CouponList.Param();
        param.setCouponsState(couponsState);
        param.setPage(String.valueOf(mPageNo));
        param.setSize("10");
        CouponBusiness.fetchCouponList(this, param, new HandleResultCallback<CouponInfo>() {
            @Override
            public void onHandleResponse(ResponseModel<CouponInfo> response) {
                mCouponInfo = response.getData();

                // Page 1 from the server replaces the list, and any other page is appended.
                // Example: a load-more for page 2 adds its rows after those of page 1, while a
                // refresh clears the list first.
                if (mCouponInfo != null && mCouponInfo.getPageNo() == 1) {
                    mDataList.clear();
                    mPageNo = 1;
                }

                if (mCouponInfo != null
                        && CollectUtils.isNotEmpty(mCouponInfo.getRows())) {
                    mDataList.addAll(mCouponInfo.getRows());
                }

                // Runs even when the response is null or has no rows, so the indicators always
                // stop and the list shows its current contents.
                mCouponListAdapter.notifyDataSetChanged();
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FROM_COUPON:
                if (resultCode == RESULT_OK) {
                    // 激活成功刷新
                    mPageNo = 1;
                    // Reloads in whichever mode is active and shows the progress dialog;
                    // fetchUsableCoupon does not read mPageNo.
                    initData(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //刷新数据，请求加载数据，在加载完数据的方法中结束刷新
        mPageNo = 1;
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        //加载更多

        if (mCouponInfo != null && mCouponInfo.isHasNext()) {
            // Example: the server reports page 2 and hasNext, so page 3 is requested and its rows
            // are appended. Returning false tells the layout there is nothing more to load.
            mPageNo = mCouponInfo.getPageNo() + 1;
            initData(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {

        // Row clicks do anything only in picker mode, and the click position is used directly as
        // an index into mDataList.
        if (REQUEST_KEY_TYPE_PICKER.equals(mRequestKeyType)) {
            final ViewCouponItem rowsEntity = mDataList.get(position);

            setResultToRequestView(rowsEntity);

        }
    }

    private void fetchUsableCoupon(boolean ifNeedShowPro) {


        // The history link is hidden in picker mode because only currently usable coupons can be
        // chosen.
        historyCoupon.setVisibility(View.GONE);
        if (ifNeedShowPro) {
            showProgress();
        }

        OutUsableCoupon.Param param = new OutUsableCoupon.Param();
        param.setOrderAmount(mOrderAmount);

        CouponBusiness.fetchUsableCoupon(this, param, new HandleResultCallback<UsableCoupon>() {
            @Override
            public void onHandleResponse(ResponseModel<UsableCoupon> response) {

                // The list is cleared before the null check, so a null or empty response leaves it
                // empty instead of stale.
                mDataList.clear();
                UsableCoupon couponInfo = response.getData();
                if (couponInfo != null && CollectUtils.isNotEmpty(couponInfo.getDataList())) {
                    mDataList.addAll(couponInfo.getDataList());
                }

                mCouponListAdapter.notifyDataSetChanged();
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    private void cancelCoupons(String couponsNo, final ViewCouponItem rowsEntity) {
        CouponBusiness.cancelCoupon(this, couponsNo, new HandleResultCallback<BaseBusinessModel>() {
            @Override
            public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {
                setResultToRequestView(rowsEntity);
            }

            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                Utils.showToast("解绑优惠券失败");
            }

        });
    }

    /**
     * Puts the coupon in a Bundle as a Serializable, sets RESULT_OK and closes the screen.
     */
    private void setResultToRequestView(ViewCouponItem rowsEntity) {

        if (rowsEntity != null) {


            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            bundle.putSerializable(RESULT_KEY_PICKER, rowsEntity);

            intent.putExtras(bundle);

            setResult(RESULT_OK, intent);

            finish();

        } else {
            // A null item leaves the screen open and only shows a toast, so no result is set.
            Utils.showToast("选择优惠券失败,请联系管理员");
        }
    }

    @OnClick(R.id.explain)
    void toExplain() {
        // Opens the coupon instructions page at Api.CouponExplain.url in a web view.
        launch(IntentHelper.webViewActivity(this, Api.CouponExplain.url, "使用说明"));
    }

    @OnClick(R.id.historyCoupon)
    void toHistoryCoupon() {
        launch(HistoryCouponActivity.class);
    }

    /**
     * With no single-shop limit, this opens the store list for the coupon number. Otherwise it
     * calls CheckOutletClose for that shop and opens the shop's home page only if the callback
     * succeeds.
     */
    public void toSellerCouponStoreListActivity(ViewCouponItem couponItem) {
        if (StringUtils.isBlank(couponItem.getLimitSingleShopId()))
            startActivity(IntentHelper.toSellerCouponStoreListActivity(this, couponItem.getCouponsNo()));
        else {
            final String shopId = couponItem.getLimitSingleShopId();
            if (StringUtils.isBlank(shopId)) {
                Utils.showToast("门店ID为空");
                return;
            }
            showProgress();
            ShopBusiness.CheckOutletClose(this, shopId, new HandleResultCallback<ResponseModel>() {
                @Override
                public void onHandleResponse(ResponseModel<ResponseModel> response) {
                    // On success the progress dialog is dismissed before the shop home page is
                    // launched. On failure the dialog is dismissed and the base handler deals with
                    // the error.
                    hideProgress();
                    startActivity(IntentHelper.shopHome(CouponActivity.this, shopId));
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }
}
