/*
 * Lists shops near the selected delivery address and lets the user change that address or open a
 * shop. Whenever the fragment is visible on resume or unhide, it reads the selected address from
 * AddressBusiness, shows it in the navbar and searches shops for it. With no address it starts a
 * one-shot location request, and the listener stores the located address and repeats the same
 * update-and-load steps. The address picker, opened from the navbar or from the empty-state
 * button, returns through onActivityResult, which also stores the address and reloads. Every
 * search reads mSelectedAddress, so updateAddressInfo or onActivityResult must set it before
 * loadData runs.
 */
package dj.o2o.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baidu.location.BDLocation;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutShopList;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.ShopList;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopItem;
import com.drabera.dj.libs.network.exception.BaseException;

import dj.o2o.adapter.ShopAdapter;
import dj.o2o.user.SwitchAddressActivity;

import java.util.List;

public class ShopListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    /**
     * Request code for the address picker; onActivityResult handles only this code.
     */
    public static final int REQUEST_CODE_FROM_SHOP = 0x1000;
    /**
     * Backing list of the adapter; each successful search replaces its whole content, and
     * onItemClick reads shop ids from it by position.
     */
    private final List<ViewShopItem> mDataList    = CollectUtils.newArrayList();
    @BindView(R.id.refreshLayout)
    BGARefreshLayout                 mRefreshLayout;
    @BindView(R.id.listView)
    ListView                         listView;
    private   ShopAdapter            mShopAdapter;
    /**
     * Copy of the address held by AddressBusiness, refreshed in updateAddressInfo; null means no
     * address is known and no search runs.
     */
    private   AddressItem            mSelectedAddress;

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        listView.setOnItemClickListener(this);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mShopAdapter = new ShopAdapter(getActivity(), mDataList);
        listView.setAdapter(mShopAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as on unhiding, so coming back from another screen
        // refreshes the address and the shop list.
        fetchDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        // A hidden fragment skips the refresh; onHiddenChanged triggers it once the fragment is
        // shown again.
        if (!isHidden()) {
            updateAddressInfo();
            loadData();
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setLeftViewVisibility(View.VISIBLE);
        navbar.setLeftDrawables(0, 0, R.drawable.ic_arrow_down, 0);
        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
            }
        });
    }

    /**
     * 如果登录了,获取到最新的地址,没有登录,不更新
     */
    private void fetchAddressListIfLogin() {
        // Picks the first address whose isdefault flag is "1", makes it the selected address and
        // reloads; if none is marked default, nothing changes. Failures return true and show
        // nothing.
        if (UserBusiness.isLogin()) {
            AddressBusiness.fetchAddressList(this, new HandleResultCallback<List<AddressItem>>() {
                @Override
                public void onHandleResponse(ResponseModel<List<AddressItem>> response) {
                    List<AddressItem> data = response.getData();
                    if (data != null) {
                        for (AddressItem item : data) {
                            if ("1".equals(item.getIsdefault())) {
                                AddressBusiness.setSelectedAddress(item);
                                updateAddressInfo();
                                loadData();
                                return;
                            }
                        }
                    }
                }

                @Override
                public boolean onHandleFailure(Exception exception, String msg) {
                    return true;
                }
            });
        }
    }

    private void updateAddressInfo() {
        String selectedAddress = null;
        mSelectedAddress = AddressBusiness.getSelectedAddress();
        // With no selected address a location request starts; meanwhile the navbar shows the
        // placeholder prompt, and the listener fills in the address later.
        if (mSelectedAddress != null) {
            selectedAddress = mSelectedAddress.getAddress();
        } else { // 尝试定位
            startLocation();
        }
        getNavbar().setLeftText(formatTargetAddress(selectedAddress));

    }

    private String formatTargetAddress(String selectedAddress) {
        // A blank or null address shows a prompt to choose an area; otherwise the address gets a
        // delivery prefix.
        return StringUtils.isBlank(selectedAddress) ? "请选择区域" : "送至:" + selectedAddress;
    }

    private void loadData() {
        // Without an address the empty state offers the SwitchAddress action, which onCallReload
        // turns into opening the address picker.
        if (mSelectedAddress != null) {
            searchShopList();
        } else {
            showReloadLayout(new CallType("SwitchAddress", "切换地区"), Utils.getString(R.string.no_shop_hint));
        }
    }

    private void searchShopList() {
        L.d("搜索店铺列表...");
        showProgress();
        OutShopList.Param param = new OutShopList.Param();
        param.setCityName(mSelectedAddress.getCityName());
        param.setLatitude(mSelectedAddress.getLat());
        param.setLongitude(mSelectedAddress.getLng());
        // All shops are requested as a single page of up to 1000, which is why load-more always
        // returns false.
        param.setPageSize(1000);
        param.setPageNo(1);
        ShopBusiness.searchShopList(this, param, new HandleResultCallback<ShopList>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopList> response) {
                // Results replace the list instead of appending to it, matching the single-page
                // request.
                mDataList.clear();
                mDataList.addAll(Mapping.toListViewShopItem(response.getData()));
                mShopAdapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception exception, String msg) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // On failure the list is emptied, so shops from an earlier address are not left
                // under the empty state.
                mDataList.clear();
                mShopAdapter.notifyDataSetChanged();
                if (exception instanceof BaseException) {
                    ResponseModel responseModel = ((BaseException) exception).responseModel;
                    // A response code of "-1" means no shops for this area: the address-switch
                    // empty state is shown and true is returned, so the base handling is skipped.
                    // Any other failure shows its message and goes on to the base callback.
                    if (responseModel != null && StringUtils.equals("-1", responseModel.getCode())) {
                        showReloadLayout(new CallType("SwitchAddress", "切换地区"), Utils.getString(R.string.no_shop_hint));
                        return true;
                    }
                }
                showReloadLayout(msg);
                return super.onHandleFailure(exception, msg);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh repeats the search with the current address; it does not read the
        // address again.
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // No paging: searchShopList already requests every shop in one page.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        launch(IntentHelper.shopHome(getContext(), mDataList.get(position).getOutletId()));
    }

    @Override
    public void onCallReload(CallType callType) {
        // The SwitchAddress code always opens the picker. Any other code, such as the reload shown
        // after a failed location, opens the picker only when no address is known and otherwise
        // retries the search.
        if (StringUtils.equals("SwitchAddress", callType.getCode())) {
            Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
            startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
        } else {
            if(mSelectedAddress==null){
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
            }else {
                loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FROM_SHOP:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the chosen address under the KEY_ADDRESSITEM extra;
                    // storing it in AddressBusiness lets later resumes read it.
                    mSelectedAddress = (AddressItem) data.getSerializableExtra("KEY_ADDRESSITEM");
                    AddressBusiness.setSelectedAddress(mSelectedAddress);
                    updateAddressInfo();
                    loadData();
                }
                break;
        }
    }

    //--------------------------------以下为定位逻辑-------------------------------------//
    private void startLocation() {
        showProgress();
        // Each call registers a new listener, which removes itself on its first result.
        LocationHelper.getInstance().addListener(new MyLocationListener());
        LocationHelper.getInstance().startLocation();
    }

    private class MyLocationListener implements DJLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Removed first, so each listener handles a single location result.
            LocationHelper.getInstance().removeListener(this);
            int code = location.getLocType();
            // GPS, network and offline fixes count as success; any other location type is a
            // failure.
            boolean isSuccess = (code == BDLocation.TypeGpsLocation ||
                    code == BDLocation.TypeNetWorkLocation || code ==
                    BDLocation.TypeOffLineLocation);

            if (isSuccess) {
                hideProgress();
                // 保存定位地址信息
                AddressItem addressItem = new AddressItem();
                // The located values fill both the code and the name fields of province, city and
                // district, and the street becomes the address text.
                addressItem.setProvince(location.getProvince());
                addressItem.setProvinceName(location.getProvince());
                addressItem.setCity(location.getCity());
                addressItem.setCityName(location.getCity());
                addressItem.setDistrict(location.getDistrict());
                addressItem.setDistrictName(location.getDistrict());
                addressItem.setAddress(location.getStreet());
                addressItem.setLat(String.valueOf(location.getLatitude()));
                addressItem.setLng(String.valueOf(location.getLongitude()));
                // 保存数据到本地
                DJSPUtils.saveLocationLatitude(String.valueOf(location.getLatitude()));
                DJSPUtils.saveLocationLongitude(String.valueOf(location.getLongitude()));
                AddressBusiness.setLocationAddress(addressItem);
                // A located address becomes the selection only when none is set, so an address the
                // user picked is not replaced by the location result.
                if (AddressBusiness.getSelectedAddress() == null) {
                    AddressBusiness.setSelectedAddress(addressItem);
                }
                updateAddressInfo();
                L.w("定位成功，完成请求店铺...");
                loadData();
            } else {
                // On failure the empty state uses CallType.Reload; with no address set,
                // onCallReload then opens the picker.
                showReloadLayout(CallType.Reload, "请您选择地址");
            }
        }
    }
}
