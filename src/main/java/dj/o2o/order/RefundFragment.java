/*
 * Shows a pull-to-refresh, paged list of after-sale orders for one operate type taken from the
 * fragment arguments, and opens a status screen when a row is tapped. newInstance stores the type,
 * and onCreateViewNavbar reads it before initView hands it to the adapter. onStart reloads page 1
 * each time the fragment starts. Pull-down refresh and load-more both go through baseGetData,
 * whose reply callback updates the shared page, currentSize and total counters and the mDataList
 * that the adapter reads.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.AftersaleOrderList;
import com.drabera.dj.libs.data.response.AftersaleOrderItem;

import dj.o2o.adapter.RefundAdapter;

import java.util.List;

/**
 * 用于区分订单状态的fragment
 */

public class RefundFragment extends BaseFragment  implements BGARefreshLayout.BGARefreshLayoutDelegate ,AdapterView.OnItemClickListener{
    /**
     * Bundle key under which newInstance stores the operate type and fetchOrderState reads it
     * back.
     */
    public static final String KRY_OPERATETYPE = "operateType";
    @BindView(R.id.xlv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private int page = 1;
    private int size = 10;
    /**
     * Rows counted as loaded so far; load-more continues only while total is greater than this.
     */
    private int currentSize = 0;
    /**
     * Total row count reported by the server; it starts at 10, so a load-more before any reply
     * passes the check against currentSize 0.
     */
    private int total = 10;
    private String operateType;
    private RefundAdapter refundAdapter;
    //订单信息
    private List<AftersaleOrderItem.DataListEntity> mDataList=CollectUtils.newArrayList();
    public static RefundFragment newInstance(String operateType) {
        RefundFragment mFragemnt = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KRY_OPERATETYPE, operateType);
        mFragemnt.setArguments(bundle);
        return mFragemnt;
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        ButterKnife.bind(this, view);
        // Must run before initView, which passes operateType to the adapter; with no arguments
        // operateType stays null.
        fetchOrderState();
        initView();
       return view;
    }

    private void fetchOrderState() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            operateType = arguments.getString(KRY_OPERATETYPE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen refetches page 1 with the progress
        // indicator shown.
        initDate(true);
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout设置自定义的下拉刷新和上拉加载更多的视图
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refundAdapter = new RefundAdapter(getActivity(), mDataList,operateType);
        lvView.setAdapter(refundAdapter);
        lvView.setOnItemClickListener(this );
    }
    private void initDate(boolean ifShowPro) {
        page = 1;
        baseGetData(page, size, true,ifShowPro);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * 加载售后订单列表，Type 为 true 时重新加载列表
     */
    private void baseGetData(int Page, int Size, final boolean Type, final boolean ifShowPro) {
        if(ifShowPro){
            showProgress();
        }
      AftersaleOrderList.Param param=new AftersaleOrderList.Param();
        param.setOperateType(operateType);
        param.setPage(Page);
        param.setSize(Size);
        OrderBusiness.fetchAftersaleList(this, param, new HandleResultCallback<AftersaleOrderItem>() {
            @Override
            public void onHandleResponse(ResponseModel<AftersaleOrderItem> response) {
                AftersaleOrderItem orderPageInfo = response.getData();
                List<AftersaleOrderItem.DataListEntity> rows = response.getData().getDataList();
                // On a reload the counters and the list are reset before rows are added, so the
                // new first page replaces the old rows.
                if (Type) {
                    page = 1;
                    currentSize = 0;
                    //清空列表数据源
                    mDataList.clear();
                }
               total = orderPageInfo.getTotalCount();
                page = orderPageInfo.getCurrentPage();
                // Adds the requested page size, not the number of rows received: with size 10, two
                // replies give 20 even if the second one carried 5 rows.
                currentSize = currentSize + size;
                if (CollectUtils.isNotEmpty(rows)) {
                    mDataList.addAll(rows);
                }
                // Appending only needs a change notice; a reload sets the adapter again so the
                // ListView rebuilds from the cleared and refilled list.
                if (!Type) {
                    refundAdapter.notifyDataSetChanged();
                } else {
                    lvView.setAdapter(refundAdapter);
                }
                // Both indicators are stopped whichever gesture started the request, so one
                // handler serves refresh and load-more.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }
            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // On failure the list is left as it was; only the refresh, load-more and progress
                // indicators are stopped.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return true;
            }
        });
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        baseGetData(page, size, true,false);
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example: total 25 with currentSize 20 starts another request; total 20 with currentSize
        // 20 returns false, so the layout shows no more loading.
        if (total > currentSize) {
            // Requests the page after the current one. The reply then sets page to the server's
            // current page.
            baseGetData(page + 1, size, false,false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 前往申诉状态页
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), AppliedStatusActivity.class);
        Bundle bundle = new Bundle();
        // position indexes mDataList directly, and the chosen item is passed as a Serializable
        // extra under request_orderitem_key.
        bundle.putSerializable("request_orderitem_key",mDataList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
