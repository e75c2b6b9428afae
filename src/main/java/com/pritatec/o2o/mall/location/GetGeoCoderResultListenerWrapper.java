/*
 * Adapter for Baidu's geocoder listener: both callbacks are empty, so a subclass overrides only
 * the forward or reverse result it needs.
 */
package com.pritatec.o2o.mall.location;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 百度定位相关回调接口，方便集成
 *
 */
public abstract class GetGeoCoderResultListenerWrapper implements OnGetGeoCoderResultListener {
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }
}
