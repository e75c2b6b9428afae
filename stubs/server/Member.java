/*
 * Stand-in of the shop server: the member answers (user info and logout, addresses, areas and open
 * cities, coupons, shop coupons, sharing, chat records, app start info, the update check), computed
 * from Store and the signed-in user.
 */
package server;

import static server.Store.map;
import static server.Store.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ShopServer.Fail;
import server.ShopServer.Req;
import server.Store.Address;
import server.Store.Scheme;
import server.Store.Shop;
import server.Store.User;
import server.Store.UserCoupon;

/**
 * Answers the member-side routes; each method takes one request and returns the object that
 * becomes the answer's obj, or throws Fail for another code. Calls that need a signed-in user go
 * through r.user(), which throws the "onlogin" failure when there is no session user. Methods read
 * and change shared Store state in place: user addresses (makeDefault leaves only the chosen one
 * at "1"), user coupons, a scheme's remaining count, used activation codes, chat records and
 * sessions. Shop lookups and nearby schemes come from Catalog, and the coupons usable for an order
 * amount come from Trade.
 */
final class Member {

    private final Store st;
    private final Catalog cat;
    private final Trade trade;

    Member(Store st, Catalog cat, Trade trade) {
        this.st = st;
        this.cat = cat;
        this.trade = trade;
    }

    // ---- user ----

    Object userInfo(Req r) {
        User u = r.user();
        return map("id", u.id, "mobile", u.mobile);
    }

    Object exit(Req r) {
        if (r.session != null) st.sessions.remove(r.session);
        return map();
    }

    // ---- areas, open cities ----

