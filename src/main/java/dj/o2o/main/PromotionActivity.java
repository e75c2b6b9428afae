/*
 * Shows the shops taking part in one promotion near the selected address, page by page, with a
 * floating cart summary. onCreate binds the views, wires the refresh layout and adapter over
 * mDataList, reads the promotion id from the intent, and loads page 1 behind the progress overlay.
 * Refresh resets to page 1. Load-more asks for the page after the last result's page while that
 * result reports more. Each response retitles the navbar, updates the summary line, and replaces
 * or extends mDataList. addCart plays an add-to-cart animation for logged-in users, posts one
 * unit, then sets the floating cart's count and amount.
 */
package dj.o2o.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.AddCartAnimation;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.gxz.R;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutPromotionPage;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.PromotionPage;

import dj.o2o.adapter.PromotionShopAdapter;

import java.util.List;

public class PromotionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    @BindView(com.pritatec.o2o.mall.R.id.listView)
    ListView mListView;
    @BindView(com.pritatec.o2o.mall.R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Same list instance given to the adapter; it is changed in place, with notifyDataSetChanged
     * after each change.
     */
    List<PromotionPage.ShopListModel> mDataList = CollectUtils.newArrayList();
    private PromotionShopAdapter mPromotionShopAdapter;
    private String mPromotionId;
    private int mPageNo = 1;
    /**
     * Last response; it becomes null after a response with no data, which stops load-more until a
     * later page loads.
     */
    private PromotionPage mPromotionPage;
    @BindView(R.id.end)
    View end;
    @BindView(com.pritatec.o2o.mall.R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(com.pritatec.o2o.mall.R.id.infoView)
    TextView infoView;
    @BindView(com.pritatec.o2o.mall.R.id.floatCartView)
    FloatCartView mFloatCartView;

    /**
     * The promotion id travels under KEY_PROMOTION_ID and is read back in onCreate before the
     * first query.
     */
    public static void open(Context context, String promotionId) {
        Bundle data = new Bundle();
        data.putString(KEY_PROMOTION_ID, promotionId);
        ActivityUtils.launch(context, PromotionActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritatec.o2o.mall.R.layout.activity_promotion);
        ButterKnife.bind(this);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mPromotionShopAdapter = new PromotionShopAdapter(mContext, mDataList);
        mListView.setAdapter(mPromotionShopAdapter);
        // Read before the first query, since queryPromotionPage sends mPromotionId with every
        // request.
        mPromotionId = getIntent().getStringExtra(KEY_PROMOTION_ID);
        // Only this first load shows the overlay; the response callback and the failure callback
        // both hide it.
        showProgress();
        mPageNo = 1;
        queryPromotionPage(mPageNo);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mPageNo = 1;
        queryPromotionPage(mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (null != mPromotionPage && mPromotionPage.isHasNext()) {
            // The next page comes from the server's page number; for example, a last result of
            // page 1 with hasNext set requests page 2. Returning false tells the layout nothing
            // more can load.
            mPageNo = mPromotionPage.getPageNo() + 1;
            queryPromotionPage(mPageNo);
            return true;
        }
        return false;
    }

    /**
     * Each response sets the navbar title and summary line; page 1 replaces the adapter's list and
     * later pages append their shops to it.
     */
    private void queryPromotionPage(int pageNo) {
        // Ten entries per page, with coordinates parsed from the selected address on every call.
        OutPromotionPage.Param ppParam = new OutPromotionPage.Param();
        ppParam.setPromotionId(mPromotionId);
        ppParam.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        ppParam.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        ppParam.setPageNo(pageNo);
        ppParam.setPageSize(10);
        MainBusiness.queryPromotionPage(this, ppParam, new HandleResultCallback<PromotionPage>() {
            @Override
            public void onHandleResponse(ResponseModel<PromotionPage> response) {
                mPromotionPage = response.getData();
                if (mPromotionPage != null) {
                    getNavbar().setCenterText(mPromotionPage.getPromotionTitle());
                    // getTotal fills the store count and getProductNum the product count; each
                    // page's response overwrites both.
                    infoView.setText(String.format("附近%d个门店，共%d个商品",
                            mPromotionPage.getTotal(), mPromotionPage.getProductNum()));
                    // Uses the pageNo argument captured by this callback, not mPageNo, so only a
                    // request made for page 1 clears the list.
                    if (pageNo == 1) mDataList.clear();
                    mDataList.addAll(mPromotionPage.getShopList());
                    mPromotionShopAdapter.notifyDataSetChanged();
                }
                // Both indicators are ended, and progress hidden, even when the data is null.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception error, String errorMsg) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
                return super.onHandleFailure(error, errorMsg);
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    public void addCart(String proNo, final ImageView cartView) {
        if (StringUtils.isBlank(proNo)) {
            return;
        }
        // The animation runs only for logged-in users, from cartView toward the end view inside
        // relativeLayout; the request is sent either way.
        if (UserBusiness.isLogin()) {
            AddCartAnimation.AddToCart(cartView, end, this, relativeLayout, 1);//添加购物车动画
        }
        // Always one unit with sell type "1"; a blank product number has already returned above.
        OutAddCart.Param param = new OutAddCart.Param();
        param.setNum("1");
        param.setSellType("1");
        param.setProNo(proNo);
        CartBusiness.addCart(this, param, new HandleResultCallback<AddCartResult>() {
            @Override
            public void onHandleResponse(ResponseModel<AddCartResult> response) {
                hideProgress();
                AddCartResult addCartResult = response.getData();
                if (addCartResult != null) {
                    // Count and price come from the server's totals for the whole cart, not from
                    // this one item.
                    updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
                }
            }

            @Override
            public boolean onHandleFailure(Exception error, String errorMsg) {
                hideProgress();
                return super.onHandleFailure(error, errorMsg);
            }
        });
    }

    private void updateCartInfo(int num, String amount) {
        mFloatCartView.setNum(num);
        // The amount string from the response goes through DJUtils.formatMoney before display.
        mFloatCartView.setAmount(DJUtils.formatMoney(amount));
    }


    /**
     * Intent extra key shared by open, which writes it, and onCreate, which reads it.
     */
    public static final String KEY_PROMOTION_ID = "key_promotion_id";
}
