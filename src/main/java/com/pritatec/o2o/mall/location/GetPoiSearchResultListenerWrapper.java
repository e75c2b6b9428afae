/*
 * Adapter for Baidu's POI search listener: both callbacks do nothing, so a subclass overrides only
 * the result type it handles.
 */
package com.pritatec.o2o.mall.location;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * 百度定位相关回调接口，方便集成
 *
 */
public abstract class GetPoiSearchResultListenerWrapper implements OnGetPoiSearchResultListener {
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
