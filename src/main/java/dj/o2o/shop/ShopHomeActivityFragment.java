/*
 * Shows a shop's activity feed as a three-column grid with pull-to-refresh and paging. When the
 * view is created, the fragment binds its views, reads the outlet id from the host activity,
 * builds the adapter and grid, and then requests page 1. Both server callbacks rewrite `dataList`,
 * which the adapter and the span lookup also read, and then notify the adapter. A refresh resets
 * the page to 1, while load-more asks for the page after the one in the last response. Clicks on
 * items are handled according to each item's type.
 */
package dj.o2o.shop;

import android.content.Intent;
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
import com.pritatec.o2o.mall.views.DJRefreshViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutShopProductFloor;
import com.drabera.dj.libs.data.response.ShopHomeActivityFloor;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.adapter.ShopHomeActivityAdapter;

import java.util.List;

public class ShopHomeActivityFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    /**
     * Filled only when the host is ShopHomeActivityV3. While it is blank, no request is sent.
     */
    private String mOutletId;
    private ShopHomeActivityAdapter adapter;
    /**
     * This same list instance is passed to the adapter and read by the span lookup, so the grid
     * changes only by mutating it and calling notifyDataSetChanged. Replacing the reference would
     * leave the adapter showing the old list.
     */
    private List<ViewShopHomePageItem> dataList = CollectUtils.newArrayList();
    /**
     * The last successful response. Load-more reads its page number and hasNext flag.
     */
    private ShopHomeActivityFloor data;
    /**
     * The page number sent with the next request. initData resets it to 1.
     */
    private int pageNo = 1;

    public static ShopHomeActivityFragment newInstance() {
        ShopHomeActivityFragment mFragment = new ShopHomeActivityFragment();
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home_page, container, false);
        ButterKnife.bind(this, view);
        // The outlet id must be read before initData, because fetchData checks it. initView must
        // also run first, because the callbacks and the click handler use the adapter.
        fetchOutletId();
        initView();
        initData();
        return view;
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }


    private void initData() {
        pageNo = 1;
        fetchData();
    }

    private void fetchData() {
        // With no outlet id, the spinners are stopped and a toast is shown. The current list is
        // left unchanged.
        if (StringUtils.isNotBlank(mOutletId)) {
            fetchHomePageFloor(mOutletId);
        } else {
            hideProgress();
            refreshLayout.endRefreshing();
            Utils.showToast("获取门店ID失败,请联系管理员!");
        }
    }

    private void fetchOutletId() {
        if (getActivity() instanceof ShopHomeActivityV3) {
            mOutletId = ((ShopHomeActivityV3) getActivity()).getmOutletId();
        }
    }

    private void fetchHomePageFloor(String mOutletId) {
        if (StringUtils.isBlank(mOutletId)) {
            hideProgress();
        } else {
            OutShopProductFloor.Param param = new OutShopProductFloor.Param();
            param.setShopId(mOutletId);
            // Each request asks for five rows of the page held in pageNo.
            param.setPageSize(5);
            param.setPageNo(pageNo);
            ShopBusiness.fetchShopHomeActivityFloor(this, param,
                    new HandleResultCallback<ShopHomeActivityFloor>() {
                        @Override
                        public void onHandleResponse(ResponseModel<ShopHomeActivityFloor> response) {
                            // The progress and both refresh indicators are stopped before the
                            // outcome is looked at.
                            hideProgress();
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                            // A null response or null payload replaces the whole list with the
                            // placeholder rows.
                            if (response == null || response.getData() == null) {
                                dataList.clear();
                                dataList.addAll(Mapping
                                        .getShopHomeViewIsDataAbnormal("抱歉,没有找到商品额…"));
                                adapter.notifyDataSetChanged();
                            } else {
                                data = response.getData();
                                // A total of zero is treated like a missing payload: the list
                                // becomes the placeholder rows.
                                if (data.getTotal() == 0) {
                                    dataList.clear();
                                    dataList.addAll(Mapping
                                            .getShopHomeViewIsDataAbnormal("抱歉,没有找到商品额…"));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // The page number in the response, not the local pageNo,
                                    // decides between clearing and appending. A page-1 reply
                                    // replaces the list, and a page-2 reply is added after the
                                    // earlier rows.
                                    if (1 == data.getPageNo()) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(Mapping.toListViewShopHomeActivityItem(data
                                            .getRows()));
                                    // When the server reports no next page, hint rows are added at
                                    // the bottom after the last page's rows.
                                    if (data != null && !data.isHasNext()) {
                                        dataList.addAll(Mapping.getShopHomeBottomHint());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public boolean onHandleFailure(Exception e, String errorInfo) {
                            hideProgress();
                            // On failure, every loaded row, including earlier pages, is replaced
                            // by error rows that carry errorInfo. Returning true is passed back to
                            // ShopBusiness as this callback's result.
                            dataList.clear();
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                            dataList.addAll(Mapping.getShopHomeViewIsDataAbnormal(errorInfo));
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                    });
        }
    }

    private void initView() {
        initRecyclerView();
        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row at the clicked position must exist and be non-null before its type is
                // read.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    int type = dataList.get(position).getType();
                    // For type 0, the tag is looked up in CodeMap.PromotionTag. A null or unknown
                    // tag ends the click here. Only LimitedBuy opens the limited-buy list for this
                    // outlet. Since 0 is neither 2 nor 3, a type-0 click that is not stopped here
                    // also reaches the product branch below.
                    if (type == 0) {
                        String tag = dataList.get(position).getTypeTag();
                        if(tag == null || CodeMap.PromotionTag.get(tag) == null){
                            return;
                        }
                        switch (CodeMap.PromotionTag.get(tag)) {
                            case LimitedBuy:
                                startActivity(IntentHelper.shopLimitedBuyProduct(
                                        getActivity(), mOutletId));
                                break;
                            default:
                                break;
                        }
                    }
                    // Type 2 does nothing. Type 3 is the reload row: it shows progress and
                    // requests page 1 again. Any other type opens product detail when the row
                    // holds a product.
                    if (2 == type) {
                        // 暂无操作

                    } else if (3 == type) {
                        // 重新加载
                        showProgress();
                        initData();
                    } else {
                        // 点击商品项
                        if (dataList.get(position).getProductListBean() != null) {
                            // The product id is what is passed to IntentHelper.productDetail as
                            // the sku number.
                            String skuNo = dataList.get(position).getProductListBean()
                                    .getProductId();
                            Intent intent = IntentHelper.productDetail(getActivity(), skuNo);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setDelegate(this);
        // The grid has three spans per row, and the span lookup below decides how wide each item
        // is.
        GridLayoutManager gManager = new GridLayoutManager(getActivity(), 3);
        refreshLayout.setRefreshViewHolder(new DJRefreshViewHolder(getActivity(), true));
        adapter = new ShopHomeActivityAdapter(getActivity(), dataList);
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Type 1 items take one span, so three of them share a row. Every other type, and
                // any missing row, takes all three spans and fills the row.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    int type = dataList.get(position).getType();
                    switch (type) {
                        case 1:
                            return 1;
                        case 0:
                        case 2:
                        case 3:
                            return 3;
                        default:
                            return 3;
                    }
                }
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(gManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts from page 1. The old rows stay until the page-1 reply clears
        // them.
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A request is started only if the last response said a next page exists. For example,
        // after page 2 it asks for page 3. The method returns whether a request was started.
        boolean hasMore = false;
        if (data != null && data.isHasNext()) {
            pageNo = data.getPageNo() + 1;
            fetchData();
            hasMore = true;
        }
        return hasMore;
    }
}
