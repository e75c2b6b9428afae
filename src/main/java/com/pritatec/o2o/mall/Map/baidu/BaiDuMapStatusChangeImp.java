/*
 * Reports the map's center point to a listener each time a pan or zoom finishes, ignoring the
 * start and in-progress events. The MapView and listener are set through chained setters and must
 * both be set before the first finish event.
 */
package com.pritatec.o2o.mall.Map.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

public class BaiDuMapStatusChangeImp implements BaiduMap.OnMapStatusChangeListener {
    private MapView mMapView;
    private DJMapStatusChangeListener mapStatusChangeListener;


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reads the center from the MapView's current status, not from the status passed in.
        BaiduMap mMap = mMapView.getMap();
        MapStatus mMapStatus = mMap.getMapStatus();
        LatLng center = mMapStatus.target;
        double latitude = center.latitude;
        double longitude = center.longitude;
        mapStatusChangeListener.onMapCenterChanged(latitude, longitude);
    }

    public BaiDuMapStatusChangeImp setmMapView(MapView mMapView) {
        this.mMapView = mMapView;
        return this;
    }

    public BaiDuMapStatusChangeImp setMapStatusChangeListener(DJMapStatusChangeListener l) {
        this.mapStatusChangeListener = l;
        return this;
    }


}
