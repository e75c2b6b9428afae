/*
 * Lets the user pick a delivery address and hands it back to the caller as a serialized
 * AddressItem under KEY_ADDRESSITEM with RESULT_OK. onCreate reads the launch intent and picks one
 * of two modes. Settlement mode shows only the saved address list, fetched for a given shop.
 * Normal mode also offers a keyword place search in the shown city and a device-location lookup. A
 * tapped saved entry is returned at once, a tapped search hit is first reverse-geocoded to fill in
 * province and district, and a location fix is turned into a new item; the shared fields item,
 * mBundle and intent carry the result through these asynchronous callbacks until finish().
 */
package dj.o2o.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.location.GetGeoCoderResultListenerWrapper;
import com.pritatec.o2o.mall.location.GetPoiSearchResultListenerWrapper;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.pritatec.o2o.mall.views.SearchTextWatcher;
import com.pritatec.o2o.mall.views.XEditText;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutRangeAddressList;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.SupportAddress;
import com.drabera.dj.libs.data.utils.DJSPUtils;

import dj.o2o.adapter.AddressListAdapter;
import dj.o2o.adapter.BaiduLocationAdapter;

import java.util.List;

/**
 * Implements OnItemClickListener so taps on the one list view reach onItemClick, which serves both
 * the saved-address rows and the search-hit rows.
 */
