/*
 * Callback given the map center's latitude and longitude after a map move finishes.
 */
package com.pritatec.o2o.mall.Map.baidu;

public interface DJMapStatusChangeListener {
    void onMapCenterChanged(double latitude, double longitude);
}
