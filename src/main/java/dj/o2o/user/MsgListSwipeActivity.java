/*
 * Shows the user's message list in a swipeable ListView with pull-to-refresh and load-more, and
 * opens a chat when a message is tapped. Every start and every pull-down requests page 1 through
 * baseGetData with the replace flag set. Load-more asks for pageNo + 1 and appends it. The
 * response callback is the only place that updates pageNo, total, currentSize and mDataList, and
 * both of its branches end the refresh and load-more states. mDataList is handed to the adapter
 * and only changed in place, so list positions map straight onto it.
 */
package dj.o2o.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.daimajia.swipe.util.Attributes;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutMsgList;
import com.drabera.dj.libs.data.response.MsgItem;
import com.drabera.dj.libs.data.response.MsgPageWrapper;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;

import dj.o2o.adapter.MsgSwipeAdapter;

import java.util.List;

/**
 * Function:个人中心----消息列表
 */

public class MsgListSwipeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,AdapterView.OnItemClickListener {

    @BindView(R.id.xlv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;


    private MsgSwipeAdapter msgAdapter;
    /**
     * Last page number reported by the server; load-more requests the page after it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Counts items loaded so far in whole pages: it grows by pageSize on each response, not by the
     * number of rows received.
     */
    private int currentSize = 0;
    /**
     * Server's total item count; it starts above currentSize, so load-more is allowed until a
     * response sets the real value.
     */
    private int total = 10;
    private List<MsgItem> mDataList = CollectUtils.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_list);
        // Binding must come before initView, which uses the injected lvView and mRefreshLayout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("消息");
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        // 为了增加下拉刷新头部和加载更多的通用性，提供了以下可选配置选项  -----------START
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // 为了增加下拉刷新头部和加载更多的通用性，提供了以上可选配置选项  -----------END

        msgAdapter = new MsgSwipeAdapter(this,mDataList);
        // Single mode lets only one row be swiped open at a time.
        msgAdapter.setMode(Attributes.Mode.Single);
        lvView.setAdapter(msgAdapter);

        lvView.setOnItemClickListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Running this in onStart rather than onCreate reloads page 1 every time the screen comes
        // back into view, such as after returning from a chat.
        initDate();
    }

    private void initDate() {
        pageNo = 1;
        baseGetData(1, pageSize, true);
    }


    /**
     * Page and Size go into the request; Type true means refresh and replace the list, false means
     * append a further page.
     */
    private void baseGetData(int Page, int Size, final boolean Type) {
        showProgress();
        final OutMsgList.Param param = new OutMsgList.Param();
        param.setPageNo(Page);
        param.setPageSize(Size);
        UserBusiness.fetchMsgList(this, param, new HandleResultCallback<MsgPageWrapper>() {
            @Override
            public void onHandleResponse(ResponseModel<MsgPageWrapper> response) {
                MsgPageWrapper msgPageInfo = response.getData();
                List<MsgItem> rows = response.getData().getRows();
                // The reset happens only after a successful response, so a failed refresh leaves
                // the old list on screen.
                if (Type) {
                    pageNo = 1;
                    currentSize = 0;
                    mDataList.clear();
                }
                total = msgPageInfo.getTotal();
                // The page number arrives as a string and is parsed here; this value, not the
                // requested page, becomes the base for the next load-more.
                pageNo = Integer.parseInt(msgPageInfo.getPageNo());
                // Example with total 25 and pageSize 10: currentSize goes 10, 20, 30 over three
                // loads, after which 25 > 30 is false and load-more stops with a toast.
                currentSize += pageSize;

                if (CollectUtils.isNotEmpty(rows)) {
                    mDataList.addAll(rows);
                }
                if (!Type) {
                    msgAdapter.notifyDataSetChanged();
                } else {
                    lvView.setAdapter(msgAdapter);
                }
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // Failure also clears both loading states and the progress indicator, so neither
                // gesture stays stuck; mDataList is left unchanged.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageNo = 1;
        baseGetData(1, pageSize, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps the layout out of the loading-more state. The next page is
        // requested and pageNo is then set from the response.
        if (total > currentSize) {
            // pageNo and currentSize only change when this request's response arrives.
            baseGetData(pageNo + 1, pageSize, false);
            return true;
        } else {
            Utils.showToast("没有更多数据了");
            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When LaunchUtils.launchLoginIfNeed returns true, this screen closes instead of opening a
        // chat.
        if (LaunchUtils.launchLoginIfNeed(mContext)) {
            finish();
            return;
        } else {

            // 必须执行登录设置
            UserInfo userInfo = DJSPUtils.getUserInfo();
            // If no user info is stored, the chat login step is skipped but the chat is still
            // opened.
            if (userInfo != null) {
                XNUtils.loginUser(userInfo);
            }
            // position indexes mDataList directly, since it is the list the adapter was built
            // from.
            MsgItem msgItem = mDataList.get(position);
            XNUtils.openChatNotInfo(mContext, msgItem.getTitle(), null, msgItem.getXnSettingId());

        }
    }
}
