/*
 * Lets the user pick a delivery location, either on a map or through a keyword search, and returns
 * it to the calling screen as intent extras. The location helper centers the map on its first fix.
 * Dragging the map triggers reverse geocoding, and the nearby points it finds fill the list. A
 * keyword search replaces the list with its results and hides the map. The visibility of the map
 * container acts as a mode flag: while it is visible, tapping a row finishes at once with the last
 * geocoded address; while it is hidden, the row's coordinates are geocoded first and the geocode
 * callback finishes.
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
import butterknife.Unbinder;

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
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.pritatec.o2o.mall.Map.baidu.BaiDuGeoCoderResultImp;
import com.pritatec.o2o.mall.Map.baidu.BaiDuMapStatusChangeImp;
import com.pritatec.o2o.mall.Map.baidu.BaiDuPoiSearchResultImp;
import com.pritatec.o2o.mall.Map.baidu.DJGeoCoderResultListener;
import com.pritatec.o2o.mall.Map.baidu.DJMapStatusChangeListener;
import com.pritatec.o2o.mall.Map.baidu.DJPoiSearchResultListener;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.pritatec.o2o.mall.views.SearchTextWatcher;
import com.pritatec.o2o.mall.views.XEditText;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.SupportAddress;

import dj.o2o.adapter.BaiduLocationAdapter;

import java.util.List;

/**
 * 选择收货地址页面
 */
