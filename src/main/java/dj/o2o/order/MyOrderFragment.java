/*
 * Shows the orders for one order state as a pull-to-refresh list that loads more pages when
 * scrolled, and opens an order's detail screen when a row is tapped. The state string arrives in
 * the fragment arguments from newInstance, is read once when the view is built, and is sent with
 * every page request. Every load goes through baseGetData: a refresh (Type true) asks for page 1
 * and replaces the list, while a load-more asks for the next page and appends to it. page,
 * currentSize and total are shared between the response handler and the load-more check, so the
 * next page number and whether more rows remain both come from the last response.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutOrderList;
import com.drabera.dj.libs.data.response.OrderItem;
import com.drabera.dj.libs.data.response.OrderPageWrapper;

import dj.o2o.adapter.OrderListAdapter;

import java.util.List;

public class MyOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Argument key under which newInstance stores the order state and fetchOrderState reads it
     * back.
     */
    public final static String KRY_ORDER_STATE = "orderState";
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private OrderListAdapter orderAdapter;
    /**
     * Last page number the server reported; load-more asks for page + 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Counts rows requested, not rows received: each response adds size, so after pages 1 and 2 it
     * is 20 even if fewer rows came back.
     */
    private int currentSize = 0;
    /**
     * Starts equal to size so that the check 10 > 0 lets a load-more run before the first response
     * sets the real total.
     */
    private int total = size;
    /**
     * Handed to the adapter and indexed by position in the click handler; it is only changed by
     * being cleared and appended to in the response handler.
     */
    private List<OrderItem> mDataList = CollectUtils.newArrayList();
    private String orderState;

    /**
     * The state is passed through the arguments Bundle rather than a field, so it comes back with
     * the fragment when the system recreates it.
     */
    public static MyOrderFragment newInstance(String orderState ) {
        MyOrderFragment mFragment = new MyOrderFragment();
        Bundle  bundle=  new Bundle();
        bundle.putString(KRY_ORDER_STATE,orderState);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorderr, container, false);
        // Binding must come before initView, which uses the bound refresh layout and list.
        ButterKnife.bind(this, view);
        // The state is read here, before onStart triggers the first request that sends it.
        fetchOrderState();
        initView();
        return view;
    }

    private void fetchOrderState(){
        Bundle  bundle  =this.getArguments();
        if(bundle!=null)
            orderState=bundle.getString(KRY_ORDER_STATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads page 1 with the progress
        // indicator and drops any pages loaded earlier.
        initDate(true);
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    private void initView() {
        //设置代理
        mRefreshLayout.setDelegate(this);
        //设置下拉刷新样式
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        //adapter
        orderAdapter = new OrderListAdapter(getActivity(), mDataList);
        //布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置adapter
        mRecyclerView.setAdapter(orderAdapter);

        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), OrdersDetailActivity.class);
                Bundle bundle= new Bundle();
                // The position indexes mDataList directly, which holds only while the adapter
                // shows that same list in the same order.
                bundle.putString("request_orderno_key",mDataList.get(position).getOrderNo());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initDate(boolean ifNeedShowPro) {
        page = 1;
        baseGetData(page, size, true, ifNeedShowPro);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Type true means a refresh that replaces the list, false means a load-more that appends;
     * ifNeedShowPro only controls the progress indicator.
     */
    private void baseGetData(int Page, int Size, final boolean Type, boolean ifNeedShowPro) {
        if (ifNeedShowPro) {
            showProgress();
        }
        OutOrderList.Param param = new OutOrderList.Param();
        param.setOrderState(orderState);
        param.setPage(Page);
        param.setSize(Size);
        OrderBusiness.fetchOrderList(this, param, new HandleResultCallback<OrderPageWrapper>() {
            @Override
            public void onHandleResponse(ResponseModel<OrderPageWrapper> response ) {
                OrderPageWrapper orderPageInfo = response.getData();
                List<OrderItem>  rows =response.getData().getRows();
                // On a refresh the old rows are dropped and the counters reset before the new page
                // is counted, so a refresh after three loaded pages starts again at currentSize
                // 10.
                if (Type) {
                    page = 1;
                    currentSize = 0;
                    mDataList.clear();
                }
                total = orderPageInfo.getTotal();
                // The server's page number arrives as a string and is parsed here; it becomes the
                // base for the next load-more.
                page = Integer.parseInt(orderPageInfo.getPageNo());
                currentSize += size;
                // An empty or missing rows list leaves the list unchanged, but currentSize has
                // already advanced.
                if (CollectUtils.isNotEmpty(rows)) {
                    mDataList.addAll(rows);
                }
                // Appends only need a change notification; a refresh sets the adapter again, which
                // redraws the list from its start.
                if (!Type) {
                    orderAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setAdapter(orderAdapter);
                }
                // Both end calls run whichever gesture started the request, so the indicator stops
                // in either case.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // On failure the list and counters stay as they were, so the same page is asked
                // for again on the next attempt.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return true;
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        baseGetData(page, size, true, false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example with total 23: after page 1 currentSize is 10, and pages 2 and 3 raise it to 20
        // and 30. Then 23 > 30 fails, so no request starts and false is returned.
        boolean flag = false;
        if (total > currentSize) {
            baseGetData(page + 1, size, false, false);
            flag = true;
        }
        return flag;
    }
}
