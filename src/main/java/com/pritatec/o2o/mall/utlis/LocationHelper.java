/*
 * Wraps one Baidu LocationClient and passes each fix to every registered DJLocationListener in the
 * order they were added. init builds the singleton from the application context, so getInstance
 * returns null until init has run. Callers register with addListener and then call startLocation,
 * which starts the client or asks a running one for a fresh fix. Removing the last listener stops
 * the client, and a later startLocation starts it again.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位封装：一个 LocationClient，结果分发给所有 DJLocationListener。
 * init 在 DJApp.onCreate 中调用一次。
 */
public class LocationHelper {

    /**
     * Set only by init; null before it runs.
     */
    private static LocationHelper sInstance;

    private LocationClient mLocationClient;
    /**
     * addListener keeps each listener here at most once, and dispatch follows this list's order.
     */
    private final List<DJLocationListener> mListeners = new ArrayList<>();

    public static void init(Context context) {
        // The application context is used so the singleton does not keep a reference to the
        // caller's Activity.
        sInstance = new LocationHelper(context.getApplicationContext());
    }

    public static LocationHelper getInstance() {
        return sInstance;
    }

    private LocationHelper(Context context) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 连续定位，监听者拿到结果后自行移除
        option.setScanSpan(5000);
        // 需要地址和周边POI
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 监听者可能在回调中移除自己，所以遍历副本
                for (DJLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void addListener(DJLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(DJLocationListener listener) {
        mListeners.remove(listener);
        // This also runs when the listener was never registered, so any call that leaves the list
        // empty stops a running client.
        if (mListeners.isEmpty() && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    public void startLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }
}
