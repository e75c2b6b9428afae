// Stand-in data (not an SDK class): the small list of places (around the shop server stand-in's shops) the Baidu location and search stand-ins answer from.
package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {

    public static final class Place {
        public final String name, address, province, city, district, street;
        public final double lat, lng;

        Place(String name, String address, String province, String city, String district, String street, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A point farther than this from every place is nowhere the stand-in knows. */
    public static final double MAX_DISTANCE_M = 50000;

    public static final List<Place> PLACES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("人民广场", "上海市黄浦区人民大道120号", "上海市", "上海市", "黄浦区", "人民大道", 31.2304, 121.4737),
            new Place("上海博物馆", "上海市黄浦区人民大道201号", "上海市", "上海市", "黄浦区", "人民大道", 31.2282, 121.4755),
            new Place("上海大剧院", "上海市黄浦区人民大道300号", "上海市", "上海市", "黄浦区", "人民大道", 31.2317, 121.4707),
            new Place("来福士广场", "上海市黄浦区西藏中路268号", "上海市", "上海市", "黄浦区", "西藏中路", 31.2336, 121.4750),
            new Place("南京东路步行街", "上海市黄浦区南京东路", "上海市", "上海市", "黄浦区", "南京东路", 31.2365, 121.4807),
            new Place("新天地", "上海市黄浦区太仓路181弄", "上海市", "上海市", "黄浦区", "太仓路", 31.2197, 121.4750),
            new Place("外滩", "上海市黄浦区中山东一路", "上海市", "上海市", "黄浦区", "中山东一路", 31.2400, 121.4900),
            new Place("静安寺", "上海市静安区南京西路1686号", "上海市", "上海市", "静安区", "南京西路", 31.2237, 121.4455),
            new Place("上海火车站", "上海市静安区秣陵路303号", "上海市", "上海市", "静安区", "秣陵路", 31.2496, 121.4554),
            new Place("东方明珠", "上海市浦东新区世纪大道1号", "上海市", "上海市", "浦东新区", "世纪大道", 31.2397, 121.4998),
            new Place("上海书城", "上海市黄浦区福州路465号", "上海市", "上海市", "黄浦区", "福州路", 31.2340, 121.4800),
            new Place("淮海中路", "上海市黄浦区淮海中路", "上海市", "上海市", "黄浦区", "淮海中路", 31.2225, 121.4685),
            new Place("新街口", "南京市玄武区中山路", "江苏省", "南京市", "玄武区", "中山路", 32.0416, 118.7843),
            new Place("南京博物院", "南京市玄武区中山东路321号", "江苏省", "南京市", "玄武区", "中山东路", 32.0406, 118.8243),
            new Place("鼓楼广场", "南京市鼓楼区中山路", "江苏省", "南京市", "鼓楼区", "中山路", 32.0607, 118.7784)));

    private StandInPlaces() {
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The places within MAX_DISTANCE_M of the point, nearest first (empty when the point is nowhere known). */
    public static List<Place> near(final double lat, final double lng) {
        List<Place> list = new ArrayList<>();
        for (Place p : PLACES) {
            if (distance(lat, lng, p.lat, p.lng) <= MAX_DISTANCE_M) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return list;
    }

    /** The places of a city ("上海" or "上海市") whose name or address holds the keyword, in list order. */
    public static List<Place> search(String city, String keyword) {
        List<Place> list = new ArrayList<>();
        if (city == null || keyword == null) {
            return list;
        }
        for (Place p : PLACES) {
            boolean inCity = p.city.startsWith(city) || city.startsWith(p.city);
            if (inCity && (p.name.contains(keyword) || p.address.contains(keyword))) {
                list.add(p);
            }
        }
        return list;
    }
}
