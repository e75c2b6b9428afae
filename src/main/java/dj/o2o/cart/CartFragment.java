/*
 * Shows the cart as a fragment, with the same address resolution and cart loading as CartActivity,
 * gated on login and visibility. Each resume, and each time the fragment is shown,
 * fetchDataIfVisible checks login first; when no login view appears it resolves the address in
 * updateAddressInfo and then loads the cart in fetchCartData. On resume a coupon prompt may also
 * appear when ifFirstLogin reports true. An address chosen in SwitchAddressActivity is stored as
 * selected and picked up on the next resume.
 */
package dj.o2o.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.views.Dialog.ConfirmDialog;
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
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewCartItem;

import dj.o2o.adapter.ShoppingCartAdapter;
import dj.o2o.user.ActivateCouponActivity;
import dj.o2o.user.SwitchAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart fragment.
 */
public class CartFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ShoppingCartAdapter.OnChange {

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
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    private List<ViewCartItem> mDataList = CollectUtils.newArrayList();

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.shoppingcarts_fragment, container, false);
        // Views are bound and the adapter is set up here, before any resume can reach
        // fetchCartData.
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    /**
     * 判断是否第一次登录
     */
    private void fetchIfFirstLogin() {
        // Confirm dismisses the dialog and opens ActivateCouponActivity; in this method only the
        // cancel path writes the firstLogin flag.
        if (ifFirstLogin()) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "亲，要激活优惠券吗?", "是", "否");
            confirmDialog.show();
            confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    confirmDialog.dismiss();
                    launch(ActivateCouponActivity.class);
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                    // The flag is stored as the string "0".
                    DJSPUtils.put("firstLogin", "0");

                }
            });
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        // Sets the title only; unlike the activity, no back handler is attached.
        navbar.setCenterText("购物车");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart refresh runs before the coupon prompt, and the prompt does not check visibility
        // or login.
        fetchDataIfVisible();
        fetchIfFirstLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not trigger onResume, so becoming visible reloads
        // here; on hide, isHidden() is true and nothing is fetched.
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        if (!isHidden()) {

            boolean isShowLoginView = showLoginViewIfNeed();
            // When the login view is shown, neither the address nor the cart is touched, so
            // mAddressItem may still hold its previous value.
            if (!isShowLoginView) {
                updateAddressInfo();
                fetchCartData(true);
            }
        }
    }


    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // Reuses mAddressItem and skips the login check that fetchDataIfVisible makes.
        fetchCartData(true);
    }

    private void initView() {
        mRefreshLayout.setDelegate(this);
        //下拉刷新自定义样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // The fragment is passed as both host and OnChange listener, so adapter changes reach
        // onChange, which re-reads the address and refetches.
        mCartAdapter = new ShoppingCartAdapter(this, mDataList, this);
        mCartList.setLayoutManager(new LinearLayoutManager(getActivity()));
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
                // Stops both indicators and hides the progress shown when isShowProgress was true.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();

                ArrayList<ViewCartItem> viewCartItems = Mapping.toListViewCartItem(response.getData());
                // Refilling in place keeps the adapter bound to mDataList; an empty response
                // empties the cart.
                mDataList.clear();
                mDataList.addAll(viewCartItems);

                mCartAdapter.notifyDataSetChanged();
            }


            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // When showLoginViewIfNeed reports true, true is returned and no reload layout
                // appears; otherwise the reload layout shows errorInfo and the base handling
                // supplies the result.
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


    @OnClick(R.id.receiveAddressInfoView)
    void switchAddreess() {

        Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_SWITCH_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_ADDRESS:
                // RESULT_OK is a static constant reached through the activity instance. A
                // cancelled switch keeps the old address; on RESULT_OK the choice is stored as
                // selected, and the resume that follows re-reads it.
                if (resultCode == getActivity().RESULT_OK) {
                    mAddressItem = (AddressItem) data.getSerializableExtra("KEY_ADDRESSITEM");
                    AddressBusiness.setSelectedAddress(mAddressItem);
                }
                break;
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Passes false so the pull-down header is the only progress shown.
        fetchCartData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more; the cart arrives whole.
        return false;
    }

    @Override
    public void onChange() {
        // The address is re-read before fetching so the request follows the current selection.
        updateAddressInfo();
        fetchCartData(true);
    }

    private void updateAddressInfo() {

        // Example: with no selected address but a location address L, mAddressItem becomes L and L
        // is stored as selected. If both are null, null is stored and the header fields are
        // blanked.
        mAddressItem = AddressBusiness.getSelectedAddress();
        if (null == mAddressItem) {
            mAddressItem = AddressBusiness.getLocationAddress();
            AddressBusiness.setSelectedAddress(mAddressItem);
        }

        if(mAddressItem !=null){
            // Consignee and phone show only when a real name exists; the detail address is set
            // either way.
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
