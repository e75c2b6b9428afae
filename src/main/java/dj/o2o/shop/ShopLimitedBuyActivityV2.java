/*
 * Shows a shop's limited-purchase products in a three-column grid with pull-to-refresh and
 * page-by-page loading, and lets the user add items to the cart. The shop id arrives as an intent
 * extra, which open builds. onCreate binds views, reads the id, sets up the grid and requests page
 * 1, in that order, so the adapter and refresh delegate exist before data arrives. fetchData
 * checks the shop id, and fetchLimitedBuyData sends the paged request; its callback replaces or
 * extends dataList, the one list that the adapter, span lookup and click handler all read. Refresh
 * resets pageNo to 1, while load-more takes the next page from the last response kept in data.
 */
package dj.o2o.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.AddCartAnimation;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.gxz.R;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutShopLimitedProductList;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ShopLimitedProductResult;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.adapter.ShopLimitedProductGridAdapterV2;

import java.util.List;

public class ShopLimitedBuyActivityV2 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key under which open stores the shop id and processIntentData reads it back.
     */
    public static final String KEY_SHOPID  = "key_shopid";
    @BindView(com.pritatec.o2o.mall.R.id.relativeLayout)
    RelativeLayout           relativeLayout;
    @BindView(com.pritatec.o2o.mall.R.id.refreshLayout)
    BGARefreshLayout         refreshLayout;
    @BindView(com.pritatec.o2o.mall.R.id.mRecyclerView)
    RecyclerView             mRecyclerView;
    @BindView(com.pritatec.o2o.mall.R.id.floatCartView)
    FloatCartView            floatCartView;
    @BindView(R.id.end)
    View                     end;
    private String                                shopId;
    /**
     * Shared backing list: the adapter renders it, the span lookup and click handler index into it
     * by adapter position, and each fetch clears it or appends to it.
     */
    private List<ViewShopHomePageItem>            dataList = CollectUtils.newArrayList();
    private ShopLimitedProductGridAdapterV2 adapter;
    /**
     * Last page response; load-more reads its page number and hasNext flag to decide whether to
     * request another page, and which one.
     */
    private ShopLimitedProductResult              data;
    /**
     * Page requested by the next fetch; set to 1 on the first load and on refresh, and to the last
     * returned page plus one on load-more.
     */
    private int                                   pageNo   = 1;

    /**
     * 跳转到限购活动页
     */
    public static void open(Context context, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SHOPID, shopId);
        Intent intent = new Intent(context, ShopLimitedBuyActivityV2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritatec.o2o.mall.R.layout.activity_shop_limitedbuy_v2);
        ButterKnife.bind(this);
        // The shop id must be read before initData, since fetchData rejects a blank id.
        processIntentData();
        initView();
        initData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("限购活动");
        navbar.setRightDrawables(com.pritatec.o2o.mall.R.drawable.ic_to_shop);
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right navbar button opens the home page of the same shop.
                launch(IntentHelper.shopHome(ShopLimitedBuyActivityV2.this, shopId));
            }
        });

    }

    private void initData() {
        pageNo = 1;
        fetchData(true);

    }

    private void initView() {
        initRecyclerView();
        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only rows with a non-zero type and an attached limited product open the product
                // detail, with the product id passed as the sku number; type 0 rows and rows
                // without a product ignore taps.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    if (dataList.get(position).getType() != 0 && dataList.get(position).getLimitedProductRow() != null) {
                        String skuNo = dataList.get(position).getLimitedProductRow().getProductId();
                        startActivity(IntentHelper.productDetail(ShopLimitedBuyActivityV2.this, skuNo));
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setDelegate(this);
        // Three spans per row; getSpanSize below decides whether an item fills one span or the
        // whole row.
        final GridLayoutManager gManager = new GridLayoutManager(this, 3);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        adapter = new ShopLimitedProductGridAdapterV2(this, dataList);
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Type 1 items take one span each, so three products sit side by side; types 0, 2
                // and 3, any other type and a null item take all three spans and fill a row alone.
                // With a page size of 9, a full page of type 1 items fills three rows.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    switch (dataList.get(position).getType()) {
                        case 2:
                        case 3:
                        case 0:
                            return 3;
                        case 1:
                            return 1;
                    }
                }
                return 3;
            }
        });

        mRecyclerView.setLayoutManager(gManager);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 获取数据
     *
     * @param ifNeedShowPro
     */

    private void fetchData(boolean ifNeedShowPro) {
        // A blank id never reaches the network: the refresh indicator is stopped so
        // pull-to-refresh does not keep spinning, and a toast is shown.
        if (StringUtils.isNotBlank(shopId)) {
            fetchLimitedBuyData(shopId, ifNeedShowPro);
        } else {
            refreshLayout.endRefreshing();
            Utils.showToast("获取门店ID失败,请联系管理员!");
        }
    }

    /**
     * 获取限购商品数据
     *
     * @param ifNeedShowPro
     */
    private void fetchLimitedBuyData(final String shopId, boolean ifNeedShowPro) {
        // Only the first load shows the blocking progress; refresh and load-more pass false
        // because the refresh layout shows its own indicator.
        if (ifNeedShowPro) {
            showProgress();
        }
        OutShopLimitedProductList.Param param = new OutShopLimitedProductList.Param();
        param.setPageNo(pageNo);
        param.setPageSize(9);
        param.setShopId(shopId);
        ShopBusiness.fetchShopLimitedProdcut(this, param, new HandleResultCallback<ShopLimitedProductResult>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopLimitedProductResult> response) {
                // Both the refresh and load-more indicators are ended on every response, whichever
                // one started the request.
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (response != null && response.getData() != null) {
                    data = response.getData();
                    // An empty row list shows the empty-state layout for any page and leaves
                    // dataList as it was.
                    if (CollectUtils.isEmpty(data.getRows())) {
                        showMReloadLayout();
                    } else {
                        // Uses the page number returned by the server, not pageNo: page 1 replaces
                        // the list, later pages append. For example, a refresh returning page 1
                        // with 9 rows leaves 9 items, and a following page 2 with 9 rows makes 18.
                        if (1 == data.getPageNo()) {
                            dataList.clear();
                        }
                        dataList.addAll(Mapping.toListViewLimitedBuyItem(data.getRows()));
                        // When the server reports no further page, a bottom hint item is added
                        // after the last products, and load-more then returns false.
                        if (data != null && !data.isHasNext()) {
                            dataList.addAll(Mapping.getShopHomeBottomHint());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showMReloadLayout();
                }
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // Only the indicators are reset on failure; dataList keeps what was already shown.
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                return false;
            }
        });
    }

    /**
     * Called with a product id and the tapped image. The fly-to-cart animation toward the end view
     * runs only for a logged-in user, but the add-to-cart request is sent either way. Each call
     * adds one unit, with sell type fixed to "1".
     */
    public void addCart(String productId, ImageView cartView) {
        // 判断是否登录.
        if (UserBusiness.isLogin()) {
            AddCartAnimation.AddToCart(cartView, end, this, relativeLayout, 1);
        }
        // 添加购物车.
        OutAddCart.Param param = new OutAddCart.Param();
        param.setNum("1");
        param.setSellType("1");
        param.setProNo(productId);
        CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {
            @Override
            public void onHandleResponse(ResponseModel<AddCartResult> response) {
                hideProgress();
                AddCartResult addCartResult = response.getData();
                if (addCartResult != null) {
                    // The floating cart is updated from the totals the server returns, so its
                    // count covers the whole cart rather than a local increment.
                    updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
                }
            }

            @Override
            public boolean onHandleFailure(Exception exception, String msg) {
                hideProgress();
                return super.onHandleFailure(exception, msg);
            }

        });

    }

    /**
     * 更新购物车信息
     */
    private void updateCartInfo(int totalCount, String totalAmount) {
        floatCartView.setNum(totalCount);
        floatCartView.setAmount(DJUtils.formatMoney(totalAmount));
    }

    /**
     * 限购活动为空时展示
     */
    private void showMReloadLayout() {
        // The empty state offers a button whose CallType leads onCallReload to the shop home page.
        showReloadLayout(new CallType("shoplimitedBuy", "到门店逛逛", com.pritatec.o2o.mall.R.drawable.no_content_bg),
                "附近没有限购活动哦~~");
    }

    /**
     * 获取传入数据
     */
    private void processIntentData() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra(KEY_SHOPID);
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // Every reload action on this screen goes to the shop home instead of retrying the fetch.
        launch(IntentHelper.shopHome(this, shopId));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageNo = 1;
        fetchData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // No response yet, a failed first fetch or a last page stops loading. Returning true keeps
        // the load-more indicator until the response ends it. For example, a last response of page
        // 2 with hasNext true requests page 3.
        if (data != null && data.isHasNext()) { // 还有下一页,继续拉取下一页.
            pageNo = data.getPageNo() + 1;
            fetchData(false);
            return true;
        }
        return false;
    }
}
