/*
 * Lets the user pick a delivery address either by panning a map or by searching a keyword within a
 * chosen city, and returns the result to the caller as an AddressItem extra. Location fixes from
 * LocationHelper move the location marker and recenter the map once. Each time the map stops
 * moving, its center is reverse-geocoded and the nearby POIs fill the list. A keyword search hides
 * the map and fills the same list from a city POI search. The visibility of rlMap is the mode flag
 * that both result listeners and the item click branch on.
 */
package dj.o2o.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.location.GetGeoCoderResultListenerWrapper;
import com.pritatec.o2o.mall.location.GetPoiSearchResultListenerWrapper;
import com.pritatec.o2o.mall.location.MapStatusChangeListenerWrapper;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.pritatec.o2o.mall.views.SearchTextWatcher;
import com.pritatec.o2o.mall.views.XEditText;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.SupportAddress;

import dj.o2o.adapter.BaiduLocationAdapter;

import java.util.List;

/**
 * [选择收获地址页面]
 */
public class PickLocationActivity extends BaseActivity {

    /**
     * Intent extra key under which setResultToRequestView returns the picked AddressItem with
     * RESULT_OK.
     */
    public final static String KEY_RESULT_PICK_ADDRESS_ITEM = "key_result_pick_address_item";

    /**
     * 获取支持城市请求码
     **/
    private static final int REQUEST_CODE_GET_SUPPORT_CITY = 0x1 << 12;

