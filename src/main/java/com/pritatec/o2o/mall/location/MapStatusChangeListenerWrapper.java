package com.pritatec.o2o.mall.location;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * 百度地图状态变化回调接口，方便集成
 *
 */
public abstract class MapStatusChangeListenerWrapper implements BaiduMap.OnMapStatusChangeListener {
    /**
     * Empty defaults, so subclasses override only the map status callback they need.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }
}
