/*
 * Shows a paged, pull-to-refresh list of seller coupons near the selected address and lets the
 * user claim or use each one. onResume and pull-down reset the page to 1, and pull-up asks for the
 * next page only when the last response reported more. fetchCouponList sends the request, and its
 * callback replaces or extends mDataList, which the adapter was given, then closes both refresh
 * states. mCouponInfo keeps the last page response for the load-more check. Tapping a row opens a
 * coupon dialog, and onClickOption either claims an unclaimed coupon or navigates to where it can
 * be used.
 */
package dj.o2o.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.Dialog.RedPaperDialog;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.NearByCouponList;
import com.drabera.dj.libs.data.request.SellerCouponParam;
import com.drabera.dj.libs.data.response.CouponInfo;
import com.drabera.dj.libs.data.response.SellerCouponData;
import com.drabera.dj.libs.data.view.ViewCouponItem;

import dj.o2o.adapter.SellerCouponListAdapter;

import java.util.List;

/**
 * 优惠券大集合-Seller
 */
public class SellerCouponActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Last page response; null until the first successful fetch. Load-more reads its page number
     * and hasNext flag, so it always follows the server's view of the current page.
     */
    private CouponInfo mCouponInfo;
    private SellerCouponListAdapter mCouponListAdapter;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * 1-based page to request next; reset to 1 on resume and on pull-down, and set to the last
     * response page + 1 on load-more.
     */
    private int mPageNo = 1;

    /**
     * Handed to the adapter in initView; the callbacks change it in place (clear/addAll/item
     * setters) and then refresh the adapter, so it is never reassigned.
     */
    private List<ViewCouponItem> mDataList = CollectUtils.newArrayList();

    public static void open(Context context) {
        ActivityUtils.launch(context, SellerCouponActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_coupons);
        // Binding must come before initView, which uses lvView and mRefreshLayout.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 with the progress dialog, so claims made
        // elsewhere show up.
        mPageNo = 1;
        initData(true);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("优惠券大集合");
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);

        // The true argument enables the pull-up load-more footer that drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mCouponListAdapter = new SellerCouponListAdapter(this, mDataList);
        lvView.setAdapter(mCouponListAdapter);
        lvView.setOnItemClickListener(this);
    }

    private void initData(boolean ifNeedShowPro) {
        fetchCouponList(ifNeedShowPro);
    }

    private void fetchCouponList(boolean ifNeedShowPro) {

        if (ifNeedShowPro) {
            showProgress();
        }

        NearByCouponList param = new NearByCouponList();
        // Coordinates come from the currently selected address and are parsed into Doubles.
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));


        param.setPageNo(mPageNo);
        // Fixed page size of 10: page 3, for example, covers items 21 to 30.
        param.setPageSize(10);

        CouponBusiness.sellerCouponList(this, param, new HandleResultCallback<CouponInfo>() {
            @Override
            public void onHandleResponse(ResponseModel<CouponInfo> response) {

                mCouponInfo = response.getData();

                if (null != mCouponInfo) {
                    List<ViewCouponItem> rows = mCouponInfo.getRows();
                    if (CollectUtils.isNotEmpty(rows)) {
                        // Branches on the page number echoed in the response, not on mPageNo. For
                        // page 1 the list is replaced and the adapter re-attached, so the ListView
                        // rebuilds from the top; later pages are appended.
                        if (1 == mCouponInfo.getPageNo()) {//如果是第一页   清空列表数据
                            mDataList.clear();
                            mDataList.addAll(rows);
                            lvView.setAdapter(mCouponListAdapter);
                        } else {
                            mDataList.addAll(rows);
                            mCouponListAdapter.notifyDataSetChanged();
                        }
                    } else if (1 == mCouponInfo.getPageNo()) {
                        mDataList.clear();
                        mCouponListAdapter.notifyDataSetChanged();
                    }
                }

                // Both end calls run whichever gesture started the request, so neither indicator
                // is left spinning.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();

                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {

                // On failure the list is left untouched; only the indicators are reset before the
                // base handling runs.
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down restarts at page 1, collapses any expanded rows, and skips the progress dialog
        // because the refresh header is already showing.
        mPageNo = 1;

        mCouponListAdapter.initExpandPosition();
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // Example: if the last response was page 2 with hasNext true, page 3 is requested and true
        // keeps the footer until endLoadingMore. Returning false tells the layout there is nothing
        // more to load.
        if (null != mCouponInfo && mCouponInfo.isHasNext()) {

            mPageNo = mCouponInfo.getPageNo() + 1;
            initData(false);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's coupon is passed to the dialog after it is shown.
        RedPaperDialog dialog = RedPaperDialog.newInstance(this);
        dialog.show();
        dialog.setData(mDataList.get(position));
    }

    //"领取"、去使用点击事件
    public void onClickOption(int pos) {

        // pos indexes mDataList. Nothing happens unless showLoginViewIfNeed returns false.
        final ViewCouponItem couponItem = mDataList.get(pos);
        if (null != couponItem && !showLoginViewIfNeed()) {

            // Fetch state 0 is the claim case. Comparing through String.valueOf works whatever
            // numeric type getFetchState returns; any other state falls to the use branch.
            if (StringUtils.equals("0", String.valueOf(couponItem.getFetchState()))) {//"领取"

                showProgress();

                // The claim request identifies the coupon by its scheme number and distribute
                // number.
                SellerCouponParam param = new SellerCouponParam();
                param.setSchemeNo(couponItem.getSchemeNo());
                param.setDistributeNo(couponItem.getDistributeNo());
                CouponBusiness.activateSellerCoupon(SellerCouponActivity.this, param, new HandleResultCallback<SellerCouponData>() {
                    @Override
                    public void onHandleResponse(ResponseModel<SellerCouponData> response) {

                        hideProgress();

                        // The claim counts as successful only when the nested data exists and its
                        // fetch state is 1. Every other outcome shows the failure toast and leaves
                        // the row unchanged.
                        if (null != response && null != response.getData() && null != response.getData().getData()) {
                            if (StringUtils.equals("1", String.valueOf(response.getData().getData().getFetchState()))) {

                                SellerCouponData.DataBean dataBean = response.getData().getData();

                                Utils.showToast("领取成功");
                                // The row is updated in place with the returned validity period
                                // and coupon number, so no reload is needed, and its next tap
                                // takes the use branch.
                                couponItem.setFetchState(1);
                                couponItem.setStartTime(dataBean.getStartTime());
                                couponItem.setEndTime(dataBean.getEndTime());
                                couponItem.setCouponsNo(dataBean.getCouponsNo());
                                mCouponListAdapter.notifyDataSetChanged();

                            } else {
                                Utils.showToast("领取失败");
                            }
                        } else {
                            Utils.showToast("领取失败");
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {

                        hideProgress();

                        return super.onHandleFailure(e, errorInfo);
                    }
                });
            } else {

                // A platform coupon opens the home tab only in the NotUser state. Platform coupons
                // in other states do nothing.
                if (CodeMap.CouponKind.Platform.getCode().equals(couponItem.getDifference()) && CodeMap.CouponsState.NotUser.getCode() == couponItem.getCouponsState()) {//平台优惠券
                    launch(IntentHelper.main(this, MainTabController.TabTag.Home));
                } else if (CodeMap.CouponKind.Seller.getCode().equals(couponItem.getDifference())) {//卖家优惠券
                    // A seller coupon with no single-shop limit opens the store list for its
                    // coupon number. Otherwise the tap goes to that one shop.
                    if (StringUtils.isBlank(couponItem.getLimitSingleShopId())) {
                        startActivity(IntentHelper.toSellerCouponStoreListActivity(this, couponItem.getCouponsNo()));
                    } else {
                        //跳转到门店

                        final String shopId = couponItem.getLimitSingleShopId();
                        if (StringUtils.isBlank(shopId)) {
                            Utils.showToast("门店ID为空");
                        } else {
                            showProgress();

                            // The shop page opens only after CheckOutletClose calls back with a
                            // response. On failure the user stays on this screen.
                            ShopBusiness.CheckOutletClose(this, shopId, new HandleResultCallback<ResponseModel>() {
                                @Override
                                public void onHandleResponse(ResponseModel<ResponseModel> response) {
                                    hideProgress();
                                    startActivity(IntentHelper.shopHome(SellerCouponActivity.this, shopId));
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
            }
        }
    }
}