public class BaiduLocationActivity extends BaseActivity
        implements DJPoiSearchResultListener, DJGeoCoderResultListener, DJMapStatusChangeListener{
    /**
     * Request code for the city picker screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_GET_SUPPORT_CITY = 0x1000;
    private BaiduMap mBaiduMap;
    private LocationHelper locationHelper;
    private final MyLocationListener mLocationListener = new MyLocationListener();
    /**
     * Stays true until the next location fix has recentered the map; requestLocation sets it back
     * to true so that the following fix recenters the map again.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private SupportAddress mSupportAddress;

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
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    private BaiDuPoiSearchResultImp mBaiDuPoiSearchResultImp;
    private BaiDuGeoCoderResultImp mBaiDuGeoCoderResultImp;
    private BaiDuMapStatusChangeImp mBaiDuMapStatusChangeImp;
    /**
     * One result intent is reused across taps: onItemClick puts area_return on it before
     * setResultToRequestView adds the region and coordinate extras.
     */
    private Intent intent;
    /**
     * Coordinates returned to the caller; getMapCenterPoi and row taps set them, but
     * onMapCenterChanged does not, because it geocodes its own arguments.
     */
    private double latitude;
    private double longitude;
    private BaiduLocationAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so callbacks clear and refill it in place
     * and then notify the adapter rather than replacing the list.
     */
    private List<PoiInfo> poiInfos = CollectUtils.newArrayList();
    private MyOnItemClickListener myOnItemClickListener = new MyOnItemClickListener();
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView inflates the layout that contains the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baidulocation);
        mUnbinder = ButterKnife.bind(this);

        // initData runs first so the map status handler already exists when initBaiduView attaches
        // it to the map.
        initData();
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("选择地址");
    }

    private void initData() {
        intent = new Intent();
        mBaiDuPoiSearchResultImp = new BaiDuPoiSearchResultImp();
        mBaiDuPoiSearchResultImp.setPoiSearchResultListener(this);

        mBaiDuGeoCoderResultImp = new BaiDuGeoCoderResultImp();
        mBaiDuGeoCoderResultImp.setGeoCoderResultListener(this);

        mBaiDuMapStatusChangeImp = new BaiDuMapStatusChangeImp();
        mBaiDuMapStatusChangeImp.setMapStatusChangeListener(this);
    }

    private void initView() {
        adapter = new BaiduLocationAdapter(this, poiInfos);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(myOnItemClickListener);

        // initBaiduView obtains locationHelper, and startLocation does nothing while that field is
        // null, so this order must be kept.
        initBaiduView();
        startLocation();
        initSearchView();
    }

    private void startLocation() {
        if(locationHelper != null){
            locationHelper.addListener(mLocationListener);
            locationHelper.startLocation();
        }
    }

    private void initSearchView() {
        AddressItem locationAddress = AddressBusiness.getLocationAddress();
        if (locationAddress != null) {
            mAddressView.setText(locationAddress.getCityName());
        }

        etQuery.setOnEditorActionListener(new MyOnEditorActionListener());
        etQuery.addTextChangedListener(new SearchTextWatcher(searchClear));

    }

    private void initBaiduView(){
        locationHelper = LocationHelper.getInstance();
        mMapView.showZoomControls(false);

        mBaiDuMapStatusChangeImp.setmMapView(mMapView);
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setTrafficEnabled(true);// 打开实时路况图层
        mBaiduMap.setOnMapStatusChangeListener(mBaiDuMapStatusChangeImp);

        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));// 级别

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Cancelled or data-less results are ignored, which keeps the previously shown city.
        if(resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_GET_SUPPORT_CITY:
                    mSupportAddress = (SupportAddress)(data.getSerializableExtra("KEY_RESULT_SUPPORT_ADDRESS"));
                    if(mSupportAddress != null){
                        // The city label is also the city passed to keyword search, so choosing a
                        // city here changes where later searches look.
                        mAddressView.setText(mSupportAddress.getCityName());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.search_clear)
    void searchClear() {
        // Returns to map mode: the query is emptied, the current map center is geocoded so the
        // list shows nearby points again, and the map is shown.
        etQuery.setText(null);
        getMapCenterPoi();
        rlMap.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.request)
    void requestLocation(){
        if(locationHelper != null){
            // Reset so that the next fix animates the map back to the user's position.
            isFirstLoc = true;
            locationHelper.startLocation();
        }
    }

    @OnClick(R.id.ll_switch)
    void toOpenCityActivity(){
        startActivityForResult(new Intent(mContext, OpenCityActivity.class), REQUEST_CODE_GET_SUPPORT_CITY);
    }

    /**
     * 显示关键字搜索结果
     *
     * @param poiResult 接口返回数据
     */
    @Override
    public void getDJPoiSearchResul(PoiResult poiResult) {
        // Ends the progress shown when the search was submitted; hiding the map switches row taps
        // to the geocode-first path.
        hideProgress();
        rlMap.setVisibility(View.GONE);

        poiInfos.clear();
        // Missing or empty results leave the list empty instead of keeping the old rows.
        if (CollectUtils.isNotEmpty(poiResult.getAllPoi())) {
            poiInfos.addAll(poiResult.getAllPoi());
        }

        // The adapter receives the current query text, which is empty after the clear button has
        // been used.
        adapter.setSearch(etQuery.getText().toString());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMapCenterChanged(double latitude, double longitude) {
        // Only starts geocoding; the latitude and longitude fields keep their previous values
        // here.
        geoCodeOption(latitude,longitude);
    }

    /**
     * 页面跳转，并保存地址信息
     * @param addressDetail
     * @param intent
     */
    private void setResultToRequestView(ReverseGeoCodeResult.AddressComponent addressDetail, Intent intent) {
        // Region names come from a reverse geocode result, while the coordinates come from the
        // fields, which a row tap has just set.
        intent.putExtra("province_return", addressDetail.province.toString());
        intent.putExtra("city_return", addressDetail.city.toString());
        intent.putExtra("derect_return", addressDetail.district.toString());
        intent.putExtra("latitude_return", String.valueOf(latitude));
        intent.putExtra("longitude_return", String.valueOf(longitude));

        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * 根据屏幕中心重新赋值经纬度
     */
    private void getMapCenterPoi() {
        // Reads the camera target of the map and stores it as the current coordinates before
        // geocoding it.
        BaiduMap mMap = mMapView.getMap();
        MapStatus mMapStatus = mMap.getMapStatus();
        LatLng center = mMapStatus.target;

        latitude = center.latitude;
        longitude = center.longitude;

        geoCodeOption(latitude, longitude);

    }

    private void geoCodeOption(double latitude, double longitude) {
        mBaiDuGeoCoderResultImp.setLatitude(latitude);
        mBaiDuGeoCoderResultImp.setLongitude(longitude);
        mBaiDuGeoCoderResultImp.geoCodeOption();
    }

    @Override
    public void getDJGeoCoderResult(ReverseGeoCodeResult result) {
        // The address component is kept for later returns; the geocoder's nearby points replace
        // the list contents.
        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
        poiInfos.clear();
        if (CollectUtils.isNotEmpty(result.getPoiList())) {
            poiInfos.addAll(result.getPoiList());
        }

        adapter.setSearch(etQuery.getText().toString());
        adapter.notifyDataSetChanged();

        // Stores this address so that a row tap in map mode can return it without running another
        // geocode.
        myOnItemClickListener.setAddressDetail(addressDetail);
        // In search mode this result answers a row tap, so the screen finishes; in map mode it
        // only refreshes the list after a drag or a clear.
        if (rlMap.getVisibility() == View.GONE) {
            setResultToRequestView(addressDetail, intent);
        }
    }

    class MyLocationListener implements DJLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接受的位置
            if (location == null || mMapView == null)
                return;

            // Accuracy radius and coordinates come from the fix; the builder is also given a fixed
            // direction value.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);
            // Only the first fix after start, or after requestLocation, moves the map; later fixes
            // update just the location marker, so a user's drag is not undone.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

    class MyOnEditorActionListener implements TextView.OnEditorActionListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // The keyboard is hidden even for a blank query, which then starts no search and
                // shows no progress.
                KeyboardUtils.hideKeyboard(mContext, etQuery);

                if (StringUtils.isBlank(etQuery.getText().toString())) {
                    return false;
                }
                showProgress();
                // The search city is whatever the label shows, either the stored location city or
                // the one picked in the city screen.
                mBaiDuPoiSearchResultImp.setCity(mAddressView.getText().toString());
                mBaiDuPoiSearchResultImp.setKeyword(etQuery.getText().toString());
                mBaiDuPoiSearchResultImp.search();
                // Every branch returns false, so the action is left to default handling as well.
                return false;
            }
            return false;
        }
    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        ReverseGeoCodeResult.AddressComponent addressDetail;

        public MyOnItemClickListener setAddressDetail(ReverseGeoCodeResult.AddressComponent addressDetail) {
            this.addressDetail = addressDetail;
            return this;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // position indexes poiInfos directly, because the adapter was built over that same
            // list.
            PoiInfo poiInfo = poiInfos.get(position);
            latitude = poiInfo.location.latitude;
            longitude = poiInfo.location.longitude;

            intent.putExtra("area_return", poiInfos.get(position).name.toString());//详细地址
            // For example, in map mode tapping row 0 returns that row's name and coordinates
            // together with the address from the last map geocode; in search mode the row is
            // geocoded first and getDJGeoCoderResult finishes.
            if (rlMap.getVisibility() == View.VISIBLE) {
                setResultToRequestView(addressDetail, intent);
            } else {
                geoCodeOption(latitude,longitude);
            }

        }
    }

    @Override
    protected void onPause() {
        // The map view is told about pause and resume so it can follow the activity lifecycle.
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
        // Location display is turned off before the map view is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Clearing the field makes MyLocationListener ignore fixes that arrive after destruction;
        // the listener is also removed from the shared helper so the helper stops calling it.
        mMapView = null;
        if (locationHelper != null) {
            locationHelper.removeListener(mLocationListener);
        }
        // Releases the view bindings made in onCreate.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
