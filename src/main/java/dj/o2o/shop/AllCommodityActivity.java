/*
 * Shows an outlet's products in a paged grid, with a search box, a category filter, a sort
 * selector, pull-to-refresh, load-more and a floating cart bar. onCreate reads the outlet id and
 * shop name from the intent, wires the views, then loadData fetches categories, builds the fixed
 * sort options and runs the first search. Each trigger (search key, category pick, sort pick,
 * refresh) resets mPageNo to 1 and calls searchProduct. searchProduct builds its request from the
 * current query text, sort node, category node and page. Its callback replaces or appends to
 * mDataList, the list the grid adapter was built on. Load-more advances the page from the last
 * response's page finder.
 */
package dj.o2o.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.CategoryView;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutSearchProduct;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ProductCategoryNode;
import com.drabera.dj.libs.data.response.SearchProductResult;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewProductItem;
import com.drabera.dj.libs.network.exception.BaseException;

import dj.o2o.adapter.ProductGridAdapter;

import java.util.List;

public class AllCommodityActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
        , CategoryView.OnSelectCategoryListener, OnCartChange {
    /**
     * Intent extra keys read by processIntentData. A missing outlet id leaves mOutletId null, and
     * the settle button then does nothing.
     */
    public static final String KEY_OUTLET_ID = "OUTLET_ID";
    public static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";
    @BindView(R.id.searchView)
    EditText mSearchView;
    @BindView(R.id.categoryView)
    CategoryView mCategoryView;
    @BindView(R.id.sortView)
    CategoryView mSortView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.productGridView)
    GridView mProductGridView;
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;
    /**
     * The same list instance is handed to the adapter in initView. The callbacks mutate it in
     * place and then call notifyDataSetChanged.
     */
    private final List<ViewProductItem> mDataList = CollectUtils.newArrayList();
    /**
     * Null until the user picks a category. While null, searches send no category number.
     */
    private ProductCategoryNode mCategoryNode;
    private ProductCategoryNode mSortCategoryNode;
    private ProductGridAdapter mProductGridAdapter;
    private SearchProductResult mSearchProductResult;
    /**
     * Paging info from the latest successful response. Load-more reads it to decide whether a next
     * page exists and which number it has.
     */
    private SearchProductResult.PageFinderModel mPageFinder;
    /**
     * Page number sent with the next search, starting at 1. Each new query trigger sets it back to
     * 1.
     */
    private int mPageNo = 1;
    private String mOutletId;
    private String mShopName;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_commodity);
        // Binding must precede initView, which dereferences the bound views. processIntentData
        // runs before initView because the hint uses mShopName, and before loadData because the
        // requests use mOutletId.
        mUnbinder = ButterKnife.bind(this);
        processIntentData();
        initView();
        loadData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        View view = View.inflate(mContext, R.layout.view_search, null);
        // -1 is MATCH_PARENT, so the search view fills the navbar's center slot both ways.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        navbar.setCenterView(view);
    }

    private void initView() {
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the IME search action is consumed (true). Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchView.clearFocus();
                    KeyboardUtils.hideKeyboard(mContext, mSearchView);
                    // Restarting at page 1 lets the callback replace the old results, provided
                    // that page reports no previous page.
                    mPageNo = 1;
                    searchProduct();
                    result = true;
                }
                return result;
            }
        });
        // The activity itself handles category picks, while sort picks use a separate listener
        // that only swaps mSortCategoryNode.
        mCategoryView.setOnSelectCategoryListener(this);
        mSortView.setOnSelectCategoryListener(new CategoryView.OnSelectCategoryListener() {
            @Override
            public void onOnSelectCategory(ProductCategoryNode categoryNode) {
                mSortCategoryNode = categoryNode;
                mPageNo = 1;
                searchProduct();
            }
        });
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        mProductGridAdapter = new ProductGridAdapter(mContext, mDataList);
        mProductGridView.setAdapter(mProductGridAdapter);

        mFloatCartView.setSettleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutletId != null) {
                    launch(IntentHelper.settlement(mContext, mOutletId, mShopName));
                }
            }
        });
        String title;
        // The hint includes the shop name only when it is non-blank.
        if (StringUtils.isNoneBlank(mShopName)) {
            title = "在［" + mShopName + "］搜索商品";
        } else {
            title = "搜索商品";
        }
        mSearchView.setHint(title);
    }

    private void processIntentData() {
        mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
        mShopName = getIntent().getStringExtra(KEY_SHOP_NAME);
    }

    void loadData() {
        // The category request runs asynchronously, and the search does not wait for it. The first
        // search therefore goes out with no category and no sort.
        fetchProductCategory();
        fetchSortCategory();
        searchProduct();
    }

    private void fetchSortCategory() {
        List<ProductCategoryNode> oortCategories = CollectUtils.newArrayList();
        // The sort codes "1" to "4" are the values searchProduct matches on, so the two places
        // must stay in step.
        oortCategories.add(new ProductCategoryNode().setOprtCatName("默认排序").setOprtCatNo("1"));
        oortCategories.add(new ProductCategoryNode().setOprtCatName("按销量排序").setOprtCatNo("2"));
        oortCategories.add(new ProductCategoryNode().setOprtCatName("价格从高到低").setOprtCatNo("3"));
        oortCategories.add(new ProductCategoryNode().setOprtCatName("价格从低到高").setOprtCatNo("4"));
        mSortView.updateCategoryData(oortCategories, false);
    }

    private void fetchProductCategory() {
        ShopBusiness.fetchProductCategory(mContext, mOutletId, new HandleResultCallback<List<ProductCategoryNode>>() {
            @Override
            public void onHandleResponse(ResponseModel<List<ProductCategoryNode>> response) {
                List<ProductCategoryNode> wrapperList = response.getData();
                if (CollectUtils.isNotEmpty(wrapperList)) {
                    // Prepends an "all" entry with an empty category number, so picking it sends
                    // an empty catNo. A null or empty category result leaves the category view
                    // unchanged.
                    wrapperList.add(0, new ProductCategoryNode().setOprtCatName("全部").setOprtCatNo(""));
                    mCategoryView.updateCategoryData(wrapperList);
                }
            }
        });
    }

    private void searchProduct() {
        showProgress();
        OutSearchProduct.Param param = new OutSearchProduct.Param();
        param.setOutletId(mOutletId);
        // Ten items per page.
        param.setRecsPerPage(10);
        param.setQueryWord(mSearchView.getText().toString());
        param.setPageNo(mPageNo);
        // Example: option "3" sends field price with type desc. Option "1" sends "default" with no
        // type, whereas no selection sends both as null. An unmatched code leaves both fields
        // unset.
        if (mSortCategoryNode != null) {
            String oprtCatNo = mSortCategoryNode.getOprtCatNo();
            if (StringUtils.equals("1", oprtCatNo)) {
                param.setSortFieldName("default");
                param.setSortType(null);
            } else if (StringUtils.equals("2", oprtCatNo)) {
                param.setSortFieldName("saleNum");
                param.setSortType("desc");
            } else if (StringUtils.equals("3", oprtCatNo)) {
                param.setSortFieldName("price");
                param.setSortType("desc");
            } else if (StringUtils.equals("4", oprtCatNo)) {
                param.setSortFieldName("price");
                param.setSortType("asc");
            }
        } else { //默认排序
            param.setSortFieldName(null);
            param.setSortType(null);
        }
        // Once any category is picked, its number is sent, including the empty string for the
        // "all" entry.
        if (mCategoryNode != null) {
            param.setCatNo(mCategoryNode.getOprtCatNo());
        }
        ShopBusiness.searchProduct(mContext, param, new HandleResultCallback<SearchProductResult>() {
            @Override
            public void onHandleResponse(ResponseModel<SearchProductResult> response) {
                hideProgress();
                // Both indicators are ended whichever gesture started the request.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                mSearchProductResult = response.getData();
                // Null data leaves the list and grid unchanged, though the progress indicator is
                // already hidden.
                if (mSearchProductResult != null) {
                    mPageFinder = mSearchProductResult.getPageFinder();
                    // A null page finder, or a page with no previous page, clears the list first.
                    // Example: page 1 clears and shows 10 items, then page 2 reports a previous
                    // page and appends its items after them.
                    if (mPageFinder == null || mPageFinder.isHasPrevious() == false) {
                        mDataList.clear();
                    }
                    mDataList.addAll(Mapping.toListViewProductItem(mPageFinder));
                    mProductGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                if (e instanceof BaseException) {
                    ResponseModel responseModel = ((BaseException) e).responseModel;
                    if (responseModel != null) {
                        // A response code of "-1" is treated as "no matching products": the grid
                        // is emptied and a toast is shown instead of the reload layout.
                        if (StringUtils.equals("-1", responseModel.getCode())) {
                            hideProgress();
                            mDataList.clear();
                            mProductGridAdapter.notifyDataSetChanged();
                            Utils.showToast("没有相关宝贝");
                            return true;
                        }
                    }
                }
                // Any other failure shows the reload layout with the error text, which leads to
                // onCallReload.
                showReloadLayout(errorInfo);
                return true;
            }
        });
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // Reloading refetches categories and reruns the search with the current mPageNo, which is
        // not reset here.
        loadData();
    }

    @OnItemClick(R.id.productGridView)
    void onProductItemClick(int position) {
        // The click position is used directly as an index into mDataList, the list the adapter was
        // built on.
        String commoSkuNo = mDataList.get(position).getCommoSkuNo();
        launch(IntentHelper.productDetail(mContext, commoSkuNo));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        mUnbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPageNo = 1;
        searchProduct();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean result = false;
        if (mPageFinder != null && mPageFinder.isHasNext()) {
            // The next page comes from the last response, not from mPageNo. Example: the last
            // response was page 2 with hasNext, so page 3 is requested. The method returns true
            // only when a request was started.
            mPageNo = mPageFinder.getPageNo() + 1;
            searchProduct();
            result = true;
        } else {
            Utils.showToast("没有更多数据了");
        }
        return result;
    }

    @Override
    public void onOnSelectCategory(ProductCategoryNode categoryNode) {
        // A new category restarts paging but keeps the chosen sort and the query text.
        mCategoryNode = categoryNode;
        mPageNo = 1;
        searchProduct();
    }

    @Override
    public void onCartChange(AddCartResult addCartResult) {
        // A null cart result is ignored, and the cart bar keeps its last values.
        if (addCartResult != null) {
            updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
        }
    }

    /**
     * 修改 购物车item个数和总金额
     *
     * @param prodQuantityApp 购物车item个数
     * @param priceTotalApp   总金额
     */
    private void updateCartInfo(int prodQuantityApp, String priceTotalApp) {
        mFloatCartView.setNum(prodQuantityApp);
        // The total arrives as a string and passes through DJUtils.formatMoney before display.
        mFloatCartView.setAmount(DJUtils.formatMoney(priceTotalApp));
    }
}