    /**
     * Holds the city that keyword searches are scoped to; the search reads this label's text, not
     * mSupportAddress.
     */
    @BindView(R.id.addressView)
    TextView mAddressView;
    @BindView(R.id.et_query)
    XEditText etQuery;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.lv_view)
    ListView listview;
    /**
     * Visibility of this container is the mode switch: VISIBLE means map-picking mode and GONE
     * means search-result mode.
     */
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    /**
     * The adapter is built on mPoiInfos itself, so results are shown by clearing and refilling
     * that list in place and then notifying the adapter.
     */
    private BaiduLocationAdapter mAdapter;

    private SupportAddress mSupportAddress;
    private BaiduMap mBaiduMap;

    /**
     * Only the first fix after start, or after the locate button, animates the map to the user;
     * later fixes only move the marker, so a user who is panning is not pulled back.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private List<PoiInfo> mPoiInfos = CollectUtils.newArrayList();

    private MyOnItemClickListener myOnItemClickListener = new MyOnItemClickListener();
    private LocationHelper locationHelper = LocationHelper.getInstance();
    private final MyLocationListener mLocationListener = new MyLocationListener();

    /**
     * One instance is reused, and every field is overwritten just before it is returned.
     */
    private AddressItem mAddressItem = new AddressItem();

    private PoiSearch mPoiSearch;

    private GeoCoder mGeoCoder;

    /**
     * Set by an item click and read when that item's reverse-geocode result arrives in search
     * mode.
     */
    private PoiInfo mSelectPoiInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView inflates the layout that contains the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baidulocation);
        ButterKnife.bind(this);
        mAdapter = new BaiduLocationAdapter(this, mPoiInfos);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(myOnItemClickListener);

        // The label starts with the stored location's city, falling back to its city name when the
        // city is blank; with no stored address it keeps its layout text.
        AddressItem locationAddress = AddressBusiness.getLocationAddress();
        if (locationAddress != null) {
            String city = locationAddress.getCity();
            if (StringUtils.isBlank(city)) {
                city = locationAddress.getCityName();
            }
            mAddressView.setText(city);
        }

        etQuery.setOnEditorActionListener(new MyOnEditorActionListener());

        etQuery.addTextChangedListener(new SearchTextWatcher(searchClear));

        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        // 获取地图控制器
        mBaiduMap = mMapView.getMap();
        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);

        /**
         * 设置地图状态监听事件
         */
        mBaiduMap.setOnMapStatusChangeListener(mMapStatusChangeListenerWrapper);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 设置默认地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        // Zoom level 15 is applied before any fix arrives, so the first recenter keeps this zoom.
        mBaiduMap.setMapStatus(msu);

        // 实例化一个用于显示poi召回的对象
        mPoiSearch = PoiSearch.newInstance();
        // 为其设置poi召回监听器
        mPoiSearch.setOnGetPoiSearchResultListener(mGetPoiSearchResultListenerWrapper);

        // 实例化一个地理编码查询对象
        mGeoCoder = GeoCoder.newInstance();
        // 为其设置监听器
        mGeoCoder.setOnGetGeoCodeResultListener(mGetGeoCoderResultListenerWrapper);

        // 触发定位
        startLocation();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // 设置中间标题
        navbar.setCenterText("选择地址");
    }

    /**
     * @description 触发定位
     */
    private void startLocation() {
        // The listener is added once, from onCreate, and removed in onDestroy; requestLocation
        // only restarts location.
        locationHelper.addListener(mLocationListener);
        locationHelper.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data changes the search city; a cancelled city
        // pick leaves the label as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_GET_SUPPORT_CITY: { // 获取城市列表
                    mSupportAddress = (SupportAddress) data.getSerializableExtra("KEY_RESULT_SUPPORT_ADDRESS");
                    if (mSupportAddress != null) {
                        mAddressView.setText(mSupportAddress.getCityName());
                    }
                    break;
                }
            }
        }
    }

    /**
     * @description [搜索清除]
     */
    @OnClick(R.id.search_clear)
    void searchClear() {
        // The clear button also sends a new geocode request for the current map center; the map is
        // shown again before that asynchronous result arrives, so the result takes the map-mode
        // branch.
        etQuery.setText(null);
        requestMapCenterPoi();
        // 显示地图
        rlMap.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.request)
    void requestLocation() {
        // Resetting isFirstLoc makes the next fix recenter the map.
        if (locationHelper != null) {
            isFirstLoc = true;
            // 触发定位
            locationHelper.startLocation();
        }
    }

    @OnClick(R.id.ll_switch)
    void toOpenCityActivity() {
        // The chosen city comes back through onActivityResult under REQUEST_CODE_GET_SUPPORT_CITY.
        Intent intent = new Intent(mContext, OpenCityActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GET_SUPPORT_CITY);
    }

    /**
     * 接收返回的POI搜索结果
     */
    private GetPoiSearchResultListenerWrapper mGetPoiSearchResultListenerWrapper = new GetPoiSearchResultListenerWrapper() {

        // A city search result switches to search mode by hiding the map, then replaces the list
        // with only the POIs that have coordinates. An empty or null result leaves the list empty.
        // hideProgress pairs with the showProgress call in the editor action.
        @Override
        public void onGetPoiResult(PoiResult result) {
            rlMap.setVisibility(View.GONE);
            mPoiInfos.clear();
            // 返回检索文字显示列表
            List<PoiInfo> resultFilter = poiResultFilter(result);
            if (CollectUtils.isNotEmpty(resultFilter)) {
                mPoiInfos.addAll(resultFilter);
            }
            mAdapter.setSearch(etQuery.getText().toString());
            mAdapter.notifyDataSetChanged();
            hideProgress();
        }

    };

    /**
     * @description 过滤出不合规的地址
     */
    private List<PoiInfo> poiResultFilter(PoiResult result) {
        // A null result yields an empty list, so callers never receive null.
        List<PoiInfo> poiInfos = CollectUtils.newArrayList();
        if (result != null) {
            List<PoiInfo> resultFilter = poiResultFilter(result.getAllPoi());
            poiInfos.addAll(resultFilter);
        }
        return poiInfos;
    }

    /**
     * @description 过滤出不合规的地址
     */
    private List<PoiInfo> poiResultFilter(List<PoiInfo> list) {
        // Drops POIs without a location, because item clicks and setResultToRequestView read their
        // coordinates; for example, three POIs with one lacking a location give two.
        List<PoiInfo> poiInfos = CollectUtils.newArrayList();
        if (CollectUtils.isNotEmpty(list)) {
            for (PoiInfo poiInfo : list) {
                if (poiInfo.location != null) {
                    poiInfos.add(poiInfo);
                }
            }
        }
        return poiInfos;
    }

    /**
     * @description 地址结果
     */
    private GetGeoCoderResultListenerWrapper mGetGeoCoderResultListenerWrapper = new GetGeoCoderResultListenerWrapper() {

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Progress is hidden first because a search-mode item click shows it before geocoding.
            // A missing address component is treated as an invalid pick in both modes.
            hideProgress();
            ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
            if (component == null) {
                Utils.showToast("该地址无效，请重新选择！");
            } else {
                if (rlMap.getVisibility() == View.VISIBLE) { // 处于地图选择模式
                    mPoiInfos.clear();
                    // 返回检索文字显示列表
                    List<PoiInfo> resultFilter = poiResultFilter(result.getPoiList());
                    if (CollectUtils.isNotEmpty(resultFilter)) {
                        mPoiInfos.addAll(resultFilter);
                    }
                    mAdapter.setSearch(etQuery.getText().toString());
                    mAdapter.notifyDataSetChanged();
                    // The component is stored on the click listener so that a later tap in map
                    // mode can finish without another geocode; it stays set to the latest map-mode
                    // result.
                    myOnItemClickListener.setAddressDetail(component);
                } else {
                    // In search mode this result answers a tap, so it finishes with the tapped POI
                    // and the district data geocoded from that POI's own location.
                    if (mSelectPoiInfo == null) {
                        Utils.showToast("该地址无效，请重新选择！");
                    } else {
                        setResultToRequestView(component.province, component.city, component.district, mSelectPoiInfo);
                    }
                }
            }
        }
    };

    /**
     * @description 将结果返回给请求界面
     */
    private void setResultToRequestView(String province, String city, String district, PoiInfo poiInfo) {
        // The geocoder's province, city and district strings fill both the code and the name
        // fields. The POI's coordinates are read unchecked; the location filter ensures they are
        // present. The activity finishes here.
        Intent intent = new Intent();
        mAddressItem.setProvince(province);
        mAddressItem.setProvinceName(province);
        mAddressItem.setCity(city);
        mAddressItem.setCityName(city);
        mAddressItem.setDistrict(district);
        mAddressItem.setDistrictName(district);
        mAddressItem.setAddress(poiInfo.name);
        mAddressItem.setLat(String.valueOf(poiInfo.location.latitude));
        mAddressItem.setLng(String.valueOf(poiInfo.location.longitude));

        intent.putExtra(KEY_RESULT_PICK_ADDRESS_ITEM, mAddressItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @description 获取地图中心
     */
    private void requestMapCenterPoi() {
        // Reads whatever point is currently at the map center; the answer arrives in
        // mGetGeoCoderResultListenerWrapper.
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        LatLng target = mapStatus.target;
        reverseGeoCode(target.latitude, target.longitude);
    }

    /**
     * 地图状态变化结束后请求地图中心点的POI
     */
    private MapStatusChangeListenerWrapper mMapStatusChangeListenerWrapper = new MapStatusChangeListenerWrapper() {

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Fires only when a map movement ends, so one geocode is sent per pan or zoom rather
            // than one for each frame.
            requestMapCenterPoi();
        }
    };

    @Override
    protected void onPause() {
        // The MapView's lifecycle calls are forwarded alongside the activity's.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 释放检索实例
        mPoiSearch.destroy();
        // mMapView is set to null so that a location fix arriving later is ignored by the null
        // check in MyLocationListener.
        mGeoCoder.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        locationHelper.removeListener(mLocationListener);
        super.onDestroy();
    }

    /**
     * 城市内搜索
     **/
    private void searchPoiInCity(String city, String keyword) {
        // Only page 0, holding up to 50 POIs, is requested, and no later pages are fetched, so
        // matches beyond the first 50 never appear.
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(city);
        poiCitySearchOption.keyword(keyword);
        poiCitySearchOption.pageCapacity(50);
        poiCitySearchOption.pageNum(0);

        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * 经纬度为参数，进行位置描述的查询
     **/
    private void reverseGeoCode(double latitude, double longitude) {
        // The answer is delivered asynchronously to the geocoder listener set in onCreate.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(new LatLng(latitude, longitude));
        mGeoCoder.reverseGeoCode(option);
    }

    /**
     * @description 搜索栏键盘确定事件处理
     */
    class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search key is handled, and it searches only when both the keyword and the
            // city are non-blank; otherwise no progress is shown. Returning false leaves the event
            // to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mContext, etQuery);
                String city = mAddressView.getText().toString();
                String keyStr = etQuery.getText().toString();
                if (StringUtils.isNoneBlank(keyStr) && StringUtils.isNotBlank(city)) {
                    showProgress();
                    searchPoiInCity(city, keyStr);
                }
            }
            return false;
        }
    }

    /**
     * @description POI项点击事件处理
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Stays null until the first map-mode geocode result; until then every tap shows the
         * invalid-address toast, even in search mode.
         */
        ReverseGeoCodeResult.AddressComponent addressDetail;

        public MyOnItemClickListener setAddressDetail(ReverseGeoCodeResult.AddressComponent addressDetail) {
            this.addressDetail = addressDetail;
            return this;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes mPoiInfos directly because the adapter displays that same list.
            mSelectPoiInfo = mPoiInfos.get(position);
            if (addressDetail != null && mSelectPoiInfo != null) {
                // In map mode the stored component already describes the area around the map
                // center; in search mode the POI is geocoded first, and the result finishes the
                // activity.
                if (rlMap.getVisibility() == View.VISIBLE) { // 处于地图选择模式
                    setResultToRequestView(addressDetail.province, addressDetail.city, addressDetail.district, mSelectPoiInfo);
                } else {
                    showProgress();
                    reverseGeoCode(mSelectPoiInfo.location.latitude, mSelectPoiInfo.location.longitude);
                }
            } else {
                Utils.showToast("该地址无效，请重新选择！");
            }
        }
    }

    /**
     * @description 地址监听
     */
    class MyLocationListener implements DJLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The accuracy radius and coordinates come from the fix, while the direction is a
            // fixed value.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // The flag is cleared before the animation, so fixes that arrive during it do not
            // recenter the map again.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

}
