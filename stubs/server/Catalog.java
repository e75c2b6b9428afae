/*
 * Stand-in of the shop server: the catalogue answers (home and channel floors, recommendations, shops,
 * promotions, categories, flash sale, search, shop pages, product detail), computed from Store.
 */
package server;

import static server.Store.map;
import static server.Store.page;
import static server.Store.hasNext;
import static server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopServer.Fail;
import server.ShopServer.Req;
import server.Store.Product;
import server.Store.Shop;

final class Catalog {

    private final Store st;

    Catalog(Store st) {
        this.st = st;
    }

    // ---- shared pieces ----

    static String img(Product p) {
        return "product/" + p.id + ".png";
    }

    /** The product's tag now: the flash-sale tag while its slot runs, else its own. */
    JsonObject tag(Product p) {
        if (st.secKillItem(p) != null) {
            JsonObject t = new JsonObject();
            t.addProperty("type", "1");
            t.addProperty("typeName", "秒杀");
            return t;
        }
        return p.tag;
    }

    /** ProductItem / ProductListBean / LimitedProductItem (one shape, the union of their fields). */
    Map<String, Object> item(Product p) {
        return map("productId", p.id, "productName", p.name, "imgUrl", img(p), "price", st.price(p),
                "marketPrice", p.marketPrice, "stock", String.valueOf(stock(p)), "adword", p.adword, "tag", tag(p));
    }

    int stock(Product p) {
        Store.SlotItem i = st.secKillItem(p);
        return i != null ? Math.min(i.stock, p.stock) : p.stock;
    }

    /** FloorCellData of a product. */
    Map<String, Object> cell(Product p) {
        return map("title", p.name, "imgUrl", img(p), "to", "productDetail", "params", map("productId", p.id),
                "price", st.price(p), "tag", tag(p), "stock", stock(p), "word", p.adword, "state", "1");
    }

    /** ShopItem of a shop seen from a point. */
    Map<String, Object> shopItem(Shop s, double lat, double lng) {
        return map("shopId", s.id, "shopName", s.name, "imgUrl", s.logo, "distance", Math.round(st.metres(s, lat, lng)),
                "isLifeService", s.lifeService, "lifeChannelTitle", s.lifeChannelTitle, "salesVolumeOfMonth", s.sales);
    }

    static String fullAddress(Shop s) {
        return s.address;
    }

    /** The outlet block of ProductDetail / SettleInfo / OrderDetail / cart (the union of their outlet fields). */
    Map<String, Object> outlet(Shop s) {
        return map("id", s.id, "outletId", s.id, "organId", s.organId, "outletName", s.name, "aliasName", s.name,
                "mobilePhone", s.mobilePhone, "telephone", s.telephone, "contacts", s.contacts,
                "province", s.province, "city", s.city, "area", s.district, "fullAddress", fullAddress(s),
                "latitude", String.valueOf(s.lat), "longitude", String.valueOf(s.lng), "url", s.logo,
                "sendPrice", s.sendPrice, "postagePrice", s.postagePrice, "description", s.description,
                "isLifeService", s.lifeService, "xnSettingId", s.xnSettingId, "outletLoginStatus", s.open ? 1 : 0);
    }

    List<Product> productsOf(List<Shop> shops) {
        List<Product> list = new ArrayList<>();
        for (Shop s : shops) {
            for (Product p : st.products.values()) {
                if (p.shop.equals(s.id)) list.add(p);
            }
        }
        return list;
    }

    List<Product> productsOf(Shop s) {
        return productsOf(List.of(s));
    }

    Shop shop(String id) {
        Shop s = id == null ? null : st.shops.get(id);
        if (s == null) throw new Fail("门店不存在");
        return s;
    }