    Object openCities(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Province p : st.d.provinces) {
            for (Store.City c : p.cities) {
                if (c.open) list.add(map("cityName", c.name, "province", p.no, "provinceName", p.name));
            }
        }
        return list;
    }

    Object provinces(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Province p : st.d.provinces) list.add(node(p.no, p.name, "0", 1, list.size()));
        return list;
    }

    Object cities(Req r) {
        String parent = r.s("parentNo");
        List<Object> list = new ArrayList<>();
        for (Store.Province p : st.d.provinces) {
            for (Store.City c : p.cities) {
                if (p.no.equals(parent)) list.add(node(c.no, c.name, p.no, 2, list.size()));
            }
        }
        return list;
    }

    Object districts(Req r) {
        String parent = r.s("parentNo");
        List<Object> list = new ArrayList<>();
        for (Store.Province p : st.d.provinces) {
            for (Store.City c : p.cities) {
                for (Store.Province dist : c.districts) {
                    if (c.no.equals(parent)) list.add(node(dist.no, dist.name, c.no, 3, list.size()));
                }
            }
        }
        return list;
    }

    private static Map<String, Object> node(String id, String name, String parent, int level, int sort) {
        return map("id", id, "name", name, "parentNo", parent, "level", String.valueOf(level),
                "sort", String.valueOf(sort + 1), "treeNo", id);
    }

    // ---- addresses ----

    /** The user's addresses, default first; with a shopId, status "0" marks those out of the shop's range. */
    Object addresses(Req r) {
        User u = r.user();
        Shop s = r.s("shopId") == null ? null : cat.shop(r.s("shopId"));
        List<Address> list = new ArrayList<>(u.addresses);
        list.sort((a, b) -> b.isdefault.compareTo(a.isdefault));
        for (Address a : list) {
            a.status = s == null || st.metres(s, Store.num(a.lat), Store.num(a.lng)) <= st.d.nearbyKm * 1000 ? "1" : "0";
        }
        return list;
    }

    private Address fromRequest(Req r) {
        Address a = ShopServer.GSON.fromJson(r.data, Address.class);
        if (blank(a.realName) || blank(a.cellphone) || blank(a.address)) throw new Fail("请填写收货人、手机号和详细地址");
        if (!a.cellphone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return a;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Address address(User u, String no) {
        for (Address a : u.addresses) {
            if (a.addressNo.equals(no)) return a;
        }
        throw new Fail("收货地址不存在");
    }

    private static void makeDefault(User u, Address a) {
        for (Address x : u.addresses) x.isdefault = x == a ? "1" : "0";
    }

    Object addAddress(Req r) {
        User u = r.user();
        Address a = fromRequest(r);
        a.addressNo = "A" + (100000 + st.next());
        a.memberNo = u.id;
        a.status = "1";
        u.addresses.add(a);
        if (u.addresses.size() == 1 || "1".equals(a.isdefault)) makeDefault(u, a);
        else a.isdefault = "0";
        return a;
    }

    Object updateAddress(Req r) {
        User u = r.user();
        Address old = address(u, r.s("addressNo"));
        Address a = fromRequest(r);
        a.addressNo = old.addressNo;
        a.memberNo = u.id;
        a.status = "1";
        a.isdefault = old.isdefault;
        u.addresses.set(u.addresses.indexOf(old), a);
        if ("1".equals(r.s("isdefault"))) makeDefault(u, a);
        return a;
    }

    Object deleteAddress(Req r) {
        User u = r.user();
        Address a = address(u, r.s("addressNo"));
        u.addresses.remove(a);
        if ("1".equals(a.isdefault) && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
        return map("addressNo", a.addressNo);
    }

    Object defaultAddress(Req r) {
        User u = r.user();
        Address a = address(u, r.s("id"));
        makeDefault(u, a);
        return a;
    }

    // ---- coupons ----

    /** ViewCouponItem of a scheme, as the user holds it (c) or not (null). */
    private Map<String, Object> couponItem(Scheme s, UserCoupon c, User u) {
        String shops = null, single = null;
        if (s.seller) {
            List<String> names = new ArrayList<>();
            for (String id : s.shops) names.add(st.shops.get(id).name);
            shops = "限" + String.join("、", names) + "使用";
            single = s.shops.size() == 1 ? s.shops.get(0) : null;
        }
        boolean fetched = c != null || (u != null && held(u, s) != null);
        UserCoupon mine = c != null ? c : u == null ? null : held(u, s);
        return map("couponsNo", mine != null ? mine.couponsNo : s.schemeNo, "couponsName", s.name,
                "faceValue", text(s.faceValue), "lowestConsume", text(s.lowestConsume), "startTime", s.start, "endTime", s.end,
                "couponsState", mine != null ? Store.state(mine) : 0, "difference", s.seller ? "2" : "1",
                "couponKind", s.seller ? 1 : 0, "couponsType", "dc", "schemeNo", s.schemeNo, "distributeNo", s.distributeNo,
                "limitShopText", s.seller ? shops : "全平台门店通用", "limitSingleShopId", single,
                "limitCategoryText", "全品类可用", "limitDateText", s.start + "至" + s.end,
                "fetchState", fetched ? 1 : 0, "schemeCanUsed", !fetched && s.left <= 0 ? "0" : "1");
    }

    private static UserCoupon held(User u, Scheme s) {
        for (UserCoupon c : u.coupons) {
            if (c.scheme == s) return c;
        }
        return null;
    }

    /** couponsState "0": unused; "1": used or expired (the history). */
    Object coupons(Req r) {
        User u = r.user();
        boolean history = "1".equals(r.s("couponsState"));
        List<Object> rows = new ArrayList<>();
        for (UserCoupon c : u.coupons) {
            if ((Store.state(c) != 0) == history) rows.add(couponItem(c.scheme, c, u));
        }
        return Catalog.pageOf("rows", rows, r.i("page", 1), r.i("size", 10));
    }

    Object usableCoupons(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (UserCoupon c : trade.usableCoupons(u, Store.num(r.s("orderAmount")))) rows.add(couponItem(c.scheme, c, u));
        return map("dataList", rows);
    }

    Object activate(Req r) {
        User u = r.user();
        String code = r.s("couponsNo");
        for (Scheme s : st.d.platformCoupons) {
            if (code != null && s.codes.contains(code)) {
                if (!st.usedCodes.add(code)) throw new Fail("该激活码已被使用");
                UserCoupon c = st.give(u, s);
                return Catalog.pageOf("rows", List.of(couponItem(s, c, u)), 1, 10);
            }
        }
        throw new Fail("激活码无效，请核对后重试");
    }

    Object shopCoupons(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Scheme s : cat.nearbySchemes(r.d("latitude", Double.NaN), r.d("longitude", Double.NaN))) {
            rows.add(couponItem(s, null, r.user));
        }
        return Catalog.pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    Object claim(Req r) {
        User u = r.user();
        Scheme s = null;
        for (Scheme x : st.d.shopCoupons) {
            if (x.schemeNo.equals(r.s("schemeNo")) && (r.s("distributeNo") == null || x.distributeNo.equals(r.s("distributeNo")))) s = x;
        }
        if (s == null) throw new Fail("优惠券不存在");
        if (held(u, s) != null) throw new Fail("您已领取过该优惠券");
        if (s.left <= 0) throw new Fail("优惠券已抢光");
        s.left--;
        UserCoupon c = st.give(u, s);
        return map("data", map("id", c.couponsNo, "couponsNo", c.couponsNo, "couponsName", s.name, "couponsType", "dc",
                "faceValue", s.faceValue, "lowestConsume", s.lowestConsume, "couponsState", 0, "fetchState", 1,
                "schemeNo", s.schemeNo, "distributeNo", s.distributeNo, "startTime", s.start, "endTime", s.end,
                "createDate", Store.now(), "onLine", 1, "delState", 0));
    }

    /** The shops that take a coupon (a user coupon number or a scheme number), nearest first. */
    Object couponShops(Req r) {
        String no = r.s("couponsNo");
        Scheme s = null;
        for (Scheme x : st.d.shopCoupons) {
            if (x.schemeNo.equals(no)) s = x;
        }
        if (s == null && r.user != null) {
            for (UserCoupon c : r.user.coupons) {
                if (c.couponsNo.equals(no)) s = c.scheme;
            }
        }
        if (s == null || !s.seller) throw new Fail("优惠券不存在");
        double lat = r.d("latitude", Double.NaN), lng = r.d("longitude", Double.NaN);
        List<Shop> shops = new ArrayList<>();
        for (String id : s.shops) {
            if (st.shops.get(id).open) shops.add(st.shops.get(id));
        }
        shops.sort((a, b) -> Double.compare(st.metres(a, lat, lng), st.metres(b, lat, lng)));
        List<Object> rows = new ArrayList<>();
        for (Shop x : shops) rows.add(cat.shopItem(x, lat, lng));
        return Catalog.pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    Object share(Req r) {
        User u = r.user();
        Store.Share s = st.d.share;
        int friends = 0;
        for (User f : st.users.values()) {
            if (u.id.equals(f.inviter)) friends++;
        }
        return map("title", s.title, "content", s.content, "linkAddress", r.base() + s.link + "?inviter=" + u.id,
                "numOfFrendsShared", String.valueOf(friends), "numOfCoupons", String.valueOf(friends * s.couponPerFriend),
                "activityRules", s.rules);
    }

    // ---- chat records ----

    Object messages(Req r) {
        User u = r.user();
        String shop = r.s("outletId");
        List<Object> rows = new ArrayList<>();
        for (Store.Msg m : u.msgs) {
            if (shop == null || shop.equals(m.shopId)) {
                rows.add(map("id", m.id, "title", m.title, "imgUrl", m.imgUrl, "xnSettingId", m.xnSettingId, "clearable", m.clearable));
            }
        }
        int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 10);
        return map("rows", Store.page(rows, pageNo, size), "total", rows.size(), "page", String.valueOf(pageNo),
                "pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(size),
                "hasNext", String.valueOf(Store.hasNext(rows, pageNo, size)), "hasPrevious", String.valueOf(pageNo > 1));
    }

    Object recordChat(Req r) {
        User u = r.user();
        Shop s = cat.shop(r.s("shopId"));
        u.msgs.removeIf(m -> s.id.equals(m.shopId));
        Store.Msg m = new Store.Msg();
        m.id = "R" + st.next();
        m.shopId = s.id;
        m.title = s.name;
        m.imgUrl = s.logo;
        m.xnSettingId = r.s("xnSettingId", s.xnSettingId);
        m.clearable = true;
        u.msgs.add(0, m);
        return map("id", m.id);
    }

    Object deleteChat(Req r) {
        User u = r.user();
        for (Store.Msg m : u.msgs) {
            if (m.id.equals(r.s("id"))) {
                if (!m.clearable) throw new Fail("该消息不能删除");
                u.msgs.remove(m);
                return map("id", m.id);
            }
        }
        throw new Fail("消息不存在");
    }

    // ---- app start, update check ----

    Object startInfo(Req r) {
        String city = r.s("cityName");
        return map("url", r.base() + st.d.startInfo.get("page").getAsString() + (city == null ? "" : "?city="
                + java.net.URLEncoder.encode(city, java.nio.charset.StandardCharsets.UTF_8)), "to", st.d.startInfo.get("to").getAsString());
    }

    /** CheckUpdateManager's query (appKey, build, appVersion, ...): code "1" when the app is up to date. */
    Object checkVersion(Req r) {
        if (r.s("appKey") == null) throw new Fail("-1", "appKey不能为空");
        Store.Version v = st.d.version;
        if (r.i("build", 0) >= v.build) throw new Fail("1", "已经是最新版本");
        return map("updateType", v.updateType, "url", r.base() + "/download/o2o-mall-" + v.name + ".apk",
                "updateInfo", v.info, "build", v.build, "newVersionName", v.name);
    }
}
