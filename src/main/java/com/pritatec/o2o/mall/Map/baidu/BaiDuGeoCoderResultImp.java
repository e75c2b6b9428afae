/*
 * Wraps a Baidu GeoCoder for reverse geocoding. The caller sets latitude, longitude and a result
 * listener through chained setters, then calls geoCodeOption. The SDK's reverse-geocode callback
 * is passed unchanged to that listener. Forward geocoding results are ignored, and destroy
 * releases the GeoCoder.
 */
package com.pritatec.o2o.mall.Map.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiDuGeoCoderResultImp implements OnGetGeoCoderResultListener {
    /**
     * One option object is reused, so each request overwrites the location set by the previous
     * one.
     */
    private ReverseGeoCodeOption option = new ReverseGeoCodeOption(); //反向地理编码请求参数类
    private GeoCoder mGeoCoder; //地理编码服务
    private double latitude; //纬度值
    private double longitude; //经度值
    private DJGeoCoderResultListener geoCoderResultListener;

    public BaiDuGeoCoderResultImp() {
        mGeoCoder = GeoCoder.newInstance(); //创建GeoCoder实例对象
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Uses whatever coordinates are set at call time; both stay 0.0 if never set.
     */
    public void geoCodeOption() {
        LatLng geolat = new LatLng(latitude, longitude);
        option.location(geolat);
        mGeoCoder.reverseGeoCode(option);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Called without a null check, so the listener must be set before any reverse-geocode
        // result arrives.
        geoCoderResultListener.getDJGeoCoderResult(reverseGeoCodeResult);
    }

    public BaiDuGeoCoderResultImp setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public BaiDuGeoCoderResultImp setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public BaiDuGeoCoderResultImp setGeoCoderResultListener(DJGeoCoderResultListener listener) {
        this.geoCoderResultListener = listener;
        return this;
    }

    /**
     * After this the wrapper should not be used for further requests.
     */
    public void destroy() {
        if (null != mGeoCoder) {
            mGeoCoder.destroy();
        }
    }

}