public class SwitchAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.addressView) TextView mAddressView;
    @BindView(R.id.lv_view) ListView mListView;
    @BindView(R.id.et_query) XEditText etQuery;
    @BindView(R.id.search_clear) ImageView searchClear;
    @BindView(R.id.choose_addrees) TextView chooseAddrees;
    @BindView(R.id.ll_about_address) LinearLayout llAboutAddress;
    @BindView(R.id.getlocation) LinearLayout getlocation;
    @BindView(R.id.serach_bar) LinearLayout serach_bar;
    /**
     * Evaluates to 4096; onActivityResult matches this value, so only the city picker's reply is
     * handled.
     */
    private static final int REQUEST_CODE_GET_SUPPORT_CITY = 1024 * 4;
    private static final int RESULT_CODE_GET_ADDRESS = 3;
    public static final String KEY_ADDRESSITEM = "KEY_ADDRESSITEM";
    private int isSettlement;
    /**
     * Set only by fetchForSettlement. When true, the search, geocoder and location objects are
     * never created, and onDestroy skips releasing them.
     */
    private boolean isForSettlement = false;
    private String shopId, mSelectAddressNo;
    private SupportAddress mSupportAddress;
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    private BaiduLocationAdapter adapter;
    /**
     * Current search hits, replaced as a whole by each search result. While chooseAddrees is
     * hidden, onItemClick indexes this list by row position.
     */
    private List<PoiInfo> poi = CollectUtils.newArrayList();
    private List<AddressItem> mAddressItems = CollectUtils.newArrayList();
    AddressListAdapter mAddressListAdapter;
    private Bundle mBundle = new Bundle();
    private Intent intent = new Intent();
    /**
     * Result built up on the search path. City and province come from onCreate or the city picker,
     * address and coordinates from the tapped hit, and district and province from reverse
     * geocoding. A saved-address tap replaces it with the list element itself.
     */
    private AddressItem item = new AddressItem();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switchaddress);
        // Map SDK setup runs before the PoiSearch and GeoCoder instances are created further down.
        SDKInitializer.initialize(getApplicationContext());
        ButterKnife.bind(this);
        mListView.setOnItemClickListener(this);
        // Must run before the branch below, because it sets isForSettlement.
        fetchForSettlement();
        if (!isForSettlement) {
            AddressItem addressItem = getAddressItem();
            if (addressItem != null) {
                String cityName = addressItem.getCityName();
                // Falls back to getCity() when the display name is blank. For example, with
                // cityName "" and city set, the city field is shown.
                if (StringUtils.isBlank(cityName)) {
                    cityName = addressItem.getCity();
                }
                // The shown city text later becomes the search city and is copied into item in
                // onItemClick.
                mAddressView.setText(cityName);
                item.setProvince(addressItem.getProvince());
                item.setProvinceName(addressItem.getProvinceName());
            }
            etQuery.setOnEditorActionListener(new MyOnEditorActionListener());
            etQuery.addTextChangedListener(new SearchTextWatcher(searchClear));
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListenerWrapper);
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(mGetGeoCoderResultListenerWrapper);
            serach_bar.setVisibility(View.VISIBLE);
            getlocation.setVisibility(View.VISIBLE);
        } else {
            // Settlement mode hides the search bar and the location button, leaving only saved
            // addresses.
            serach_bar.setVisibility(View.GONE);
            getlocation.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the launch extras. Only the value 3 for key_select_address_bysettle turns on
     * settlement mode and loads the shop id and the preselected address number. Any other value,
     * including the default 0 when the extra is absent, keeps normal mode.
     */
    public void fetchForSettlement() {
        Intent bIntent = getIntent();
        isSettlement = bIntent.getIntExtra("key_select_address_bysettle", 0);
        if (isSettlement == 3) {
            isForSettlement = true;
            shopId = bIntent.getStringExtra("key_shop_id");
            mSelectAddressNo = bIntent.getStringExtra("key_address_select");
        }
    }

    /**
     * Runs on every return to this screen, for example from AddressListActivity,
     * AddAddressActivity or LoginActivity, so a logged-in user always gets a fresh saved-address
     * list.
     */
    @Override protected void onResume() {
        super.onResume();
        if (UserBusiness.isLogin()) {
            showProgress();
            fetchAddressList();
        }
        // Login state may have changed while the user was on another screen, so the login button
        // and address tools are refreshed here.
        showLoginBtnIfNeed();
        showEditAddressIfNeed();
    }

    @Override protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("切换地址");
        navbar.setRightText("立即登录");
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                LoginActivity.open(mContext);
            }
        });
        // Also set here so the button matches the login state as soon as the navbar exists.
        showLoginBtnIfNeed();
    }

    /**
     * Prefers the user's selected address and falls back to the location address. Returns null
     * when neither exists, which onCreate checks.
     */
    private AddressItem getAddressItem() {
        AddressItem selectedAddressItem = AddressBusiness.getSelectedAddress();
        if (null == selectedAddressItem) {
            selectedAddressItem = AddressBusiness.getLocationAddress();
        }
        return selectedAddressItem;
    }
    /**
     * Loads saved addresses, passing the shop id only in settlement mode. The list contents change
     * only on a response, not on failure.
     */
    private void fetchAddressList() {
        showProgress();
        OutRangeAddressList.Param param = new OutRangeAddressList.Param();
        if (isForSettlement) {
            param.setShopId(shopId);
        }
        AddressBusiness.fetchAddressList(this, param, new HandleResultCallback<List<AddressItem>>() {
            @Override
            public boolean onHandleFailure(Exception e, String msg) {
                hideProgress();
                showLoginBtnIfNeed();
                showEditAddressIfNeed();
                return true;
            }
            @Override public void onHandleResponse(ResponseModel<List<AddressItem>> response) {
                hideProgress();
                List<AddressItem> addressItems = response.getData();
                // Cleared before refilling, so a null or empty response leaves an empty list
                // rather than stale entries.
                mAddressItems.clear();
                if (CollectUtils.isNotEmpty(addressItems)) {
                    mAddressItems.addAll(addressItems);
                }
                // chooseAddrees visibility doubles as the mode flag that onItemClick reads:
                // visible means the rows are saved addresses.
                if (CollectUtils.isNotEmpty(mAddressItems)) {
                    chooseAddrees.setVisibility(View.VISIBLE);
                    if (isForSettlement) {
                        getlocation.setVisibility(View.GONE);
                    } else {
                        getlocation.setVisibility(View.VISIBLE);
                    }
                    // The adapter is created once and wraps mAddressItems itself, so later loads
                    // only need notifyDataSetChanged. It is reattached because a search may have
                    // swapped in the place adapter.
                    if (mAddressListAdapter == null) {
                        mAddressListAdapter = new AddressListAdapter(SwitchAddressActivity.this, mAddressItems);
                        mAddressListAdapter.setIfEdit(false);
                    }
                    mListView.setAdapter(mAddressListAdapter);
                    mAddressListAdapter.notifyDataSetChanged();
                } else {
                    if (mAddressListAdapter != null) {
                        mAddressListAdapter.notifyDataSetChanged();
                    }
                    chooseAddrees.setVisibility(View.GONE);
                }
                // After every load in settlement mode, highlights the address number the caller
                // passed in.
                if (isForSettlement && mAddressListAdapter != null) {
                    mAddressListAdapter.setSelectedAddNo(mSelectAddressNo);
                    mAddressListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showLoginBtnIfNeed() {
        if (UserBusiness.isLogin()) {
            getNavbar().setRightViewVisibility(View.GONE);
        } else {
            getNavbar().setRightViewVisibility(View.VISIBLE);
        }
    }

    private void showEditAddressIfNeed() {
        if (UserBusiness.isLogin()) {
            llAboutAddress.setVisibility(View.VISIBLE);
        } else {
            llAboutAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on the city picker's reply, and only with RESULT_OK and non-null data. The chosen
     * city replaces the shown one, which also changes the search city, and its province is copied
     * into item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_GET_SUPPORT_CITY:
                    mSupportAddress = (SupportAddress) data.getSerializableExtra("KEY_RESULT_SUPPORT_ADDRESS");
                    if (null != mSupportAddress) {
                        mAddressView.setText(mSupportAddress.getCityName());
                        item.setProvince(mSupportAddress.getProvince());
                        item.setProvinceName(mSupportAddress.getProvinceName());
                    }
                    break;
            }
        }
    }

    /**
     * Empties the search hits, clears the query and reloads saved addresses. If any saved
     * addresses exist, chooseAddrees becomes visible again and taps go back to the saved-address
     * path.
     */
    @OnClick(R.id.search_clear)
    void searchClear() {
        // poi becomes non-empty only in the search callback, which also creates adapter.
        if (!CollectUtils.isEmpty(poi)) {
            poi.clear();
            adapter.notifyDataSetInvalidated();
        }
        etQuery.setText(null);
        fetchAddressList();
    }

    @OnClick(R.id.ll_address)
    void addressManager() {
        launch(AddressListActivity.class);
    }

    @OnClick(R.id.add_address)
    void addAddress() {
        launch(AddAddressActivity.class);
    }

    /**
     * Starts the city picker with REQUEST_CODE_GET_SUPPORT_CITY so onActivityResult can recognise
     * the reply.
     */
    @OnClick(R.id.ll_switch)
    void toOpenCityActivity() {
        Intent intent = new Intent(mContext, OpenCityActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GET_SUPPORT_CITY);
    }

    /**
     * Chooses what row i means from chooseAddrees visibility. If visible, the saved item at i is
     * returned at once. Otherwise i indexes poi: the hit's name and coordinates plus the shown
     * city go into item, and finishing waits for the reverse geocode.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (chooseAddrees.getVisibility() == View.VISIBLE) {
            item = mAddressItems.get(i);
            mBundle.putSerializable(KEY_ADDRESSITEM, item);
            intent.putExtras(mBundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            PoiInfo poiInfo = poi.get(i);
            item.setAddress(poiInfo.name);
            item.setLat(String.valueOf(poiInfo.location.latitude));
            item.setLng(String.valueOf(poiInfo.location.longitude));
            // City and cityName both take the shown display text.
            item.setCity(mAddressView.getText().toString());
            item.setCityName(mAddressView.getText().toString());
            reverseGeoCode(poiInfo.location.latitude, poiInfo.location.longitude);
        }
    }

    /**
     * Asynchronous; the answer arrives in mGetGeoCoderResultListenerWrapper.
     */
    private void reverseGeoCode(double latitude, double longitude) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(new LatLng(latitude, longitude));
        mGeoCoder.reverseGeoCode(option);
    }

    /**
     * Requests the first page (pageNum 0) with at most 50 hits. Results arrive in
     * mGetPoiSearchResultListenerWrapper.
     */
    private void searchPoiInCity(String city, String key) {
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(city);
        poiCitySearchOption.keyword(key);
        poiCitySearchOption.pageCapacity(50);
        poiCitySearchOption.pageNum(0);
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * Registers the listener before starting, so the first fix reaches it; the listener removes
     * itself when a fix arrives.
     */
    @OnClick(R.id.getlocation)
    void getlocation() {
        showProgress();
        LocationHelper.getInstance().addListener(mLocationListener);
        LocationHelper.getInstance().startLocation();
    }

    /**
     * Searches only on the keyboard's search action, and only when both the keyword and the city
     * are non-blank. Returning false leaves the event unconsumed.
     */
    class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mContext,etQuery);
                String city = mAddressView.getText().toString();
                String key = etQuery.getText().toString();
                if (StringUtils.isNoneBlank(key) && StringUtils.isNotBlank(city)) {
                    showProgress();
                    searchPoiInCity(city, key);
                }
            }
            return false;
        }
    }

    /**
     * Keeps only hits that have coordinates, since onItemClick reads location.latitude and
     * longitude. A null result or an empty list yields an empty list, never null.
     */
    private List<PoiInfo> poiResultFilter(PoiResult poiResult) {
        List<PoiInfo> poiInfos = CollectUtils.newArrayList();
        if (poiResult != null) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (CollectUtils.isNotEmpty(allPoi)) {
                for (PoiInfo poiInfo : allPoi) {
                    if (poiInfo.location != null) {
                        poiInfos.add(poiInfo);
                    }
                }
            }
        }
        return poiInfos;
    }

    /**
     * Replaces poi and installs a new adapter that gets the query text. Hiding chooseAddrees
     * switches onItemClick to the search-hit path.
     */
    private GetPoiSearchResultListenerWrapper mGetPoiSearchResultListenerWrapper = new GetPoiSearchResultListenerWrapper() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            hideProgress();
            chooseAddrees.setVisibility(View.GONE);
            getlocation.setVisibility(View.GONE);
            poi = poiResultFilter(poiResult);
            adapter = new BaiduLocationAdapter(mContext, poi);
            adapter.setSearch(etQuery.getText().toString());
            mListView.setAdapter(adapter);
        }
    };

    private GetGeoCoderResultListenerWrapper mGetGeoCoderResultListenerWrapper = new GetGeoCoderResultListenerWrapper() {
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Finishes only on a successful reply. On a null result or an error the screen stays
            // open, and item keeps the hit data set in onItemClick.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                if (addressDetail != null) {
                    // The province from geocoding overwrites the one taken from the shown city's
                    // source.
                    item.setDistrict(addressDetail.district.toString());
                    item.setDistrictName(addressDetail.district.toString());
                    item.setProvince(addressDetail.province);
                    item.setProvinceName(addressDetail.province);
                }
                L.d("adress",item.toString());
                mBundle.putSerializable(KEY_ADDRESSITEM, item);
                intent.putExtras(mBundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private DJLocationListener mLocationListener = new DJLocationListener() {
        @Override public void onReceiveLocation(BDLocation bdLocation) {
            // Removes itself first, so one request produces one delivery.
            LocationHelper.getInstance().removeListener(mLocationListener);
            int locType = bdLocation.getLocType();
            // Only GPS, network and offline fix types count as success. Any other type just hides
            // progress and leaves the screen open.
            boolean isGetLocationSuccess = (locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation);
            if (isGetLocationSuccess) {
                AddressItem addressItem = new AddressItem();
                addressItem.setProvince(bdLocation.getProvince());
                addressItem.setProvinceName(bdLocation.getProvince());
                addressItem.setCity(bdLocation.getCity());
                addressItem.setCityName(bdLocation.getCity());
                addressItem.setDistrict(bdLocation.getDistrict());
                addressItem.setDistrictName(bdLocation.getDistrict());
                addressItem.setLat(String.valueOf(bdLocation.getLatitude()));
                addressItem.setLng(String.valueOf(bdLocation.getLongitude()));
                // The address is the first nearby POI's name, or the street when the POI list is
                // null or empty.
                List<Poi> poiList = bdLocation.getPoiList();
                if (poiList != null) {
                    if (poiList.size() > 0) {
                        addressItem.setAddress(poiList.get(0).getName());
                    } else {
                        addressItem.setAddress((bdLocation.getStreet()));
                    }
                } else {
                    addressItem.setAddress((bdLocation.getStreet()));
                }
                // The fix's coordinates are also saved through DJSPUtils before the item is
                // returned.
                DJSPUtils.saveLocationLatitude(String.valueOf(bdLocation.getLatitude()));
                DJSPUtils.saveLocationLongitude(String.valueOf(bdLocation.getLongitude()));
                mBundle.putSerializable(KEY_ADDRESSITEM, addressItem);
                intent.putExtras(mBundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            hideProgress();
        }
    };

    @Override protected void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: the searchers and the listener exist only outside settlement mode.
        if (!isForSettlement) {
            LocationHelper.getInstance().removeListener(mLocationListener);
            mPoiSearch.destroy();
            mGeoCoder.destroy();
        }
    }

}
