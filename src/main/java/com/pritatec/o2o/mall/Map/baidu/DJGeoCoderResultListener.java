/*
 * Callback that receives a raw Baidu reverse-geocode result from the geocoder wrapper.
 */
package com.pritatec.o2o.mall.Map.baidu;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public interface DJGeoCoderResultListener {
    void getDJGeoCoderResult(ReverseGeoCodeResult reverseGeoCodeResult);
}