    static <T> Map<String, Object> pageOf(String key, List<T> all, int pageNo, int pageSize) {
        return map(key, page(all, pageNo, pageSize), "pageNo", pageNo, "pageSize", pageSize, "total", all.size(),
                "hasNext", hasNext(all, pageNo, pageSize), "hasPrevious", pageNo > 1);
    }

    private static double lat(Req r) {
        return r.d("latitude", r.d("lat", Double.NaN));
    }

    private static double lng(Req r) {
        return r.d("longitude", r.d("lng", Double.NaN));
    }

    /** Fields of a data-file cell with its web page made absolute on this server. */
    private static Map<String, Object> seedCell(JsonObject c, Req r) {
        Map<String, Object> m = ShopServer.GSON.fromJson(c, LinkedHashMap.class);
        if (m.get("webUrl") != null) m.put("webUrl", r.base() + m.get("webUrl"));
        m.put("state", "1");
        return m;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- home ----

    Object homeFloor(Req r) {
        double lat = lat(r), lng = lng(r);
        List<Shop> near = st.nearby(lat, lng);
        if (near.isEmpty()) throw new Fail("10001", "您所在的区域暂无门店，请切换地址");
        List<Product> products = productsOf(near);
        List<Object> floors = new ArrayList<>();
        for (JsonObject f : st.d.homeFloors) {
            String style = str(f, "style");
            List<Object> cells = new ArrayList<>();
            Map<String, Object> floor = map("floorStyle", style, "floorTitle", str(f, "title"), "floorIcon", str(f, "icon"),
                    "to", str(f, "to"), "index", floors.size(), "floorCellData", cells);
            if ("channel".equals(style)) {
                for (Store.Channel c : st.d.channels) cells.add(channelCell(c, near));
            } else if ("s004".equals(style)) {
                cells.add(secKillHeader());
                for (Store.SlotItem i : st.currentSlot().items) {
                    Product p = st.products.get(i.product);
                    if (products.contains(p) && cells.size() < 4) cells.add(cell(p));
                }
                if (cells.size() == 1) continue;
            } else if ("nearbyCoupon".equals(style)) {
                if (nearbySchemes(lat, lng).isEmpty()) continue;
                for (JsonElement c : f.getAsJsonArray("cells")) cells.add(seedCell(c.getAsJsonObject(), r));
            } else if ("promotion".equals(style)) {
                String promo = str(f, "promotion"), coll = str(f, "collection");
                floor.put("params", promo != null ? map("promotionId", promo) : map("productCategoryCollectNo", coll));
                for (Product p : products) {
                    if (promo != null ? promotion(promo).products.contains(p.id) : collection(coll).categories.contains(p.cat)) {
                        if (cells.size() < 6) cells.add(cell(p));
                    }
                }
                if (cells.isEmpty()) continue;
                if (f.has("notices")) {
                    List<Object> notices = new ArrayList<>();
                    for (JsonElement c : f.getAsJsonArray("notices")) notices.add(seedCell(c.getAsJsonObject(), r));
                    floor.put("bannerData", notices);
                }
            } else {
                for (JsonElement c : f.getAsJsonArray("cells")) cells.add(seedCell(c.getAsJsonObject(), r));
            }
            floors.add(floor);
        }
        return map("recommend", true, "config", map("title", "首页"), "data", floors);
    }

    private Map<String, Object> channelCell(Store.Channel c, List<Shop> near) {
        boolean any = false;
        for (Shop s : near) any |= s.channels.contains(c.id);
        return map("title", c.title, "word", c.word, "imgUrl", c.img, "to", "channelPage",
                "params", map("channelId", c.id), "state", c.state != null ? c.state : any ? "1" : "2");
    }

    private Map<String, Object> secKillHeader() {
        Store.Slot s = st.currentSlot();
        return map("title", st.d.secKill.title, "imgUrl", st.d.secKill.img, "to", "secKillPage",
                "secKill", map("timeRemain", remain(s.end), "timeRemainName", "距本场结束", "secKillState", "1"));
    }

    /** Milliseconds from now until a time of day (ahead, within a day). */
    static long remain(String hhmm) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long nowMs = ((c.get(java.util.Calendar.HOUR_OF_DAY) * 60L + c.get(java.util.Calendar.MINUTE)) * 60
                + c.get(java.util.Calendar.SECOND)) * 1000;
        long diff = Store.minutes(hhmm) * 60000L - nowMs;
        return diff <= 0 ? diff + 24 * 3600000L : diff;
    }

