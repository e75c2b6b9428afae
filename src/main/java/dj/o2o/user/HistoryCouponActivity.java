/*
 * Shows a paged, pull-to-refresh list of the user's history coupons, requested with state "1". It
 * reuses the coupon layout and adapter but hides the footer, has no row clicks and no picker mode.
 * fetchCouponList fills mDataList, mCouponInfo records the last page and load-more state, and the
 * refresh delegate methods move mPageNo and call initData.
 */
package dj.o2o.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.CouponList;
import com.drabera.dj.libs.data.response.CouponInfo;
import com.drabera.dj.libs.data.view.ViewCouponItem;

import dj.o2o.adapter.CouponListAdapter;

import java.util.List;

/**
 * 历史优惠券列表
 */

public class HistoryCouponActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Footer in the shared activity_coupons layout, hidden on this screen.
     */
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    private int mPageNo = 1;
    private CouponInfo mCouponInfo;
    private CouponListAdapter mCouponListAdapter;
    /**
     * State filter for history coupons; the main coupon screen sends "0".
     */
    private String couponsState = "1";
    /**
     * Shared by reference with the adapter and changed in place, so it must not be replaced with a
     * new list.
     */
    private List<ViewCouponItem> mDataList = CollectUtils.newArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);

        initView();

        initData(true);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("历史优惠券");
    }


    private void initView() {
        // The footer is hidden before data loads, so it never shows on this screen.
        llFooter.setVisibility(View.GONE);

        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mCouponListAdapter = new CouponListAdapter(this, mDataList);
        lvView.setAdapter(mCouponListAdapter);

    }

    private void initData(boolean ifShowPro) {

        fetchCouponList(ifShowPro);
    }

    private void fetchCouponList(boolean ifShowPro) {
        if (ifShowPro) {
            showProgress();
        }

        CouponList.Param param = new CouponList.Param();
        param.setCouponsState(couponsState);
        param.setPage(String.valueOf(mPageNo));
        param.setSize("10");
        CouponBusiness.fetchCouponList(this, param, new HandleResultCallback<CouponInfo>() {
            @Override
            public void onHandleResponse(ResponseModel<CouponInfo> response) {
                mCouponInfo = response.getData();

                // Page 1 from the server replaces the list, and later pages are appended. Example:
                // load-more for page 3 keeps pages 1 and 2 and adds the new rows.
                if (mCouponInfo != null && mCouponInfo.getPageNo() == 1) {
                    mPageNo = 1;
                    mDataList.clear();
                }

                if (mCouponInfo != null && CollectUtils.isNotEmpty(mCouponInfo.getRows())) {
                    mDataList.addAll(mCouponInfo.getRows());
                }

                // Runs even when data is null or empty, so the indicators always stop.
                mCouponListAdapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // A failure keeps the rows already shown and passes the result to the base
                // handler.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();

                return super.onHandleFailure(e, errorInfo);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //刷新数据，请求加载数据，在加载完数据的方法中结束刷新
        mPageNo = 1;
        initData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        //加载更多

        if (mCouponInfo != null && mCouponInfo.isHasNext()) {
            // The next page comes from the server's page number, not the local counter. Returning
            // false when hasNext is false or nothing has loaded yet tells the layout to stop
            // loading more.
            mPageNo = mCouponInfo.getPageNo() + 1;
            initData(false);
            return true;
        } else {
            return false;
        }
    }



}
