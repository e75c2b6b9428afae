/*
 * Shows a shop's products in a two-column grid that can be filtered by category, re-sorted and
 * paged through with pull-to-refresh and load-more. When the view is created it binds the views,
 * takes the outlet id from the host activity and wires the grid and listeners, then loads the
 * categories, the fixed sort options and page 1. Each search reads the shared fields pageNo,
 * mOutletId, mSortCategoryNode and mCategoryNode. Its callback rewrites dataList in place and
 * notifies the adapter. A new category, a new sort, a refresh or a tap on the error item each
 * restart at page 1, while load-more continues from the last response's page.
 */
package dj.o2o.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.CategoryView;
import com.pritatec.o2o.mall.views.DJRefreshViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutShopProductFloor;
import com.drabera.dj.libs.data.response.ProductCategoryNode;
import com.drabera.dj.libs.data.response.ShopHomeSearchResponse;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.adapter.ShopHomeSearchAdapter;

import java.util.List;

public class ShopHomeProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, CategoryView.OnSelectCategoryListener {

    /**
     * Handed to the adapter once and never replaced, because it is final, so every change is made
     * in place and followed by notifyDataSetChanged.
     */
    private final List<ViewShopHomePageItem> dataList = CollectUtils.newArrayList();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.categoryView)
    CategoryView mCategoryView;
    @BindView(R.id.sortView)
    CategoryView mSortView;
    /**
     * 刷新控件
     */
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private ShopHomeSearchAdapter adapter;
    /**
     * One-based page number sent by the next search, with 20 rows per page.
     */
    private int pageNo = 1;
    /**
     * Stays null when the host activity is not a ShopHomeActivityV3, and is then sent as null in
     * both requests.
     */
    private String mOutletId;
    /**
     * Last successful search result, whose hasNext and pageNo drive load-more.
     */
    private ShopHomeSearchResponse data;

    /**
     * Selected filter, null until the user picks one, in which case no catNo is set.
     */
    private ProductCategoryNode mCategoryNode;
    /**
     * Selected sort, null until the user picks one, in which case both sort fields are sent as
     * null.
     */
    private ProductCategoryNode mSortCategoryNode;

    public static ShopHomeProductFragment newInstance() {
        ShopHomeProductFragment mFragment = new ShopHomeProductFragment();
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home_product, container, false);
        ButterKnife.bind(this, view);
        // Must run before initData, since the category and product requests both send mOutletId.
        fetchOutletId();
        // Must run before initData, because the search callback uses the adapter that
        // initRecyclerView creates.
        initView();
        initData();
        return view;
    }

    private void fetchOutletId() {
        if (getActivity() instanceof ShopHomeActivityV3) {
            mOutletId = ((ShopHomeActivityV3) getActivity()).getmOutletId();
        }
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    private void initData() {
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        fetchProductCategory();
        fetchSortCategory();
        searchProduct();
    }

    private void searchProduct() {
        OutShopProductFloor.Param param = new OutShopProductFloor.Param();
        param.setOutletId(mOutletId);
        param.setRecsPerPage(20);
        param.setPageNo(pageNo);
        // Maps the sort numbers defined in fetchSortCategory onto server fields, so option "3"
        // sends price desc and option "4" sends price asc; any other number leaves both fields as
        // the new Param had them.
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
        } else {
            param.setSortFieldName(null);
            param.setSortType(null);
        }
        // The "all" entry carries an empty number, so choosing it sends an empty catNo rather than
        // none.
        if (mCategoryNode != null) {
            param.setCatNo(mCategoryNode.getOprtCatNo());
        }
        ShopBusiness.searchShopProduct(this, param, new HandleResultCallback<ShopHomeSearchResponse>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopHomeSearchResponse> response) {
                // Both indicators are stopped whichever one started this search.
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (response != null && response.getData() != null) {
                    data = response.getData();
                    // A zero total replaces everything, including pages already shown, with a
                    // single notice item.
                    if (data.getTotal() == 0) {
                        dataList.clear();
                        dataList.addAll(Mapping.getShopHomeViewIsDataAbnormal("抱歉,没有找到商品额…"));
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Only page 1 clears; later pages append, so page 2 after 20 rows leaves 40
                    // product items.
                    if (1 == data.getPageNo()) {
                        dataList.clear();
                    }
                    dataList.addAll(Mapping.toListViewShopHomeSearchItem(data.getRows()));

                    // On the last page a bottom hint item follows the rows.
                    if (data != null && !data.isHasNext()) {
                        dataList.addAll(Mapping.getShopHomeBottomHint());
                    }
                } else {
                    // A missing response or missing data is shown the same way as an empty result.
                    dataList.clear();
                    dataList.addAll(Mapping.getShopHomeViewIsDataAbnormal("抱歉,没有找到商品额…"));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A failure also drops pages already loaded and shows the error text as the only
                // item.
                dataList.clear();
                dataList.addAll(Mapping.getShopHomeViewIsDataAbnormal(errorInfo));
                adapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Built locally with no request, and its numbers must match the checks in searchProduct.
     */
    private void fetchSortCategory() {
        List<ProductCategoryNode> sortCategories = CollectUtils.newArrayList();
        sortCategories.add(new ProductCategoryNode().setOprtCatName("默认排序").setOprtCatNo("1"));
        sortCategories.add(new ProductCategoryNode().setOprtCatName("按销量排序").setOprtCatNo("2"));
        sortCategories.add(new ProductCategoryNode().setOprtCatName("价格从高到低").setOprtCatNo("3"));
        sortCategories.add(new ProductCategoryNode().setOprtCatName("价格从低到高").setOprtCatNo("4"));
        mSortView.updateCategoryData(sortCategories, false);
    }

    private void fetchProductCategory() {
        ShopBusiness.fetchProductCategory(this, mOutletId, new HandleResultCallback<List<ProductCategoryNode>>() {
            @Override
            public void onHandleResponse(ResponseModel<List<ProductCategoryNode>> response) {
                // An empty list leaves the category view as it was.
                List<ProductCategoryNode> wrapperList = response.getData();
                if (CollectUtils.isNotEmpty(wrapperList)) {
                    // Prepends an "all" entry to the returned list itself before it is shown.
                    wrapperList.add(0, new ProductCategoryNode().setOprtCatName("全部").setOprtCatNo(""));
                    mCategoryView.updateCategoryData(wrapperList);
                }
            }
        });
    }

    private void initView() {
        initRecyclerView();
        setOnItemClickListener();
        mCategoryView.setOnSelectCategoryListener(this);
        mSortView.setOnSelectCategoryListener(new CategoryView.OnSelectCategoryListener() {
            @Override
            public void onOnSelectCategory(ProductCategoryNode categoryNode) {
                // Clears the old rows at once so items in the previous order are not visible while
                // the new search runs.
                dataList.clear();
                adapter.notifyDataSetChanged();
                mSortCategoryNode = categoryNode;
                pageNo = 1;
                searchProduct();
            }
        });
    }

    private void setOnItemClickListener() {
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Types 0 and 2 ignore taps, type 3 reloads, and every other type opens product
                // detail when it has a product bean.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    int type = dataList.get(position).getType();
                    if (type != 0 && 2 != type) {
                        // type 3 is the error/empty item: tapping it reloads
                        if (3 == type) {
                            showProgress();
                            // initData resets to page 1 and reloads the categories and sort
                            // options as well as the products.
                            initData();
                        } else {
                            if (dataList.get(position).getProductListBean() != null) {
                                // The product id is what is passed as the sku number to the detail
                                // screen.
                                String skuNo = dataList.get(position).getProductListBean().getProductId();
                                startActivity(IntentHelper.productDetail(getActivity(), skuNo));
                            }
                        }
                    }
                }

            }
        });
    }


    private void initRecyclerView() {
        refreshLayout.setDelegate(this);
        // Two spans per row, so a span size of 2 takes the full width.
        GridLayoutManager gManager = new GridLayoutManager(getActivity(), 2);
        refreshLayout.setRefreshViewHolder(new DJRefreshViewHolder(getActivity(), true));
        adapter = new ShopHomeSearchAdapter(getActivity(), dataList);
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An empty list, a null item or an unknown type falls through to a full row.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    // product items (type 1) take one column, everything else spans the full row
                    switch (dataList.get(position).getType()) {
                        case 0:
                        case 2:
                        case 3:
                            return 2;
                        case 1:
                            return 1;
                        default:
                            break;
                    }
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Clears nothing here, because the page-1 response clears dataList when it arrives.
        pageNo = 1;
        searchProduct();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means there is nothing more to load, either because no response has
        // arrived yet or because the last one had no next page.
        if (data != null && data.isHasNext()) {
            // Counts from the response rather than pageNo, so if the last response was page 2 the
            // next request asks for page 3.
            pageNo = data.getPageNo() + 1;
            searchProduct();
            return true;
        }
        return false;
    }

    @Override
    public void onOnSelectCategory(ProductCategoryNode categoryNode) {
        // Only the filter changes; the chosen sort stays in mSortCategoryNode and is sent with the
        // new search.
        mCategoryNode = categoryNode;
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        searchProduct();
    }
}
