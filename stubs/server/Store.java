/*
 * Stand-in of the shop server: its state, in memory, seeded from stubs/server/shop-data.json
 * (catalogue, shops, coupons, ...) plus what users do (sessions, carts, addresses, coupons, orders,
 * chat records). See ShopServer.
 */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    // ---- seed data (field names as in shop-data.json) ----

    static class Data {
        double nearbyKm;
        Version version;
        List<Province> provinces;
        List<Option> deliveryTypes, payTypes;
        List<String> serviceTimes;
        List<Reason> afterSaleReasons;
        List<Shop> shops;
        List<Cat> categories;
        List<Collection> collections;
        List<Channel> channels;
        List<Product> products;
        List<Promotion> promotions;
        SecKill secKill;
        List<JsonObject> homeFloors;
        List<Scheme> platformCoupons, shopCoupons;
        List<MsgSeed> messages;
        Share share;
        JsonObject startInfo;
    }

    static class Version { int build; String name, updateType, info; }
    static class Province { String no, name; List<City> cities; }
    static class City { String no, name; boolean open; List<Province> districts; }
    static class Option { String type, text, payTypes; double fee; }
    static class Reason { String code, text; }
    static class Cat { String no, name; List<Cat> children = new ArrayList<>(); }
    static class Collection { String no, title; List<String> categories; }
    static class Channel { String id, title, word, img, state; List<String> categories; }
    static class Promotion { String id, title, img; List<String> products; }
    static class SecKill { String img, title, adwords; List<Slot> slots; }
    static class Slot { String timeId, start, end; List<SlotItem> items; }
    static class SlotItem { String product; double price; int stock; }
    static class MsgSeed { String title, img, xnSettingId; boolean clearable; }
    static class Share { String title, content, link; List<String> rules; int couponPerFriend; }

    static class Shop {
        String id, name, organId, province, city, district, address, mobilePhone, telephone, contacts, logo;
        String sendPrice, postagePrice, xnSettingId, lifeChannelTitle, description;
        double lat, lng;
        int sales;
        boolean open = true, lifeService;
        List<String> channels;
        List<List<String>> businessTimes, deliveryTimes;
        List<JsonObject> tags, banners, showGroup;
    }

    static class Product {
        String id, shop, name, cat, brand, unit, weight, adword;
        double price, marketPrice;
        int stock, sales, limit;
        JsonObject tag, service;
    }

    static class Scheme {
        String schemeNo, distributeNo, name, start, end;
        double faceValue, lowestConsume;
        boolean welcome;
        int left;
        List<String> codes = new ArrayList<>(), shops = new ArrayList<>();
        transient boolean seller;
    }

    // ---- what users do ----

    static class User {
        String id, mobile, inviter;
        final List<Line> cart = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        Settle settle;
    }

    static class Line {
        String prodNo;
        int qty;
        boolean checked = true;
    }

    /** Field names as the app's AddressItem (it is also what the app sends). */
    static class Address {
        String address, addressNo, cellphone, city, cityName, district, districtName, memberNo, province,
                provinceName, isdefault, realName, lat, lng, status;
    }

    static class UserCoupon {
        String couponsNo;
        Scheme scheme;
        boolean used;
    }

    static class Msg {
        String id, shopId, title, imgUrl, xnSettingId;
        boolean clearable;
    }

    /** The user's checkout in progress: one shop's checked cart lines. */
    static class Settle {
        String orderNo, shopId, deliveryType = "0";
        UserCoupon coupon;
    }

    static class Order {
        String orderNo, userId, shopId, deliveryType, paymentType, paymentState = "0", basicState = "0",
                deliveryState = "0", serviceState, serviceTime, createTime, buyerMessage, couponNo;
        String auditState, appliDescribe = "9";
        double priceTotal, discountTotal, couponsFee, deliveryFee, discountDeliveryFee, feeTotal;
        List<OrderLine> lines = new ArrayList<>();
        Address address;
        AfterSale afterSale;
    }

    static class OrderLine {
        String prodNo, name, pic, weight, brand, cat;
        double price, marketPrice;
        int qty;
        JsonObject tag;
    }

    static class AfterSale {
        String aftersaleNo, refundType, problemType, problemName, problemDescribe, applyTime;
        String aftersaleState = "0", auditState = "0";
        double refundAmount;
        List<OrderLine> lines = new ArrayList<>();
    }

    Data d;
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Cat> cats = new HashMap<>();
    final Map<String, String> parentCat = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Set<String> usedCodes = new HashSet<>();
    int seq;

    static Store load() {
        Store s = new Store();
        s.seed();
        return s;
    }

    /** (Re)seeds every part of the state from the data file; users, sessions and orders start empty. */
    void seed() {
        try (Reader r = new InputStreamReader(open(), StandardCharsets.UTF_8)) {
            d = ShopServer.GSON.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("shop server stand-in: can't read shop-data.json", e);
        }
        shops.clear();
        products.clear();
        cats.clear();
        parentCat.clear();
        users.clear();
        sessions.clear();
        orders.clear();
        usedCodes.clear();
        seq = 0;
        for (Shop s : d.shops) shops.put(s.id, s);
        for (Product p : d.products) products.put(p.id, p);
        for (Cat c : d.categories) {
            cats.put(c.no, c);
            for (Cat ch : c.children) {
                cats.put(ch.no, ch);
                parentCat.put(ch.no, c.no);
            }
        }
        for (Scheme s : d.shopCoupons) s.seller = true;
    }

    /** The data file: -Dshop.data, else stubs/server/shop-data.json under the working dir, else the class path. */
    private static InputStream open() throws IOException {
        String prop = System.getProperty("shop.data");
        Path p = prop != null ? Paths.get(prop) : Paths.get("stubs/server/shop-data.json");
        if (Files.exists(p)) return Files.newInputStream(p);
        InputStream in = Store.class.getResourceAsStream("/server/shop-data.json");
        if (in == null) throw new IOException("shop-data.json not found (working dir " + Paths.get("").toAbsolutePath() + ")");
        return in;
    }

    /**
     * Signs in a phone number: makes the user on first use (the inviter's friend when it came through a
     * share link) and opens a session. Returns the session token.
     */
    String signIn(String phone, String inviter) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = "M" + (100000 + users.size() + 1);
            u.mobile = phone;
            u.inviter = inviter;
            for (Scheme s : d.platformCoupons) {
                if (s.welcome) give(u, s);
            }
            for (MsgSeed m : d.messages) {
                Msg msg = new Msg();
                msg.id = "R" + next();
                msg.title = m.title;
                msg.imgUrl = m.img;
                msg.xnSettingId = m.xnSettingId;
                msg.clearable = m.clearable;
                u.msgs.add(msg);
            }
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    UserCoupon give(User u, Scheme s) {
        UserCoupon c = new UserCoupon();
        c.couponsNo = "C" + next();
        c.scheme = s;
        u.coupons.add(c);
        return c;
    }

    int next() {
        return ++seq;
    }

    // ---- helpers the answers share ----

    /** Distance in metres between two points. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    double metres(Shop s, double lat, double lng) {
        return metres(lat, lng, s.lat, s.lng);
    }

    /** Open shops within the nearby radius of the point, nearest first. */
    List<Shop> nearby(double lat, double lng) {
        List<Shop> list = new ArrayList<>();
        for (Shop s : shops.values()) {
            if (s.open && metres(s, lat, lng) <= d.nearbyKm * 1000) list.add(s);
        }
        list.sort((a, b) -> Double.compare(metres(a, lat, lng), metres(b, lat, lng)));
        return list;
    }

    boolean inCategory(Product p, String catNo) {
        return catNo == null || catNo.equals(p.cat) || catNo.equals(parentCat.get(p.cat));
    }

    /** The flash-sale slot running now (slots cover the day), and the minutes of the day. */
    Slot currentSlot() {
        int now = minuteOfDay();
        for (Slot s : d.secKill.slots) {
            if (minutes(s.start) <= now && now < minutes(s.end)) return s;
        }
        return d.secKill.slots.get(0);
    }

    SlotItem secKillItem(Product p) {
        for (SlotItem i : currentSlot().items) {
            if (i.product.equals(p.id)) return i;
        }
        return null;
    }

    /** The price a product sells at now: its flash-sale price while its slot runs. */
    double price(Product p) {
        SlotItem i = secKillItem(p);
        return i != null && i.stock > 0 ? i.price : p.price;
    }

    static int minutes(String hhmm) {
        String[] t = hhmm.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    static int minuteOfDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Coupon state: 0 unused, 1 used, 2 expired. */
    static int state(UserCoupon c) {
        return c.used ? 1 : c.scheme.end.compareTo(today()) < 0 ? 2 : 0;
    }

    /** "满X减Y" of a shop's full-reduction tag, as {X, Y}; null if none. */
    static double[] fullReduce(Shop s) {
        for (JsonObject t : s.tags) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("满(\\d+(?:\\.\\d+)?)减(\\d+(?:\\.\\d+)?)")
                    .matcher(t.get("words").getAsString());
            if ("3".equals(t.get("type").getAsString()) && m.find()) {
                return new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
            }
        }
        return null;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A money value as text with two decimals. */
    static String text(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A JSON object as a map in the given key order; null values are left out by Gson. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list (pageNo from 1). */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static boolean hasNext(List<?> all, int pageNo, int pageSize) {
        return pageNo * pageSize < all.size();
    }
}
