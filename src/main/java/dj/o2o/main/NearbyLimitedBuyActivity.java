/*
 * Shows a paged list of nearby limited-purchase products for the selected address and keeps a
 * cart-count badge. onCreate binds the views, sets up the refresh layout and the adapter over
 * mDataList, then loads page 1. Pull-down refresh resets mPageNo to 1. Load-more moves to the page
 * after the last result's page number, but only while that result reports another page. Each
 * response either replaces or extends mDataList through Mapping, and a bottom marker row is added
 * once no further page exists. The adapter and both callbacks share mDataList, mPageNo and
 * mLimitedProductPage. addCart posts one unit and sets the badge from the server's cart total.
 */
package dj.o2o.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutNearbyLimitedProductList;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.NearbyLimitedProductResult;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewLimitedProductItem;

import dj.o2o.adapter.NearbyLimitedBuyProductListAdapter;

import java.util.List;

/**
 * 附近限购
 */
public class NearbyLimitedBuyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Intent extra key: open stores the caller's title under it, and onCreate reads it back.
     */
    public static final String TITLE = "title";
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.numView)
    TextView numView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private NearbyLimitedBuyProductListAdapter mAdapter;
    private List<NearbyLimitedProductResult.ShopLimitedProductItem> mNearbyLimitedProductList;
    /**
     * Last page result: load-more reads its hasNext flag and page number to choose the next page.
     */
    private NearbyLimitedProductResult mLimitedProductPage;//分页数据key-value
    /**
     * Page sent by the next query; when it is 1, the response replaces the list instead of
     * extending it.
     */
    private int mPageNo = 1;//当前第几页
    /**
     * List handed to the adapter in initView; it is changed in place, with notifyDataSetChanged
     * after each change.
     */
    private List<ViewLimitedProductItem> mDataList = CollectUtils.newArrayList();//显示类型数据

    /**
     * A blank or missing title here makes onCreate fall back to the default heading.
     */
    public static void open(Context context, String title) {
        Bundle data = new Bundle();
        data.putString(TITLE, title);
        ActivityUtils.launch(context, NearbyLimitedBuyActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_limitedbuy);
        ButterKnife.bind(this);
        // StringUtils.isBlank treats null, empty and whitespace-only extras alike, so all three
        // get the default text.
        tvTitle.setText(StringUtils.isBlank(getIntent().getStringExtra(TITLE)) ? "限购活动" : getIntent().getStringExtra(TITLE));
        initView();
        // Only this first load shows the progress overlay; refresh and load-more pass false
        // because the layout shows its own indicator.
        getNearbyLimitedBuyProduct(true);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // The title layout is inflated with no parent and then sized to fill the toolbar in both
        // directions.
        View view = View.inflate(this, R.layout.view_category_collect_product_tittle, null);
        navbar.setContentView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
    }

    @OnClick(R.id.back)
    void toBack() {
        finish();
    }

    @OnClick(R.id.cartLayout)
    void toCart() {
        ActivityUtils.launch(this, IntentHelper.toCartActivity(this));
    }

    /**
     * Badge rule: hidden for zero or a negative count, the plain number for 1 to 99, "99+" above
     * that. For example, 42 shows "42" and 150 shows "99+".
     */
    private void updateCartInfo(int num) {
        if (num > 0) {
            numView.setVisibility(View.VISIBLE);
            if (num > 99) {
                numView.setText(String.format("%s+", 99));
            } else {
                numView.setText(String.valueOf(num));
            }
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加到购物车
     */
    public void addCart(String proNo) {
        // A blank product number returns before any request is sent.
        if (StringUtils.isBlank(proNo)) {
            return;
        }
        OutAddCart.Param param = new OutAddCart.Param();
        // Each call adds exactly one unit with sell type "1"; the response carries the cart's new
        // total quantity.
        param.setNum("1");
        param.setSellType("1");
        param.setProNo(proNo);
        CartBusiness.addCart(this, param, new HandleResultCallback<AddCartResult>() {
            @Override
            public void onHandleResponse(ResponseModel<AddCartResult> response) {
                hideProgress();
                AddCartResult addCartResult = response.getData();
                // When the data is null, the badge and the toast are both left untouched.
                if (addCartResult != null) {
                    updateCartInfo(addCartResult.getProdQuantityApp());
                    Utils.showToast("已添加到购物车");
                }
            }

            @Override
            public boolean onHandleFailure(Exception error, String errorMsg) {
                hideProgress();
                // After hiding progress, the base callback's error handling and return value apply
                // unchanged.
                return super.onHandleFailure(error, errorMsg);
            }
        });
    }

    public void initView() {
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mAdapter = new NearbyLimitedBuyProductListAdapter(this, mDataList);
        lvView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of 10 products around the selected address, numbered by mPageNo; the
     * callback uses mPageNo to decide whether to replace or extend the list.
     */
    public void getNearbyLimitedBuyProduct(boolean ifShowProgress) {
        if (ifShowProgress) {
            showProgress();
        }
        OutNearbyLimitedProductList.Param param = new OutNearbyLimitedProductList.Param();
        // Coordinates are parsed from the selected address on every call, so the next refresh
        // picks up a change of address.
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        param.setPageNo(mPageNo);
        param.setPageSize(10);
        MainBusiness.queryNearbyLimitedBuyProduct(this, param, new HandleResultCallback<NearbyLimitedProductResult>() {
            @Override
            public void onHandleResponse(ResponseModel<NearbyLimitedProductResult> response) {
                // Stored before the null check, so a response with no data also clears the page
                // and blocks load-more until a later load succeeds.
                mLimitedProductPage = response.getData();
                hideProgress();
                if (mLimitedProductPage != null) {
                    // Page 1 replaces the list and other pages append to it. An empty first page
                    // shows the reload layout instead, ends the refresh header and returns.
                    if (mPageNo == 1) {
                        mDataList.clear();
                        if (CollectUtils.isEmpty(mLimitedProductPage.getRows())) {
                            mAdapter.notifyDataSetChanged();
                            showReloadLayout(new CallType("nearbylimitedBuy", "到首页逛逛", R.drawable.no_content_bg), "附近没有限购活动哦~~");
                            mRefreshLayout.endRefreshing();
                            return;
                        }
                        // The first page is mapped with true and later pages with false; that flag
                        // is the only difference between the two branches.
                        mDataList.addAll(Mapping.toListViewLimitedProduct(mLimitedProductPage, true));
                    } else {
                        mDataList.addAll(Mapping.toListViewLimitedProduct(mLimitedProductPage, false));
                    }
                    // A last page gets the Mapping.getBottomView row after its items. Load-more
                    // checks the same flag, so paging stops there too; for example, hasNext false
                    // on page 3 leaves the marker after page 3's rows.
                    if ( !mLimitedProductPage.isHasNext()) {
                        mDataList.add(Mapping.getBottomView());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A response with no data shows the same empty state but keeps whatever rows
                    // mDataList already holds.
                    showReloadLayout(new CallType("nearbylimitedBuy", "到首页逛逛", R.drawable.no_content_bg), "附近没有限购活动哦~~");
                }
                // Both indicators are ended whichever gesture started the request.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();

            }

            @Override
            public boolean onHandleFailure(Exception error, String errorMsg) {
                // On failure mPageNo keeps the failed number; the next load-more recomputes it
                // from mLimitedProductPage, so the same page is asked for again.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return super.onHandleFailure(error, errorMsg);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh restarts at page 1, so the response replaces the list.
        mPageNo = 1;
        getNearbyLimitedBuyProduct(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (null != mLimitedProductPage && mLimitedProductPage.isHasNext()) {
            // The next page comes from the server-reported page number, not the local counter. For
            // example, a last result of page 2 with hasNext set requests page 3. Returning false
            // tells the layout there is nothing to load.
            mPageNo = mLimitedProductPage.getPageNo() + 1;
            getNearbyLimitedBuyProduct(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        ActivityUtils.launch(this, IntentHelper.main(this, MainTabController.TabTag.Home));
    }
}
