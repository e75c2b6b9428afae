/*
 * Lists, ten at a time, the stores tied to a coupon number from the intent, in a pull-to-refresh
 * list. Tapping a row opens that shop's home page. Each request sends the latitude and longitude
 * of the currently selected address. onResume and pull-down both reset to page 1. Load-more asks
 * for the page after the last response's page, but only while that response reports another page.
 * The response callback replaces mDataList on page 1 and appends to it on later pages, and the
 * adapter reads that same list, so the list is changed in place and never reassigned.
 */
package dj.o2o.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.SellerCouponStoreListParam;
import com.drabera.dj.libs.data.response.SellerCouponStoreInfo;
import com.drabera.dj.libs.data.response.ShopItem;

import dj.o2o.adapter.SellerCouponStoreListAdapter;

import java.util.List;

public class SellerCouponStoreListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    /**
     * Intent extra key under which callers pass the coupon number.
     */
    public static String KEY_COUPONSNO = "couponsNo";

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private SellerCouponStoreListAdapter adapter;
    /**
     * Page requested next; 1 means the first page.
     */
    private int mPageNo = 1;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place rather than
     * replaced.
     */
    List<ShopItem> mDataList = CollectUtils.newArrayList();
    private String couponsNo;
    /**
     * Last page response; load-more reads its page number and hasNext flag.
     */
    private SellerCouponStoreInfo data;

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("门店列表");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_coupon_store_list);
        ButterKnife.bind(this);
        // initView runs before couponsNo is read, which works because no request is made until
        // onResume.
        initView();
        fetchIntentData();
    }

    private void fetchIntentData() {
        couponsNo = getIntent().getStringExtra(KEY_COUPONSNO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 with the progress dialog, discarding
        // pages loaded earlier.
        mPageNo = 1;
        initData(true);
    }

    private void initData(boolean ifShowPro) {
        fetchSellerCouponList(ifShowPro);
    }

    private void fetchSellerCouponList(boolean ifShowPro) {
        // With no coupon number no request is sent; the refresh and load-more indicators are only
        // stopped so they don't spin forever.
        if (StringUtils.isBlank(couponsNo)) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        } else {
            if (ifShowPro) {
                showProgress();
            }
            SellerCouponStoreListParam param = new SellerCouponStoreListParam();
            // The selected address stores latitude and longitude as strings, which are parsed to
            // doubles here.
            param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
            param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
            param.setPageNo(mPageNo);
            param.setPageSize(10);
            param.setCouponsNo(couponsNo);
            CouponBusiness.sellerCouponStoreList(this, param, new HandleResultCallback<SellerCouponStoreInfo>() {
                @Override
                public void onHandleResponse(ResponseModel<SellerCouponStoreInfo> response) {
                    // Stored even when null, which then makes the next load-more attempt show the
                    // no-more-data toast.
                    data = response.getData();
                    if (data != null) {
                        List<ShopItem> shopList = data.getRows();
                        if (CollectUtils.isNotEmpty(shopList)) {
                            // the first page replaces the list, later pages are appended
                            if (1 == data.getPageNo()) {
                                mDataList.clear();
                                mDataList.addAll(shopList);
                                // Setting the adapter again after replacing the list, rather than
                                // only notifying it, puts the list back at the top.
                                listView.setAdapter(adapter);
                            } else {
                                mDataList.addAll(shopList);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (1 == data.getPageNo()) {
                            mDataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Both indicators are stopped whichever action started the request, since this
                    // callback cannot tell a refresh from a load-more.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    hideProgress();
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        adapter = new SellerCouponStoreListAdapter(this, mDataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPageNo = 1;
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // For example, if the last response was page 2 with hasNext true, page 3 is requested;
        // returning false tells the layout not to show its loading-more view.
        if (data != null && data.isHasNext()) {
            mPageNo = data.getPageNo() + 1;
            initData(false);
            return true;
        } else {
            Utils.showToast("没有更多数据了");
            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows, so the click position indexes mDataList directly.
        ActivityUtils.launch(this, IntentHelper.shopHome(this, mDataList.get(position).getShopId()));
    }
}
