/*
 * Shows an outlet's product floors in a two-column grid with pull-to-refresh and load-more. On
 * view creation it binds the views, takes the outlet id from a ShopHomeActivityV3 host, builds the
 * adapter over the shared dataList and loads page 1. Each response either replaces the list or
 * appends to it, and adds a bottom hint once no next page exists; a failure replaces the list with
 * an error row. The last response, kept in data, drives paging, and each item's type decides both
 * its column span and what a click does.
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
import com.pritatec.o2o.mall.views.DJRefreshViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutShopProductFloor;
import com.drabera.dj.libs.data.response.ShopHomePageFloor;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.adapter.ShopHomePageAdapter;

import java.util.List;

public class ShopHomePageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ShopHomePageAdapter adapter;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private String mOutletId;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<ViewShopHomePageItem> dataList = CollectUtils.newArrayList();
    /**
     * Latest response with data; it is null until the first one arrives, and while null, load-more
     * requests nothing.
     */
    private ShopHomePageFloor data;
    /**
     * Page to request next: 1 for the initial load, refresh and retry, and data's page number plus
     * one for load-more.
     */
    private int pageNo = 1;

    public static ShopHomePageFragment newInstance() {
        ShopHomePageFragment mFragment = new ShopHomePageFragment();
        return mFragment;
    }


    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home_page, container, false);
        ButterKnife.bind(this, view);
        // The id must be known and the adapter and refresh layout set up before initData, because
        // the request callbacks use all three.
        fetchOutletId();
        initView();
        initData();
        return view;
    }

    private void fetchOutletId() {
        // Any other host leaves mOutletId null, so fetchData shows the failure toast instead of
        // requesting.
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
        fetchData();
    }

    private void fetchData() {
        // A blank id still ends the refresh animation, so a pull-down does not stay spinning.
        if (StringUtils.isNotBlank(mOutletId)) {
            fetchHomePageFloor(mOutletId);
        } else {
            hideProgress();
            refreshLayout.endRefreshing();
            Utils.showToast("获取门店ID失败,请联系管理员!");
        }
    }

    private void fetchHomePageFloor(String mOutletId) {
        if (StringUtils.isBlank(mOutletId)) {
            hideProgress();
        } else {
            OutShopProductFloor.Param param = new OutShopProductFloor.Param();
            param.setOutletId(mOutletId);
            // Asks for five floors per page, at the current pageNo.
            param.setPageSize(5);
            param.setPageNo(pageNo);

            ShopBusiness.fetchShopHomePageFloor(ShopHomePageFragment.this, param, new HandleResultCallback<ShopHomePageFloor>() {
                @Override
                public void onHandleResponse(ResponseModel<ShopHomePageFloor> response) {
                    // The indicators stop before the data is inspected, so every path ends them,
                    // including the early return below.
                    hideProgress();
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    if (response != null && response.getData() != null) {
                        data = response.getData();
                        // A total of 0 replaces everything with a single abnormal-data row on any
                        // page, and returns before the rows are appended or the bottom hint is
                        // added.
                        if (data.getTotal() == 0) {
                            dataList.clear();
                            dataList.addAll(Mapping.getShopHomeViewIsDataAbnormal("抱歉,没有找到商品额…"));
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The page number returned by the server, not pageNo, decides between
                        // replacing and appending: page 1 clears the list, and page 2 adds its
                        // rows after page 1's.
                        if (1 == data.getPageNo()) {

                            dataList.clear();
                        }
                        dataList.addAll(Mapping.toListViewShopHomePageItem(data.getRows()));


                        // The last page gets the bottom hint after its rows, and load-more then
                        // returns false because isHasNext is false.
                        if (data != null && !data.isHasNext()) {
                            dataList.addAll(Mapping.getShopHomeBottomHint());
                        }
                    } else {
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
                    dataList.clear();
                    // The failure's error text becomes the single row, and the method returns true
                    // instead of deferring to the base callback.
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

                // Types 0 and 2 ignore clicks, and type 3 reloads from page 1 with a progress
                // indicator. Any other type opens the product detail for its product id when a
                // product bean is present.
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    int type = dataList.get(position).getType();
                    if (0 == type || 2 == type) {
                        // these item types do nothing on click
                    } else if (3 == type) {
                        showProgress();
                        initData();
                    } else {
                        if (dataList.get(position).getProductListBean() != null) {
                            String skuNo = dataList.get(position).getProductListBean().getProductId();
                            startActivity(IntentHelper.productDetail(getActivity(), skuNo));
                        }

                    }
                }

            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setDelegate(this);
        GridLayoutManager gManager = new GridLayoutManager(getActivity(), 2);
        refreshLayout.setRefreshViewHolder(new DJRefreshViewHolder(getActivity(), true));


        adapter = new ShopHomePageAdapter(getActivity(), dataList);
        // Only type 1 items take one of the two columns, so two products share a row; types 0, 2
        // and 3, unknown types and null entries span the full width.
        gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
                    switch (dataList.get(position).getType()) {
                        case 0:
                        case 2:
                        case 3:
                            return 2;
                        case 1:
                            return 1;
                        default:
                            return 2;
                    }
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Pull-down refresh reloads the floors from page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        boolean hasMore = false;
        if (data != null && data.isHasNext()) {
            // For example, after a response for page 2 that has a next page, this requests page 3,
            // and the fetch callbacks end the loading-more state.
            pageNo = data.getPageNo() + 1;
            fetchData();
            hasMore = true;
        } else {
            hasMore = false;
        }

        // The result is false when data is null or reports no next page, and in that case no
        // request is made.
        return hasMore;
    }

}