    Object recommend(Req r) {
        List<Product> list = productsOf(st.nearby(lat(r), lng(r)));
        list.sort(Comparator.comparingInt((Product p) -> -p.sales));
        List<Object> cells = new ArrayList<>();
        for (Product p : list) cells.add(cell(p));
        return pageOf("data", cells, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    // ---- channels, promotions, categories, limited buy ----

    private Store.Channel channel(String id) {
        for (Store.Channel c : st.d.channels) {
            if (c.id.equals(id)) return c;
        }
        throw new Fail("频道不存在");
    }

    private Store.Promotion promotion(String id) {
        for (Store.Promotion p : st.d.promotions) {
            if (p.id.equals(id)) return p;
        }
        throw new Fail("活动不存在");
    }

    private Store.Collection collection(String no) {
        for (Store.Collection c : st.d.collections) {
            if (c.no.equals(no)) return c;
        }
        throw new Fail("商品类集不存在");
    }

    private List<Shop> channelShops(Store.Channel c, double lat, double lng) {
        List<Shop> list = new ArrayList<>();
        for (Shop s : st.nearby(lat, lng)) {
            if (s.channels.contains(c.id)) list.add(s);
        }
        return list;
    }

    Object channelFloor(Req r) {
        Store.Channel c = channel(r.s("channelId"));
        List<Shop> shops = channelShops(c, lat(r), lng(r));
        List<Object> banners = new ArrayList<>(), children = new ArrayList<>();
        for (Shop s : shops) {
            for (JsonObject b : s.banners) banners.add(seedCell(b, r));
        }
        if (banners.isEmpty()) banners.add(map("title", c.title, "imgUrl", c.img, "state", "1"));
        for (String catNo : c.categories) {
            for (Store.Cat sub : st.cats.get(catNo).children) {
                int n = 0;
                for (Product p : productsOf(shops)) n += st.inCategory(p, sub.no) ? 1 : 0;
                children.add(map("title", sub.name, "word", n + "件商品", "imgUrl", "category/" + sub.no + ".png",
                        "to", "nearbySearch", "params", map("keyword", sub.name), "state", n > 0 ? "1" : "2"));
            }
        }
        List<Object> floors = new ArrayList<>();
        floors.add(map("floorStyle", "banner", "index", 0, "floorCellData", banners));
        if (!children.isEmpty()) floors.add(map("floorStyle", "childChannel", "index", 1, "floorCellData", children));
        return map("recommend", false, "config", map("title", c.title), "data", floors);
    }

    Object channelNearShop(Req r) {
        double lat = lat(r), lng = lng(r);
        List<Object> rows = new ArrayList<>();
        for (Shop s : channelShops(channel(r.s("channelId")), lat, lng)) rows.add(shopItem(s, lat, lng));
        return pageOf("data", rows, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    Object promotionPage(Req r) {
        Store.Promotion pm = promotion(r.s("promotionId"));
        double lat = lat(r), lng = lng(r);
        List<Object> shops = new ArrayList<>();
        int n = 0;
        for (Shop s : st.nearby(lat, lng)) {
            List<Object> items = new ArrayList<>();
            for (Product p : productsOf(s)) {
                if (pm.products.contains(p.id)) items.add(item(p));
            }
            n += items.size();
            if (!items.isEmpty()) {
                shops.add(map("shopId", s.id, "shopName", s.name, "distance", Math.round(st.metres(s, lat, lng)), "productList", items));
            }
        }
        Map<String, Object> m = pageOf("shopList", shops, r.i("pageNo", 1), r.i("pageSize", 10));
        m.put("promotionTitle", pm.title);
        m.put("productNum", n);
        return m;
    }

    Object productByCategory(Req r) {
        Store.Collection c = collection(r.s("productCategoryCollectNo"));
        String current = r.s("currentCategoryNo", c.categories.get(0));
        List<Object> cats = new ArrayList<>(), shops = new ArrayList<>();
        for (String no : c.categories) cats.add(map("categoryNo", no, "categoryName", st.cats.get(no).name));
        for (Shop s : st.nearby(lat(r), lng(r))) {
            List<Object> items = new ArrayList<>();
            for (Product p : productsOf(s)) {
                if (st.inCategory(p, current)) items.add(item(p));
            }
            if (!items.isEmpty()) shops.add(map("shopId", s.id, "shopName", s.name, "productList", items));
        }
        return map("productCategoryCollectNo", c.no, "productCategoryCollectTitle", c.title, "categoryList", cats,
                "shopProductList", shops);
    }

    private boolean limited(Product p) {
        return p.limit > 0;
    }

    Object nearbyLimited(Req r) {
        List<Object> rows = new ArrayList<>();
        int n = 0;
        for (Shop s : st.nearby(lat(r), lng(r))) {
            List<Object> items = new ArrayList<>();
            for (Product p : productsOf(s)) {
                if (limited(p)) items.add(item(p));
            }
            n += items.size();
            if (!items.isEmpty()) rows.add(map("shopId", s.id, "shopName", s.name, "productList", items));
        }
        Map<String, Object> m = pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 10));
        m.put("bannerImgUrl", "banner/limited.png");
        m.put("shopNum", rows.size());
        m.put("productNum", n);
        return m;
    }

    Object shopLimited(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Product p : productsOf(shop(r.s("shopId")))) {
            if (limited(p)) rows.add(item(p));
        }
        return pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 9));
    }

    // ---- flash sale ----

    Object secKill(Req r) {
        List<Store.Slot> slots = st.d.secKill.slots;
        int cur = slots.indexOf(st.currentSlot());
        List<Object> times = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int k = 0; k < Math.min(3, slots.size()); k++) {
            Store.Slot s = slots.get((cur + k) % slots.size());
            ids.add(s.timeId);
            times.add(map("timeId", s.timeId, "timeHourMinute", s.start, "timeInfo", k == 0 ? "抢购中" : "即将开始",
                    "imgUrl", st.d.secKill.img));
        }
        String timeId = r.s("timeId", ids.get(0));
        int k = ids.indexOf(timeId);
        if (k < 0) throw new Fail("1", "本场秒杀已结束");
        Store.Slot slot = slots.get((cur + k) % slots.size());
        List<Shop> near = st.nearby(lat(r), lng(r));
        List<Object> data = new ArrayList<>();
        for (Store.SlotItem i : slot.items) {
            Product p = st.products.get(i.product);
            if (!near.contains(st.shops.get(p.shop))) continue;
            int state = k > 0 ? 4 : Math.min(i.stock, p.stock) > 0 ? 2 : 6;
            data.add(map("productId", p.id, "productName", p.name, "imgUrl", img(p), "price", i.price,
                    "marketPrice", p.marketPrice, "showBuyState", state,
                    "showBuyStateName", state == 2 ? "马上抢" : state == 4 ? "即将开始" : "已抢光"));
        }
        Map<String, Object> m = pageOf("data", data, r.i("pageNo", 1), r.i("pageSize", 10));
        m.put("grabeTime", times.get(k));
        m.put("grabeTimes", times);
        m.put("secKillState", k == 0 ? 1 : 2);
        m.put("timeRemainName", k == 0 ? "距本场结束" : "距本场开始");
        m.put("timeRemain", remain(k == 0 ? slot.end : slot.start));
        m.put("adwords", st.d.secKill.adwords);
        return m;
    }

    // ---- search ----

    Object searchNearby(Req r) {
        double lat = lat(r), lng = lng(r);
        String kw = r.s("keyword");
        List<Product> list = new ArrayList<>();
        for (Product p : productsOf(st.nearby(lat, lng))) {
            if (matches(p, kw)) list.add(p);
        }
        String field = r.s("sortFieldName", "default");
        Comparator<Product> cmp = "price".equals(field) ? Comparator.comparingDouble(st::price)
                : "dist".equals(field) ? Comparator.comparingDouble(p -> st.metres(st.shops.get(p.shop), lat, lng))
                : Comparator.comparingInt(p -> -p.sales);
        if ("desc".equals(r.s("sortType")) && !"default".equals(field)) cmp = cmp.reversed();
        list.sort(cmp);
        List<Object> rows = new ArrayList<>();
        for (Product p : list) rows.add(item(p));
        return pageOf("productList", rows, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    /** Name, brand or category name contains the keyword (no keyword: all). */
    boolean matches(Product p, String kw) {
        if (kw == null) return true;
        Store.Cat c = st.cats.get(p.cat), parent = st.cats.get(st.parentCat.get(p.cat));
        return p.name.contains(kw) || (p.brand != null && !p.brand.isEmpty() && p.brand.contains(kw))
                || c.name.contains(kw) || (parent != null && parent.name.contains(kw));
    }

    Object shopList(Req r) {
        double lat = lat(r), lng = lng(r);
        String city = r.s("cityName");
        List<Shop> list = new ArrayList<>();
        for (Shop s : st.shops.values()) {
            if (s.open && (city == null || city.equals(cityName(s.city)))) list.add(s);
        }
        if (list.isEmpty()) throw new Fail("-1", "该城市暂无门店");
        list.sort(Comparator.comparingDouble(s -> st.metres(s, lat, lng)));
        List<Object> rows = new ArrayList<>();
        for (Shop s : list) {
            rows.add(map("outletId", s.id, "outletName", s.name, "url", s.logo, "fullAddress", fullAddress(s),
                    "sendPrice", s.sendPrice));
        }
        return map("pageFinder", pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 20)));
    }

    String cityName(String no) {
        for (Store.Province p : st.d.provinces) {
            for (Store.City c : p.cities) {
                if (c.no.equals(no)) return c.name;
            }
        }
        return null;
    }

    // ---- shop pages ----

    Object shopHome(Req r) {
        Shop s = shop(r.s("outletId"));
        Map<String, Object> info = outlet(s);
        info.put("businessLicenseUrl", r.base() + "/wap/license.html?shop=" + s.id);
        info.put("isEnable", s.open ? "1" : "0");
        info.put("salesVolumeOfMonth", s.sales);
        info.put("businessTimes", times(s, s.businessTimes));
        info.put("deliveryTimes", times(s, s.deliveryTimes));
        info.put("promotionTags", s.tags);
        List<Object> banners = new ArrayList<>(), col = new ArrayList<>();
        for (JsonObject b : s.banners) banners.add(seedCell(b, r));
        for (Product p : productsOf(s)) {
            col.add(map("outletId", s.id, "productId", p.id, "panoCommodityVo", map("commoSkuNo", p.id, "commoName", p.name,
                    "salePrice", st.price(p), "markerPrice", p.marketPrice, "defaultPic", img(p), "stock", String.valueOf(stock(p)),
                    "catNo", p.cat, "saleNum", p.sales, "tag", tag(p))));
        }
        return map("outletInfo", info, "banners", banners, "showGroup", s.showGroup,
                "column", List.of(map("name", "全部商品", "type", 2, "colData", col)));
    }

    private static List<Object> times(Shop s, List<List<String>> spans) {
        List<Object> list = new ArrayList<>();
        for (List<String> t : spans) list.add(map("outletId", s.id, "timeStart", t.get(0), "timeOver", t.get(1), "type", "1"));
        return list;
    }

    Object shopCategories(Req r) {
        Shop s = shop(r.s("outletId"));
        List<Object> roots = new ArrayList<>();
        int sort = 0;
        for (Store.Cat c : st.d.categories) {
            List<Object> childs = new ArrayList<>();
            for (Store.Cat sub : c.children) {
                boolean any = false;
                for (Product p : productsOf(s)) any |= p.cat.equals(sub.no);
                if (any) childs.add(node(sub, c.no, 2, ++sort, new ArrayList<>()));
            }
            if (!childs.isEmpty()) roots.add(node(c, "0", 1, ++sort, childs));
        }
        return roots;
    }

    private static Map<String, Object> node(Store.Cat c, String parent, int level, int sort, List<Object> childs) {
        return map("oprtCatNo", c.no, "oprtCatName", c.name, "oprtCatPno", parent, "oprtCatKey", c.no, "level", level,
                "sortNo", sort, "isEnable", 1, "deleteFlag", 0, "childs", childs);
    }

    Object shopFloors(Req r) {
        Shop s = shop(r.s("outletId", r.s("shopId")));
        List<Object> floors = new ArrayList<>();
        for (Store.Cat c : st.d.categories) {
            for (Store.Cat sub : c.children) {
                List<Object> items = new ArrayList<>();
                for (Product p : productsOf(s)) {
                    if (p.cat.equals(sub.no)) items.add(item(p));
                }
                if (!items.isEmpty()) floors.add(map("floorTitle", sub.name, "productList", items));
            }
        }
        return pageOf("rows", floors, r.i("pageNo", 1), r.i("pageSize", 5));
    }

    Object shopActivities(Req r) {
        Shop s = shop(r.s("shopId", r.s("outletId")));
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : s.tags) {
            String type = t.get("type").getAsString();
            List<Object> items = new ArrayList<>();
            for (Product p : productsOf(s)) {
                JsonObject tag = tag(p);
                if (tag != null && type.equals(tag.get("type").getAsString())) items.add(item(p));
            }
            if (!items.isEmpty()) rows.add(map("words", t.get("words").getAsString(), "type", type, "productList", items));
        }
        return pageOf("rows", rows, r.i("pageNo", 1), r.i("pageSize", 5));
    }

    /** In-shop search: ShopHomeSearchResponse (rows, pageNo, total, hasNext) and SearchProductResult (pageFinder, productQuery). */
    Object shopSearch(Req r) {
        Shop s = shop(r.s("outletId"));
        String kw = r.s("queryWord", r.s("keyword")), cat = r.s("catNo");
        List<Product> list = new ArrayList<>();
        for (Product p : productsOf(s)) {
            if (matches(p, kw) && st.inCategory(p, cat)) list.add(p);
        }
        // The older all-products screen (OutSearchProduct: no pageSize) reads code "-1" as no match.
        if (list.isEmpty() && !r.data.has("pageSize")) throw new Fail("-1", "没有相关宝贝");
        String field = r.s("sortFieldName", "default");
        Comparator<Product> cmp = "price".equals(field) ? Comparator.comparingDouble(st::price)
                : "saleNum".equals(field) ? Comparator.comparingInt(p -> p.sales) : null;
        if (cmp != null) list.sort("desc".equals(r.s("sortType")) ? cmp.reversed() : cmp);
        int pageNo = r.i("pageNo", 1), size = r.i("recsPerPage", r.i("pageSize", 20));
        List<Object> rows = new ArrayList<>(), finder = new ArrayList<>();
        for (Product p : list) {
            rows.add(item(p));
            finder.add(map("id", p.id, "commoNo", p.id, "commoName", p.name, "commoBrand", p.brand, "defaultPic", img(p),
                    "price", st.price(p), "markerPrice", p.marketPrice, "stock", String.valueOf(stock(p)), "saleNum", p.sales,
                    "outletId", s.id, "outletName", s.name, "tag", tag(p)));
        }
        Map<String, Object> m = pageOf("rows", rows, pageNo, size);
        Map<String, Object> pf = pageOf("rows", finder, pageNo, size);
        pf.put("page", pageNo);
        m.put("pageFinder", pf);
        m.put("productQuery", map("outletId", s.id, "sortField", field, "descOrder", "desc".equals(r.s("sortType")),
                "paginating", true, "pageNo", pageNo, "recsPerPage", size));
        return m;
    }

    Object outletClose(Req r) {
        if (!shop(r.s("outletId")).open) throw new Fail("该门店已关闭，暂不能使用");
        return map("outletId", r.s("outletId"));
    }

    // ---- product detail ----

    Object productDetail(Req r) {
        Product p = st.products.get(r.s("commoSkuNo", ""));
        if (p == null) throw new Fail("商品不存在或已下架");
        Shop s = st.shops.get(p.shop);
        JsonObject tag = tag(p);
        Map<String, Object> c = map("id", p.id, "commoSkuNo", p.id, "commoName", p.name, "commoAlias", p.name,
                "commoBrand", p.brand, "catNo", p.cat, "outletId", s.id, "organId", s.organId,
                "salePrice", st.price(p), "markerPrice", p.marketPrice, "activityPrice", st.price(p),
                "stock", String.valueOf(stock(p)), "saleNum", p.sales, "popularity", p.sales, "unit", p.unit,
                "commoWeight", p.weight, "defaultPic", img(p), "images", List.of(img(p), "product/" + p.id + "_2.png"),
                "commoStatus", 1, "commoPutawayLower", 1, "tag", tag,
                "description", "<h3>" + p.name + "</h3><p>" + (p.brand == null ? "" : p.brand) + " " + p.unit + "装，门店："
                        + s.name + "</p>",
                "showBuyState", stock(p) > 0 ? 2 : 1, "showBuyStateName", stock(p) > 0 ? "有货" : "无货");
        if (tag != null) c.put("promotionTag", map("words", p.adword != null && st.secKillItem(p) == null ? p.adword
                : tag.get("typeName").getAsString()));
        if (st.secKillItem(p) != null) {
            c.put("secKillInfo", map("timeRemain", remain(st.currentSlot().end), "timeRemainName", "距本场结束", "secKillState", "1"));
        }
        if (p.service != null) {
            c.put("serviceLength", p.service.get("length").getAsString());
            c.put("serviceArea", p.service.get("area").getAsString());
            c.put("serviceContent", p.service.get("content").getAsString());
            c.put("serviceTimeText", String.join(" ", st.d.serviceTimes));
        }
        List<String> notes = new ArrayList<>();
        if (p.limit > 0) notes.add("每人限购" + p.limit + "件");
        if (!"0".equals(s.sendPrice)) notes.add("满" + s.sendPrice + "元免配送费");
        if (!notes.isEmpty()) c.put("explanation", map("infoList", notes));
        Map<String, Object> info = outlet(s);
        info.put("isCollect", false);
        return map("commodity", c, "outletInfo", info);
    }

    // ---- used by the coupon answers ----

    /** Seller coupon schemes with a shop (open or not) within the radius of the point. */
    List<Store.Scheme> nearbySchemes(double lat, double lng) {
        List<Store.Scheme> list = new ArrayList<>();
        for (Store.Scheme sc : st.d.shopCoupons) {
            for (String id : sc.shops) {
                if (st.metres(st.shops.get(id), lat, lng) <= st.d.nearbyKm * 1000) {
                    list.add(sc);
                    break;
                }
            }
        }
        return list;
    }

    static String money(double v) {
        return text(v);
    }
}
