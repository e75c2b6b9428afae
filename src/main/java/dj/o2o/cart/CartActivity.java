/*
 * Shows the shopping cart for the current delivery address and lets the user switch that address.
 * updateAddressInfo resolves the address from the selected address, falling back to the location
 * address, and fetchCartData sends that address's latitude and longitude. Resume, adapter changes,
 * reload requests and pull-down refresh all end in fetchCartData, whose success callback refills
 * mDataList, the list shared with ShoppingCartAdapter. An address picked in SwitchAddressActivity
 * is stored as the selected address, and the following onResume reloads the header and the cart
 * with it.
 */
package dj.o2o.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutCartList;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewCartItem;

import dj.o2o.adapter.ShoppingCartAdapter;
import dj.o2o.user.SwitchAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ShoppingCartAdapter.OnChange {

    @BindView(R.id.receiveAddressInfoView)
    ReceiveAddressInfoView mReceiveAddressInfoView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.cartList)
    RecyclerView mCartList;

    /**
     * Request code used only to recognise the SwitchAddressActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_SWITCH_ADDRESS = 0x1000;

    private AddressItem mAddressItem;
    private ShoppingCartAdapter mCartAdapter;
    /**
     * The same list object is handed to the adapter, so it is refilled in place and never
     * reassigned.
     */
    private List<ViewCartItem> mDataList = CollectUtils.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppingcarts_fragment);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address is resolved first because fetchCartData reads mAddressItem and sends nothing
        // while it is null.
        updateAddressInfo();
        fetchCartData(true);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("购物车");
        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // Reloads with the address already held, without re-reading the selected address.
        fetchCartData(true);
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        //下拉刷新自定义样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // The activity is both the host and the OnChange listener, so adapter changes call back
        // into onChange.
        mCartAdapter = new ShoppingCartAdapter(this, mDataList, this);
        mCartList.setLayoutManager(new LinearLayoutManager(this));
        mCartList.setAdapter(mCartAdapter);

    }

    /**
     * Loads the cart for the current address's latitude and longitude. With no address it ends a
     * pull-down refresh and returns before showing progress or sending a request.
     */
    private void fetchCartData(boolean isShowProgress) {

        L.w("mAddressItem=", mAddressItem);

        if (mAddressItem == null) {
            mRefreshLayout.endRefreshing();
            return;
        }

        if (isShowProgress) {
            showProgress();
        }

        OutCartList.Param param = new OutCartList.Param();
        param.setLat(mAddressItem.getLat());
        param.setLng(mAddressItem.getLng());

        CartBusiness.fetchCartList(this, param, new HandleResultCallback<List<CartItemWrapper>>() {
            @Override
            public void onHandleResponse(ResponseModel<List<CartItemWrapper>> response) {
                // Stops the pull-down and load-more indicators and hides the progress that was
                // shown when isShowProgress was true.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();

                ArrayList<ViewCartItem> viewCartItems = Mapping.toListViewCartItem(response.getData());
                // Clearing and refilling in place keeps the adapter bound to mDataList; an empty
                // response list leaves the cart empty.
                mDataList.clear();
                mDataList.addAll(viewCartItems);

                mCartAdapter.notifyDataSetChanged();
            }


            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // When showLoginViewIfNeed reports true, the login view takes over, no reload
                // layout appears and true is returned; otherwise the reload layout shows errorInfo
                // and the base handling decides the result.
                boolean result = true;
                boolean isShowLoginView = showLoginViewIfNeed();
                if (!isShowLoginView) {
                    showReloadLayout(errorInfo);
                    result = super.onHandleFailure(e, errorInfo);
                }
                return result;
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Passes false so no separate progress indicator appears on top of the pull-down header.
        fetchCartData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more; fetchCartData always replaces the whole list at
        // once.
        return false;
    }

    @OnClick(R.id.receiveAddressInfoView)
    void switchAddreess() {

        Intent intent = new Intent(this, SwitchAddressActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SWITCH_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_ADDRESS:
                // Only RESULT_OK replaces the address, and a cancelled switch keeps the previous
                // one. Android calls onActivityResult before onResume, so the onResume that
                // follows re-reads this stored address, updates the header and refetches the cart.
                if (resultCode == RESULT_OK) {
                    mAddressItem = (AddressItem) data.getSerializableExtra("KEY_ADDRESSITEM");
                    AddressBusiness.setSelectedAddress(mAddressItem);
                }
                break;
        }

    }

    @Override
    public void onChange() {
        // Fired by the adapter; the address is re-read before fetching so the request uses the
        // current selection.
        updateAddressInfo();
        fetchCartData(true);
    }

    private void updateAddressInfo() {

        // Example: with no selected address but a location address L, mAddressItem becomes L and L
        // is stored as selected, so later reads find it directly. If both are null, null is stored
        // and the header is blanked.
        mAddressItem = AddressBusiness.getSelectedAddress();
        if (null == mAddressItem) {
            mAddressItem = AddressBusiness.getLocationAddress();
            AddressBusiness.setSelectedAddress(mAddressItem);
        }

        if(mAddressItem !=null){

            // Consignee and phone show only when a real name exists, which a location-only address
            // may lack; the detail address is set either way.
            if (!TextUtils.isEmpty(mAddressItem.getRealName())) {
                mReceiveAddressInfoView.setConsignee(mAddressItem.getRealName());
                mReceiveAddressInfoView.setPhone(mAddressItem.getCellphone());
                mReceiveAddressInfoView.setConsigneeVisible(true);
            } else {
                mReceiveAddressInfoView.setConsigneeVisible(false);
            }

            mReceiveAddressInfoView.setDetailAddress(mAddressItem.getAddress());
        } else {

            mReceiveAddressInfoView.setConsignee("");
            mReceiveAddressInfoView.setPhone("");
            mReceiveAddressInfoView.setDetailAddress("");
        }
    }

}
