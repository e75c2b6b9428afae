/*
 * Shows a channel page as one ListView: the channel's floors first, then a paged list of nearby
 * shops. Each load queries the floors, replaces mDataList with them, then queries shop page 1 and
 * appends a section header or a no-data row plus the shops; load-more appends later pages.
 * Pull-to-refresh reruns the whole chain without the progress dialog. Both requests send the
 * selected address's coordinates, and the adapter renders straight from the shared mDataList, so
 * every change to it is followed by notifyDataSetChanged.
 */
package dj.o2o.main;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutChannelPage;
import com.drabera.dj.libs.data.request.OutFloor;
import com.drabera.dj.libs.data.response.ChannelPage;
import com.drabera.dj.libs.data.response.Floor;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewFloorItem;

import dj.o2o.adapter.ChannelAdapter;
import dj.o2o.adapter.ChannelNearShopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道页面：显示频道楼层及附近门店
 */

public class ChannelActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Keys shared by the open overloads and onCreate; when the one-argument open is used,
     * KEY_CATE_FLAG is absent and reads as false.
     */
    public static final String KEY_CHANNEL_ID = "key_channel_id";
    public static final String KEY_CATE_FLAG = "key_cate_flag";

    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    private ChannelAdapter channelAdapter;
    private String mChannelId;
    /**
     * Shop page last requested; reset to 1 after each floor load and set from the server's page
     * number plus one when loading more.
     */
    private int mPageNo = 1;
    /**
     * Latest shop page response; its page number and hasNext flag decide whether load-more fetches
     * another page.
     */
    private ChannelPage mChannelPage;
    private boolean cateFlag = false;
    // 存储楼层及门店数据，通过mapping层转换成viewFloorItem（适合于listView显示）
    private final List<ViewFloorItem> mDataList = CollectUtils.newArrayList();

    /**
     * 打开此Activity
     *
     * @param context
     * @param channelId 频道Id
     */
    public static void open(Context context, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        ActivityUtils.launch(context, ChannelActivity.class, bundle);
    }

    /**
     * 打开此Activity
     *
     * @param context
     * @param channelId 频道Id
     */
    public static void open(Context context, String channelId, boolean cateFlag) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putBoolean(KEY_CATE_FLAG, cateFlag);
        ActivityUtils.launch(context, ChannelActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_services_channel);
        ButterKnife.bind(this);
        mChannelId = getIntent().getStringExtra(KEY_CHANNEL_ID);
        cateFlag = getIntent().getBooleanExtra(KEY_CATE_FLAG, false);
        // initView must run before initData because the request callbacks call
        // channelAdapter.notifyDataSetChanged.
        initView();
        initData(true);
    }

    /**
     * 初始化数据请求
     */
    private void initData(boolean ifNeedShowPro) {
        queryChannelFloor(ifNeedShowPro);
    }

    /**
     * @param ifNeedShowPro 是否需要弹出请求加载提示框
     */
    private void queryChannelFloor(final boolean ifNeedShowPro) {
        if (ifNeedShowPro) {
            showProgress();
        }
        OutFloor.Param ofParam = new OutFloor.Param();
        ofParam.setChannelId(mChannelId);
        ofParam.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        ofParam.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        MainBusiness.QueryChannelFloor(this, ofParam, new HandleResultCallback<Floor>() {
            @Override
            public void onHandleResponse(ResponseModel<Floor> response) {
                // Clearing here drops both the old floors and the old shops, so a refresh rebuilds
                // the list instead of appending to it.
                mDataList.clear();
                mDataList.addAll(Mapping.toListViewFloorItem(response.getData().getData()));
                channelAdapter.notifyDataSetChanged();
                // The nav bar title is taken from the floor response's config.
                getNavbar().setCenterText(response.getData().getConfig().getTitle());
                mRefreshLayout.endRefreshing();
                mPageNo = 1;
                // hasChildChannel is a static flag shared by every adapter instance. It becomes
                // true if any floor is a ChildChannel and false otherwise. It is reset to false
                // first, so an empty mDataList leaves it false.
                ChannelNearShopAdapter.hasChildChannel = false;
                for (ViewFloorItem data : mDataList) {
                    if (CodeMap.FloorStyle.ChildChannel == data.getFloorStyle()) {
                        ChannelNearShopAdapter.hasChildChannel = true;
                        break;
                    } else {
                        ChannelNearShopAdapter.hasChildChannel = false;
                    }
                }
                // The shop query runs only from the floor success path, so shops always follow the
                // floors; if the floor query fails, no shop query is made.
                queryNearShop(mPageNo);
            }

            @Override
            public boolean onHandleFailure(Exception exception, String errorInfo) {
                mRefreshLayout.endRefreshing();
                // A failure ends both the refresh and the load-more indicators, whichever started
                // the request.
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return super.onHandleFailure(exception, errorInfo);
            }
        });
    }

    /**
     * 查询频道附近的门店
     */
    private void queryNearShop(int pageNo) {
        OutChannelPage.Param cpParam = new OutChannelPage.Param();
        cpParam.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        cpParam.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        cpParam.setPageNo(pageNo);
        cpParam.setChannelId(mChannelId);
        // Shops are fetched ten per page.
        cpParam.setPageSize(10);
        MainBusiness.QueryChannelNearShop(this, cpParam, new HandleResultCallback<ChannelPage>() {
            @Override
            public void onHandleResponse(ResponseModel<ChannelPage> response) {
                mChannelPage = response.getData();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                if (mChannelPage != null) {
                    // Header rows are added only for page 1, so later pages append shops without
                    // another section row.
                    if (1 == mChannelPage.getPageNo()) {
                        // 加入sectionView
                        if (0 == mChannelPage.getTotal() || mChannelPage.getTotal() < 0) {
                            ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();
                            ViewFloorItem viewFloorItem = new ViewFloorItem();
                            viewFloorItem.setFloorStyle(CodeMap.FloorStyle.NoData);
                            list.add(viewFloorItem);
                            mDataList.addAll(list);
                            channelAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();
                            ViewFloorItem viewFloorItem = new ViewFloorItem();
                            viewFloorItem.setFloorStyle(CodeMap.FloorStyle.Section);
                            // The section row carries the shop total for the adapter to show.
                            viewFloorItem.setShopTotal(mChannelPage.getTotal());
                            list.add(viewFloorItem);
                            mDataList.addAll(list);
                        }
                    }
                    // The page's shops are mapped into list items and appended after the floors
                    // and section row.
                    mDataList.addAll(Mapping.toListViewFloorItem(mChannelPage));
                    channelAdapter.notifyDataSetChanged();
                }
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

    private void initView() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        channelAdapter = new ChannelAdapter(this, mDataList);
        channelAdapter.setCateFlag(cateFlag);
        listView.setAdapter(channelAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh repeats the floor and shop chain without the progress dialog, since the pull
        // indicator already shows activity.
        initData(false);
    }

    /**
     * 上拉加载方法
     *
     * @param bgaRefreshLayout
     * @return true的时候才会执行上拉加载的过程
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // More shops are requested only when the last response exists and reports a next page; for
        // example, after page 2 with hasNext set, page 3 is requested, while a null response or no
        // next page loads nothing.
        if (mChannelPage != null) {
            if (mChannelPage.isHasNext()) {
                mPageNo = mChannelPage.getPageNo() + 1;
                queryNearShop(mPageNo);
                return true;
            }
            return false;
        }
        return false;
    }
}
