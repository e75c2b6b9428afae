package com.pritatec.o2o.mall.Map.baidu;

import com.baidu.mapapi.search.poi.PoiResult;

/**
 * Callback that receives a raw Baidu city point-of-interest search result.
 */
public interface DJPoiSearchResultListener {
    void getDJPoiSearchResul(PoiResult poiResult);
}
