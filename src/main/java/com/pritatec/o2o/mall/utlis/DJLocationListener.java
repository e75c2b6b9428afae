/*
 * Single-method callback that DJApp registers with LocationHelper to receive Baidu location fixes.
 */
package com.pritatec.o2o.mall.utlis;

import com.baidu.location.BDLocation;

public interface DJLocationListener {
    void onReceiveLocation(BDLocation location);
}
