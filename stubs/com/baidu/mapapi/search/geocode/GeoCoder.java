// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding answered from the stand-in's list of places, on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.StandInPlaces;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The address is the nearest known place's; the POI list holds the known places within reach, nearest
     * first. A point far from every known place answers RESULT_NOT_FOUND with no address.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<StandInPlaces.Place> near = StandInPlaces.near(option.location.latitude, option.location.longitude);
        if (near.isEmpty()) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = near.get(0).province;
            result.addressDetail.city = near.get(0).city;
            result.addressDetail.district = near.get(0).district;
            result.poiList = new ArrayList<>();
            for (StandInPlaces.Place p : near) {
                PoiInfo info = new PoiInfo();
                info.name = p.name;
                info.address = p.address;
                info.location = new LatLng(p.lat, p.lng);
                result.poiList.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
