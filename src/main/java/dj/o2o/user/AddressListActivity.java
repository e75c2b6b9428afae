/*
 * Shows the user's delivery addresses in a pull-to-refresh list and opens AddAddressActivity to
 * add one. Every load goes through initData, which fetches the full list with AddressBusiness,
 * refills the shared mDataList and builds a fresh adapter over it. A load starts on creation, on
 * pull-to-refresh without the progress dialog, and after AddAddressActivity returns RESULT_OK.
 * Loading more is not offered.
 */
package dj.o2o.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.adapter.recyclerview.animator.SlideInRightAnimatorAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.AddressItem;

import dj.o2o.adapter.UserAddressListAdapter;

import java.util.List;

public class AddressListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code for AddAddressActivity; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_FROM_ADDRESS = 0x1000;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private UserAddressListAdapter adapter;
    /**
     * A single list owned by the activity: each load refills it in place, and each new adapter is
     * given this same instance.
     */
    private List<AddressItem> mDataList = CollectUtils.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist_redo);
        ButterKnife.bind(this);

        initView();
        initData(true);
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Called after each successful load, so the adapter is rebuilt every time rather than
     * notified. The list adapter is wrapped in a slide-in animator before it is attached.
     */
    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        adapter = new UserAddressListAdapter(this, mDataList);
        SlideInRightAnimatorAdapter slideIn = new SlideInRightAnimatorAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(slideIn);
    }

    /**
     * ifNeedShowPro is false for pull-to-refresh, where the layout's own indicator shows progress
     * instead.
     */
    private void initData(boolean ifNeedShowPro) {
        if(ifNeedShowPro) {
            showProgress();
        }
        AddressBusiness.fetchAddressList(this, new HandleResultCallback<List<AddressItem>>() {
            @Override
            public void onFailure(Exception exception) {
                // On failure the old list stays on screen. The progress and refresh indicators are
                // stopped before the base callback handles the error.
                hideProgress();
                mRefreshLayout.endRefreshing();
                super.onFailure(exception);
            }

            @Override
            public void onHandleResponse(ResponseModel<List<AddressItem>> response) {
                List<AddressItem> itemList = response.getData();
                // A null or empty response clears the list.
                mDataList.clear();
                if(CollectUtils.isNotEmpty(itemList)) {
                    mDataList.addAll(itemList);
                }
                // Both indicators are ended whichever one started the load.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();

                initRecyclerView();
                hideProgress();
            }
        });


    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("选择收货地址");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FROM_ADDRESS: {
                if(resultCode == RESULT_OK) {
                    // Reloads with the progress dialog, the same as the first load.
                    initData(true);
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_bottom_add_new_address)
    void addAddress() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FROM_ADDRESS);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the list only changes through full reloads.
        return false;
    }
}
