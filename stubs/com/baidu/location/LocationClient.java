// Stand-in for the Baidu location SDK's LocationClient: a device that reports one configurable position per start/request.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * The position comes from the System properties {@code baidu.location.lat} and {@code baidu.location.lng}
 * (default 31.2304, 121.4737, People's Square, Shanghai) and the fix type from {@code baidu.location.type}
 * (default TypeNetWorkLocation; any other number is a failed fix). Province, city, district and street are the
 * nearest known place's, the POI list the known places nearby. Fixes arrive on the main thread.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    /** Asks the started client for a new fix; returns 0 when one is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        final BDLocation location = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(System.getProperty("baidu.location.type", String.valueOf(BDLocation.TypeNetWorkLocation)));
        if (location.locType != BDLocation.TypeGpsLocation && location.locType != BDLocation.TypeNetWorkLocation
                && location.locType != BDLocation.TypeOffLineLocation) {
            return location;
        }
        location.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "31.2304"));
        location.longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "121.4737"));
        location.radius = 40f;
        List<StandInPlaces.Place> near = StandInPlaces.near(location.latitude, location.longitude);
        if (option.isNeedAddress && !near.isEmpty()) {
            StandInPlaces.Place p = near.get(0);
            location.province = p.province;
            location.city = p.city;
            location.district = p.district;
            location.street = p.street;
        }
        if (option.isNeedLocationPoiList) {
            location.poiList = new ArrayList<>();
            for (StandInPlaces.Place p : near.subList(0, Math.min(5, near.size()))) {
                location.poiList.add(new Poi(p.name));
            }
        }
        return location;
    }
}
