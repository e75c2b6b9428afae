/*
 * Lists the goods of one flash-sale slot, paged 10 at a time, with pull-to-refresh, load-more, a
 * countdown for the slot and a back-to-top button. The slot id comes from the arguments and is
 * read when the page becomes visible. fetchData then requests a page, and the response either
 * replaces mDataList (page 1) or extends it, and the adapter shows that list. A response code of
 * "1" or an ended countdown hands control back to SalesPromotionActivity, which reloads every
 * slot. mPageNo and item carry the paging state between refresh and load-more.
 */
package dj.o2o.main;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.TopViewAutoHideUtil;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.SecondKillParam;
import com.drabera.dj.libs.data.response.SecondKillListCommInfo;
import com.drabera.dj.libs.data.response.SecondKillListOrderItem;

import dj.o2o.adapter.SecondKillCommodityAdapter;

import java.util.List;

public class SecondKillFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, CountdownView.OnCountdownEndListener {
    public static final String KEY_TIME_ID = "key_time_id";
    @BindView(R.id.xlv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.timeRemainName)
    TextView timeRemainName;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.toTop)
    ImageView toTop;

    /**
     * Page to request next; reset to 1 when the page becomes visible and on refresh, and set from
     * the last response's page on load-more.
     */
    private int mPageNo = 1;
    private String timeId;
    private SecondKillCommodityAdapter commodityAdapter;
    /**
     * Shared with commodityAdapter, so changes here show once notifyDataSetChanged runs or the
     * adapter is set again.
     */
    private List<SecondKillListCommInfo> mDataList = CollectUtils.newArrayList();
    /**
     * Last successful response; load-more reads its page number and hasNext flag.
     */
    private SecondKillListOrderItem item;

    /**
     * The slot id travels in the arguments and is read by fetchTimeId only when the page
     * becomes visible.
     */
    public static SecondKillFragment newInstance(String key_time_id) {
        SecondKillFragment mFragemnt = new SecondKillFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SecondKillFragment.KEY_TIME_ID, key_time_id);
        mFragemnt.setArguments(bundle);
        return mFragemnt;
    }

    private void fetchTimeId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            timeId = arguments.getString(SecondKillFragment.KEY_TIME_ID);
        }
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_kill_commodity, container, false);
        ButterKnife.bind(this, view);
        initView();
        if (getUserVisibleHint()) setUserVisibleHint(true);
        return view;
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * The pager reports visibility here. A shown page reloads page 1 for its slot once attached (the
     * first page is shown before it is attached, and loads when its view is made). A hidden page
     * stops its countdown. countdownView may still be null if this is called before the view is
     * bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            Log.i("countdownView", "isVisibleToUser:true");
            mPageNo = 1;
            fetchTimeId();
            initData(true);
        } else {
            if (countdownView != null) {
                countdownView.stop();
                Log.i("countdownView", getClass().getSimpleName() + "关闭秒杀倒计时");
            }
        }
    }

    private void initData(boolean ifShowPro) {
        fetchData(mPageNo, ifShowPro);
    }

    private void initView() {
        TopViewAutoHideUtil.applyListViewAutoHide(getActivity(), lvView, toTop);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setDelegate(this);
        // The refresh layout calls back into this fragment for refresh and load-more.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        commodityAdapter = new SecondKillCommodityAdapter(getActivity(), mDataList);
        lvView.setAdapter(commodityAdapter);
        lvView.setOnItemClickListener(this);
    }

    private void fetchData(final int pageNo, boolean ifShowPro) {
        // Without a slot id nothing is requested, but any running refresh or load-more animation
        // is stopped so the layout is not left spinning.
        if (StringUtils.isBlank(timeId)){
            if (mRefreshLayout!=null){
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
            return;
        }
        if (ifShowPro) {
            showProgress();
        }
        SecondKillParam.Param param = new SecondKillParam.Param();
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        param.setTimeId(timeId);
        param.setPageNo(pageNo);
        param.setPageSize(10);
        OrderBusiness.SecondKillList(this, param, new HandleResultCallback<SecondKillListOrderItem>() {
            @Override
            public void onHandleResponse(ResponseModel<SecondKillListOrderItem> response) {
                hideProgress();
                ((SalesPromotionActivity) getActivity()).hideProgress();
                if (response != null) {
                    // Code "1" is handled as the slot being over; any other code is read as data.
                    if (StringUtils.equals(response.getCode(), "1")) {
                        activityOver();
                    } else {
                        item = response.getData();
                        if (item != null && CollectUtils.isNotEmpty(item.getData())) {
                            updateTimeRemainName(item);
                            // Page 1 replaces the list and sets the adapter again, which puts the
                            // list back at its top, so the back-to-top button is hidden; later
                            // pages append and only notify.
                            if (1 == item.getPageNo()) {
                                mDataList.clear();
                                mDataList.addAll(item.getData());
                                toTop.setVisibility(View.GONE);
                                lvView.setAdapter(commodityAdapter);
                            } else {
                                mDataList.addAll(item.getData());
                                commodityAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A page with no items switches to the reload layout with a no-goods
                            // message.
                            resetActivityData();
                        }
                    }
                    // The refresh and load-more indicators end on every non-null response,
                    // including the activity-over path.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String errMsg) {
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                return super.onHandleFailure(ex, errMsg);
            }
        });
    }

    private void resetActivityData() {
        showReloadLayout(CallType.Reload, "当前时间段无秒杀商品!");
    }

    /**
     * Restarts the countdown from the response's remaining time and subscribes this fragment to
     * its end, which arrives in onEnd.
     */
    private void updateTimeRemainName(SecondKillListOrderItem item) {
        describe.setText(item.getAdwords());
        timeRemainName.setText(item.getTimeRemainName());
        countdownView.start(item.getTimeRemain());
        countdownView.setOnCountdownEndListener(this);
    }

    /**
     * The host activity reloads all slots. The countdown restarts at 1 ms, so it finishes almost
     * at once and, if an end listener has already been set, triggers onEnd as well.
     */
    private void activityOver() {
        if (getActivity() instanceof SalesPromotionActivity) {
            ((SalesPromotionActivity) getActivity()).initData();
        }
        describe.setText(null);
        timeRemainName.setText(null);
        countdownView.start(1L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.toTop)
    void toTop() {
        // Scrolls smoothly from API level 8 on, and jumps instantly otherwise.
        if (Build.VERSION.SDK_INT >= 8) {
            lvView.smoothScrollToPosition(0);
        } else {
            lvView.setSelection(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mDataList directly, the same list the adapter shows.
        getActivity().startActivity(IntentHelper.productDetail(getActivity(), mDataList.get(position).getProductId()));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts at page 1 without the full-screen progress.
        mPageNo = 1;
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true while another page exists, so the layout shows loading; false tells it
        // there is nothing more. The next page number comes from the last response, not from
        // mPageNo.
        if (item != null && item.isHasNext()) {
            mPageNo = item.getPageNo() + 1;
            fetchData(mPageNo, false);
            return true;
        }
        return false;
    }

    @Override
    public void onEnd(CountdownView countdown) {
        // The slot countdown has finished, so the host shows a dialog offering a full reload.
        initActivityData();
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // A reload retries the current mPageNo with progress shown.
        initData(true);
    }

    private void initActivityData() {
        if (getActivity() instanceof SalesPromotionActivity) {
            ((SalesPromotionActivity) getActivity()).countdownEnd();
        }
    }
}
