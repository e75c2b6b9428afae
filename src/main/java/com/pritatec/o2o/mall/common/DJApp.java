/*
 * Application class that sets up the app when the process starts. onCreate initialises the shared
 * helpers, points the Host fields at string resources, and logs manifest meta-data and device
 * info. It then configures Tracker, records whether the version changed since the last launch,
 * starts a location request and initialises XNUtils. Location fixes arrive in the private
 * MyLocationListener. It writes a good fix to DJSPUtils and AddressBusiness, and it removes itself
 * either after that fix or after a second failed callback, with mLocationCount counting the
 * failures.
 */
package com.pritatec.o2o.mall.common;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.eking.sdk.Eking;
import com.drabera.dj.libs.analytics.Tracker;
import com.drabera.dj.libs.base.common.AppHelper;
import com.drabera.dj.libs.base.common.BaseApp;
import com.drabera.dj.libs.base.utils.ApkUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.config.Host;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class DJApp extends BaseApp {

    /**
     * Sets the WeChat platform keys when the application object is constructed, so they exist
     * before onCreate runs.
     */
    public DJApp(){
        // 微信相关配置
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * Casts whatever BaseApp.getInstance returns, so it only works while the running application
     * object is a DJApp.
     */
    public static DJApp getApp() {
        return (DJApp) getInstance();
    }

    @Override
    public void onCreate() {
        // Runs the base class setup before any of the initialisation below.
        super.onCreate();

        AppHelper.init(this, false);

        // 域名
        Host.sApiHost = Utils.getString(R.string.dj_network_base_api_host);
        Host.sImgHost = Utils.getString(R.string.dj_network_base_api_img_host);

        //一键登录的域名设置
        Host.sOneLoginUrl = Utils.getString(R.string.dj_network_one_login_url);

        // Must come before startLocation, which reaches the helper through
        // LocationHelper.getInstance().
        LocationHelper.init(this);
        L.i("BuildConfig:pritatec", "release");
        // These three values are read at runtime from the manifest meta-data, not from resources.
        L.i("com.baidu.lbsapi.API_KEY=" + ApkUtils.getAppMetaData("com.baidu.lbsapi.API_KEY"));
        L.i("UMENG_APPKEY=" + ApkUtils.getAppMetaData("UMENG_APPKEY"));
        L.i("BaiduMobAd_CHANNEL=" + ApkUtils.getAppMetaData("BaiduMobAd_CHANNEL"));

        L.i("Eking.getImei=" + Eking.getImei(this));

        L.i(Tracker.getDeviceInfo(this));
        // Tracker runs with debug mode, encryption and per-activity duration tracking switched
        // off, and it refreshes its online config at startup.
        Tracker.setDebugMode(false);
        Tracker.enableEncrypt(false);
        Tracker.updateOnlineConfig(this);
        Tracker.openActivityDurationTrack(false);

        //缓存版本信息，用于判断是否有新版本
        DJSPUtils.saveNeedStartGuide(!StringUtils.equals(DJSPUtils.getVersionInfo(), ApkUtils.getVersionName() + "-" + ApkUtils.getVersionCode()));
        // The guide flag is computed before the new version is saved, so it compares against the
        // value from the previous launch: name 2.1 and code 21 give "2.1-21", and any other stored
        // string, including none, sets the flag to true.
        DJSPUtils.saveVersionInfo(ApkUtils.getVersionName(), ApkUtils.getVersionCode());

        // Runs after LocationHelper.init above.
        startLocation();

        //初始化小能
        XNUtils.initSDK(getApplicationContext(),ApkUtils.getAppMetaData("XIAONENG_SITEID"),ApkUtils.getAppMetaData("XIAONENG_APPKEY"));
    }

    @Override
    public void exitApp() {
        // Tracker is notified of process death before the base class exit runs.
        L.w("█████████████████████ 退出App █████████████████████");
        Tracker.onKillProcess(this);
        super.exitApp();
    }

    /**
     * Counts failed fixes starting from 1: the first failure raises it to 2, the second failure
     * removes the listener, so one failed fix is tolerated.
     */
    private int mLocationCount = 1;
    /**
     * Created once and reused, so the same instance that was added can later be removed.
     */
    private MyLocationListener mLocationListener;

    private void startLocation() {
        if (mLocationListener == null) {
            mLocationListener = new MyLocationListener();
        }
        // 增加百度定位listener
        LocationHelper.getInstance().addListener(mLocationListener);
        // 开启百度地位
        LocationHelper.getInstance().startLocation();
    }

    /**
     * Inner class, so it shares mLocationCount and mLocationListener with the enclosing app.
     */
    private class MyLocationListener implements DJLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locationType = location.getLocType();
            // Only GPS, network and offline fix types count as success; any other type goes to the
            // retry branch.
            boolean isLocationOk = locationType == BDLocation.TypeGpsLocation
                    || locationType == BDLocation.TypeNetWorkLocation
                    || locationType == BDLocation.TypeOffLineLocation;
            if (isLocationOk) {
                // Unregisters first, so only the first good fix is stored.
                LocationHelper.getInstance().removeListener(mLocationListener);
                AddressItem addressItem = new AddressItem();
                // The raw Baidu strings fill both the code and the display-name fields, for
                // province, city and district alike.
                addressItem.setProvince(location.getProvince());
                addressItem.setProvinceName(location.getProvince());
                addressItem.setCity(location.getCity());
                addressItem.setCityName(location.getCity());
                addressItem.setDistrict(location.getDistrict());
                addressItem.setDistrictName(location.getDistrict());
                // Coordinates are stored as strings through String.valueOf on the doubles.
                addressItem.setLat(String.valueOf(location.getLatitude()));
                addressItem.setLng(String.valueOf(location.getLongitude()));
                List<Poi> poiList = location.getPoiList();
                // Uses the name of the first POI when the list is non-empty; otherwise it falls
                // back to the street.
                if (poiList != null && poiList.size() > 0) {
                    addressItem.setAddress(poiList.get(0).getName());
                } else {
                    addressItem.setAddress(location.getStreet());
                }

                // The same coordinates are also stored separately in preferences, apart from the
                // address object.
                DJSPUtils.saveLocationLatitude(String.valueOf(location.getLatitude()));
                DJSPUtils.saveLocationLongitude(String.valueOf(location.getLongitude()));
                AddressBusiness.setLocationAddress(addressItem);
                L.w("定位成功...");
            } else if (mLocationCount < 2) {
                mLocationCount++;
                L.w("继续定位...次数", mLocationCount);
            } else {
                // Second failure: stops listening, and nothing is saved.
                LocationHelper.getInstance().removeListener(mLocationListener);
            }
        }
    }
}
