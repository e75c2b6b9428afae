/*
 * Stand-in of the shop server: the trade answers (cart, settlement, coupons in checkout, orders,
 * after-sale, pay info), computed from Store and the signed-in user.
 */
package server;

import static server.Store.map;
import static server.Store.round;
import static server.Store.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ShopServer.Fail;
import server.ShopServer.Req;
import server.Store.Line;
import server.Store.Order;
import server.Store.OrderLine;
import server.Store.Product;
import server.Store.Settle;
import server.Store.Shop;
import server.Store.User;
import server.Store.UserCoupon;

/**
 * Serves the shop's trade requests from in-memory Store data, keyed to the signed-in user: cart
 * lines count toward a settlement only when checked, in stock and within the per-person limit.
 * settlement stores a Settle on the user, which shippingFee and useCoupon then change. submit
 * works with or without that Settle: it builds an Order, takes the quantities out of stock, marks
 * any coupon used, and clears the bought lines and the Settle. totals gives the goods sum, full
 * reduction, coupon and delivery fee, with the fee waived once goods reach sendPrice. Orders
 * become paid, delivered or audited only through paid, delivered and audited.
 */
final class Trade {

    private final Store st;
    private final Catalog cat;

    Trade(Store st, Catalog cat) {
        this.st = st;
        this.cat = cat;
    }

    // ---- cart ----

    /** "2" can be bought; "1" out of stock, "5" over the per-person limit. */
    private String buyState(Line l) {
        Product p = st.products.get(l.prodNo);
        return cat.stock(p) <= 0 ? "1" : p.limit > 0 && l.qty > p.limit ? "5" : "2";
    }

    private static final Map<String, String> BUY_STATE_NAMES = Map.of("1", "无货", "2", "有货", "5", "超限");

    /** The lines of one shop in the cart. */
    private List<Line> lines(User u, String shopId) {
        List<Line> list = new ArrayList<>();
        for (Line l : u.cart) {
            if (st.products.get(l.prodNo).shop.equals(shopId)) list.add(l);
        }
        return list;
    }

    /** Checked lines of a shop that can be bought. */
    private List<Line> payable(User u, String shopId) {
        List<Line> list = new ArrayList<>();
        for (Line l : lines(u, shopId)) {
            if (l.checked && "2".equals(buyState(l))) list.add(l);
        }
        return list;
    }

    private double amount(List<Line> lines) {
        double sum = 0;
        for (Line l : lines) sum += st.price(st.products.get(l.prodNo)) * l.qty;
        return round(sum);
    }

    /** CartItemWrapper of one shop (also AddCartResult's shape). */
    private Map<String, Object> cartOf(User u, Shop s) {
        List<Object> items = new ArrayList<>();
        int qty = 0;
        double weight = 0;
        for (Line l : lines(u, s.id)) {
            Product p = st.products.get(l.prodNo);
            String state = buyState(l);
            qty += l.qty;
            weight += Store.num(p.weight) * l.qty;
            items.add(map("prodNo", p.id, "prodName", p.name, "picUrl", Catalog.img(p), "brand", p.brand, "category", p.cat,
                    "outletId", s.id, "organId", s.organId, "quantity", l.qty, "buyState", l.checked,
                    "currentPrice", st.price(p), "originalPrice", p.price, "markerPrice", p.marketPrice,
                    "promotionPrice", st.price(p), "saleTotalPrice", round(st.price(p) * l.qty), "stockNum", cat.stock(p),
                    "weight", Store.num(p.weight), "isPutaway", 1, "commoType", 1, "itemType", 1,
                    "showBuyState", state, "showBuyStateName", BUY_STATE_NAMES.get(state),
                    "promotionTip", p.limit > 0 ? "每人限购" + p.limit + "件" : p.adword, "tag", cat.tag(p)));
        }
        double total = amount(payable(u, s.id));
        double[] fr = Store.fullReduce(s);
        double discount = fr != null && total >= fr[0] ? fr[1] : 0;
        Map<String, Object> m = map("outletId", s.id, "organId", s.organId, "outletInfo", cat.outlet(s),
                "priceTotal", total, "priceTotalApp", text(total), "discountTotal", discount,
                "paymentFee", round(total - discount), "prodQuantity", qty, "prodQuantityApp", qty,
                "weightTotal", round(weight), "volumeTotal", 0, "cashBackTotal", 0, "hasDelivery", !s.lifeService,
                "cartItems", items);
        return m;
    }

    private List<Object> cart(User u) {
        List<Object> list = new ArrayList<>();
        for (Shop s : st.shops.values()) {
            if (!lines(u, s.id).isEmpty()) list.add(cartOf(u, s));
        }
        return list;
    }

    private Product product(String id) {
        Product p = id == null ? null : st.products.get(id);
        if (p == null) throw new Fail("商品不存在或已下架");
        return p;
    }

    private Line line(User u, String prodNo) {
        for (Line l : u.cart) {
            if (l.prodNo.equals(prodNo)) return l;
        }
        return null;
    }

    private void checkQty(Product p, int qty) {
        if (qty > cat.stock(p)) throw new Fail(cat.stock(p) <= 0 ? "商品已售罄" : "库存不足，最多可买" + cat.stock(p) + "件");
        if (p.limit > 0 && qty > p.limit) throw new Fail("该商品每人限购" + p.limit + "件");
    }

    Object addCart(Req r) {
        User u = r.user();
        Product p = product(r.s("proNo"));
        if (!st.shops.get(p.shop).open) throw new Fail("该门店已关闭，暂不能购买");
        int num = r.i("num", 1);
        Line l = line(u, p.id);
        checkQty(p, (l == null ? 0 : l.qty) + num);
        if (l == null) {
            l = new Line();
            l.prodNo = p.id;
            u.cart.add(l);
        }
        l.qty += num;
        l.checked = true;
        return cartOf(u, st.shops.get(p.shop));
    }

    Object cartList(Req r) {
        return cart(r.user());
    }

    Object updateNum(Req r) {
        User u = r.user();
        Product p = product(r.s("proNo"));
        Line l = line(u, p.id);
        if (l == null) throw new Fail("购物车中没有该商品");
        int num = r.i("num", 0);
        if (num < 1) throw new Fail("商品数量不能小于1");
        checkQty(p, num);
        l.qty = num;
        return cart(u);
    }

    Object delete(Req r) {
        User u = r.user();
        List<String> nos = new ArrayList<>();
        if (r.s("prod") != null) nos.add(r.s("prod"));
        if (r.s("prods") != null) nos.addAll(Arrays.asList(r.s("prods").split(",")));
        if (nos.isEmpty()) throw new Fail("请选择要删除的商品");
        u.cart.removeIf(l -> nos.contains(l.prodNo));
        return map("count", u.cart.size());
    }

    Object check(Req r) {
        User u = r.user();
        Shop s = cat.shop(r.s("outlet"));
        List<String> nos = Arrays.asList(r.s("prodNos", "").split(","));
        for (Line l : lines(u, s.id)) l.checked = nos.contains(l.prodNo);
        return map("outletId", s.id, "priceTotal", amount(payable(u, s.id)));
    }

    // ---- settlement ----

    /** Totals of a settlement: {goods, discount, coupon, delivery fee, delivery discount, to pay}. */
    private double[] totals(User u, Settle se) {
        Shop s = st.shops.get(se.shopId);
        double goods = amount(payable(u, se.shopId));
        double[] fr = Store.fullReduce(s);
        double discount = fr != null && goods >= fr[0] ? fr[1] : 0;
        double coupon = se.coupon != null && usable(se.coupon, goods, se.shopId) ? se.coupon.scheme.faceValue : 0;
        double fee = s.lifeService || !"0".equals(se.deliveryType) ? 0 : Store.num(s.postagePrice);
        double feeOff = goods >= Store.num(s.sendPrice) ? fee : 0;
        return new double[]{goods, discount, coupon, fee, feeOff, round(Math.max(0, goods - discount - coupon + fee - feeOff))};
    }

    boolean usable(UserCoupon c, double amount, String shopId) {
        return Store.state(c) == 0 && amount >= c.scheme.lowestConsume
                && (!c.scheme.seller || (shopId != null && c.scheme.shops.contains(shopId)));
    }

    List<UserCoupon> usableCoupons(User u, double amount) {
        String shopId = u.settle == null ? null : u.settle.shopId;
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon c : u.coupons) {
            if (usable(c, amount, shopId)) list.add(c);
        }
        return list;
    }

    private Map<String, Object> settleInfo(User u) {
        Settle se = u.settle;
        Shop s = st.shops.get(se.shopId);
        double[] t = totals(u, se);
        List<Object> items = new ArrayList<>();
        double weight = 0;
        for (Line l : payable(u, s.id)) {
            Product p = st.products.get(l.prodNo);
            weight += Store.num(p.weight) * l.qty;
            items.add(map("prodNo", p.id, "commodityNo", p.id, "prodName", p.name, "prodPic", Catalog.img(p),
                    "picUrl", Catalog.img(p), "brand", p.brand, "category", p.cat, "quantity", l.qty, "price", st.price(p),
                    "showPrice", st.price(p), "oriPrice", p.marketPrice, "promotionPrice", st.price(p),
                    "weight", Store.num(p.weight), "itemType", 1, "tag", cat.tag(p)));
        }
        Map<String, Object> m = map("orderNo", se.orderNo, "buyerNo", u.id, "buyerPhone", u.mobile,
                "outletId", s.id, "organId", s.organId, "priceTotal", t[0], "discountTotal", t[1],
                "deliveryFeeTotal", t[3], "discountDeliveryFeeTotal", t[4], "feeTotal", t[5], "disccountAmount", t[2],
                "hasDelivery", !s.lifeService, "weightTotal", round(weight), "deliveryType", se.deliveryType,
                "settleState", "0", "orderItems", items, "outletInfo", cat.outlet(s),
                "supportPayType", map("title", "支付方式", "data", payTypes(s)));
        if (t[0] < Store.num(s.sendPrice) && !s.lifeService) {
            m.put("tipInfo", "再买" + text(round(Store.num(s.sendPrice) - t[0])) + "元免配送费");
        }
        if (se.coupon != null) {
            m.put("orderCoupons", List.of(map("couponNo", se.coupon.couponsNo, "couponName", se.coupon.scheme.name,
                    "faceValue", se.coupon.scheme.faceValue, "couponValue", t[2], "schemeNo", se.coupon.scheme.schemeNo,
                    "couponsType", "dc")));
        }
        boolean any = !usableCoupons(u, t[0]).isEmpty();
        m.put("couponTip", map("useCoupon", any || se.coupon != null, "useCouponTip", any ? null : "暂无可用优惠券"));
        if (s.lifeService) {
            m.put("supportServiceTime", map("title", "服务时间", "data", serviceDays()));
        } else {
            List<Object> types = new ArrayList<>();
            for (Store.Option o : st.d.deliveryTypes) {
                types.add(map("deliverType", o.type, "deliverText", o.text, "usePayType", o.payTypes));
            }
            m.put("supportDeliverType", map("title", "配送方式", "data", types));
        }
        return m;
    }

    private List<Object> payTypes(Shop s) {
        List<Object> list = new ArrayList<>();
        for (Store.Option o : st.d.payTypes) {
            if (!s.lifeService || "4".equals(o.type)) list.add(map("payType", o.type, "payText", o.text));
        }
        return list;
    }

    /** The next three days with the service time slots. */
    private List<Object> serviceDays() {
        List<Object> days = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        for (int k = 1; k <= 3; k++) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            List<Object> slots = new ArrayList<>();
            for (String t : st.d.serviceTimes) slots.add(map("serviceTimeText", t));
            days.add(map("serviceDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()),
                    "serviceDateText", new java.text.SimpleDateFormat("MM月dd日").format(c.getTime()), "serviceTimeItem", slots));
        }
        return days;
    }

    Object settlement(Req r) {
        User u = r.user();
        Shop s = cat.shop(r.s("outlet", r.s("outletId")));
        if (payable(u, s.id).isEmpty()) throw new Fail("请选择要结算的商品");
        Settle se = new Settle();
        se.orderNo = "JS" + (100000 + st.next());
        se.shopId = s.id;
        se.deliveryType = s.lifeService ? null : "0";
        u.settle = se;
        return settleInfo(u);
    }

    private Settle settle(User u) {
        if (u.settle == null) throw new Fail("结算信息已失效，请重新结算");
        return u.settle;
    }

    Object shippingFee(Req r) {
        User u = r.user();
        Settle se = settle(u);
        if (r.s("orderNo") != null && !r.s("orderNo").equals(se.orderNo)) throw new Fail("结算信息已失效，请重新结算");
        String type = r.s("deliveryType", "0");
        boolean known = false;
        for (Store.Option o : st.d.deliveryTypes) known |= o.type.equals(type);
        if (!known) throw new Fail("不支持的配送方式");
        se.deliveryType = type;
        return settleInfo(u);
    }

    private UserCoupon coupon(User u, String no) {
        for (UserCoupon c : u.coupons) {
            if (c.couponsNo.equals(no)) return c;
        }
        throw new Fail("优惠券不存在");
    }

    Object useCoupon(Req r) {
        User u = r.user();
        Settle se = settle(u);
        UserCoupon c = coupon(u, r.s("couponNo"));
        double goods = amount(payable(u, se.shopId));
        if (!usable(c, goods, se.shopId)) throw new Fail("该优惠券不满足使用条件");
        se.coupon = c;
        double[] t = totals(u, se);
        return map("couponNo", c.couponsNo, "couponName", c.scheme.name, "couponType", c.scheme.seller ? "2" : "1",
                "orderNo", se.orderNo, "falg", true, "couponValue", t[2], "feeTotal", t[5], "deliveryFee", t[3],
                "deliveryFeeTotal", t[3], "discountDeliveryFeeTotal", t[4]);
    }

    Object cancelCoupon(Req r) {
        User u = r.user();
        if (u.settle != null && u.settle.coupon != null && u.settle.coupon.couponsNo.equals(r.s("couponNo"))) {
            u.settle.coupon = null;
        }
        return map();
    }

    // ---- orders ----

    Object submit(Req r) {
        User u = r.user();
        Shop s = cat.shop(r.s("outletId"));
        if (!s.open) throw new Fail("该门店已关闭，暂不能下单");
        List<Line> lines = payable(u, s.id);
        if (lines.isEmpty()) throw new Fail("请选择要结算的商品");
        Settle se = u.settle != null && s.id.equals(u.settle.shopId) ? u.settle : new Settle();
        se.shopId = s.id;
        se.deliveryType = s.lifeService ? null : r.s("deliveryType", "0");
        if (r.s("couponNo") != null) {
            UserCoupon c = coupon(u, r.s("couponNo"));
            if (!usable(c, amount(lines), s.id)) throw new Fail("该优惠券不满足使用条件");
            se.coupon = c;
        } else {
            se.coupon = null;
        }
        if (s.lifeService && r.s("serviceTimeText") == null) throw new Fail("服务时间不能为空");
        String pay = r.s("paymentType", "4");
        for (Line l : lines) checkQty(st.products.get(l.prodNo), l.qty);
        double[] t = totals(u, se);
        Order o = new Order();
        o.orderNo = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + (1000 + st.next());
        o.userId = u.id;
        o.shopId = s.id;
        o.deliveryType = se.deliveryType;
        o.paymentType = pay;
        o.createTime = Store.now();
        o.buyerMessage = r.s("buyerMessage");
        o.priceTotal = t[0];
        o.discountTotal = t[1];
        o.couponsFee = t[2];
        o.deliveryFee = t[3];
        o.discountDeliveryFee = t[4];
        o.feeTotal = t[5];
        if (s.lifeService) {
            o.serviceState = "1";
            o.serviceTime = r.s("serviceTimeText").replace("\b", " ");
        }
        if (se.coupon != null) {
            se.coupon.used = true;
            o.couponNo = se.coupon.couponsNo;
        }
        Store.Address a = new Store.Address();
        a.addressNo = r.s("addressNo");
        a.realName = r.s("contactName");
        a.cellphone = r.s("cellphone");
        a.address = r.s("address");
        a.province = r.s("province");
        a.city = r.s("city");
        a.district = r.s("district");
        a.lat = r.s("lat");
        a.lng = r.s("lng");
        o.address = a;
        for (Line l : lines) {
            Product p = st.products.get(l.prodNo);
            OrderLine ol = new OrderLine();
            ol.prodNo = p.id;
            ol.name = p.name;
            ol.pic = Catalog.img(p);
            ol.price = st.price(p);
            ol.marketPrice = p.marketPrice;
            ol.qty = l.qty;
            ol.weight = p.weight;
            ol.brand = p.brand;
            ol.cat = p.cat;
            ol.tag = cat.tag(p);
            o.lines.add(ol);
            p.stock -= l.qty;
            p.sales += l.qty;
            Store.SlotItem si = st.secKillItem(p);
            if (si != null) si.stock = Math.max(0, si.stock - l.qty);
        }
        u.cart.removeAll(lines);
        u.settle = null;
        st.orders.add(0, o);
        return detail(o);
    }

    private Order order(User u, String no) {
        for (Order o : st.orders) {
            if (o.orderNo.equals(no) && o.userId.equals(u.id)) return o;
        }
        throw new Fail("订单不存在");
    }

    /** OrderDetail / OrderItem of an order (one shape, the union of their fields). */
    Map<String, Object> detail(Order o) {
        Shop s = st.shops.get(o.shopId);
        List<Object> items = new ArrayList<>();
        for (OrderLine l : o.lines) items.add(orderLine(o, l));
        List<Object> reasons = new ArrayList<>();
        for (Store.Reason x : st.d.afterSaleReasons) reasons.add(map("reasonCode", x.code, "reasonText", x.text));
        Map<String, Object> m = new LinkedHashMap<>(map("orderNo", o.orderNo, "createTime", o.createTime,
                "outletId", s.id, "outletName", s.name, "organId", s.organId, "outletTelephone", s.telephone,
                "priceTotal", text(o.priceTotal), "discountTotal", text(o.discountTotal), "couponsFee", text(o.couponsFee),
                "deliveryFeeTotal", text(o.deliveryFee), "discountDeliveryFeeTotal", text(o.discountDeliveryFee),
                "feeTotal", text(o.feeTotal), "deliveryType", o.deliveryType, "paymentType", o.paymentType,
                "paymentState", o.paymentState, "basicState", o.basicState, "deliveryState", o.deliveryState,
                "serviceState", o.serviceState, "serviceAppointmentTime", o.serviceTime, "buyerMessage", o.buyerMessage,
                "auditState", o.auditState, "appliDescribe", appliDescribe(o),
                "payRemark", "4".equals(o.paymentType) ? "请尽快完成支付" : "2".equals(o.paymentType) ? "货到付款" : "到店支付",
                "orderAddress", map("addressNo", o.address.addressNo, "buyerNo", o.userId, "realName", o.address.realName,
                        "cellphone", o.address.cellphone, "address", o.address.address, "province", o.address.province,
                        "city", o.address.city, "district", o.address.district),
                "outletInfo", cat.outlet(s), "afterSaleReason", reasons, "orderItems", items));
        return m;
    }

    private static Map<String, Object> orderLine(Order o, OrderLine l) {
        return map("orderNo", o.orderNo, "prodNo", l.prodNo, "commodityNo", l.prodNo, "prodName", l.name, "prodPic", l.pic,
                "price", text(l.price), "showPrice", text(l.price), "finalPrice", text(round(l.price * l.qty)),
                "quantity", String.valueOf(l.qty), "weight", l.weight, "brand", l.brand, "lowLevelCode", l.cat,
                "discountFee", "0", "itemType", 1, "tag", l.tag);
    }

    /** After-sale status (CodeMap.AppliDescribe): "0" may apply, "6" under way, "9" nothing to show. */
    private static String appliDescribe(Order o) {
        if (o.afterSale != null) return "6";
        boolean paid = "1".equals(o.paymentState);
        return paid && !"2".equals(o.basicState) && !"3".equals(o.basicState) ? "0" : "9";
    }

    Object orderList(Req r) {
        User u = r.user();
        boolean done = "1".equals(r.s("orderState"));
        List<Object> rows = new ArrayList<>();
        for (Order o : st.orders) {
            boolean over = "1".equals(o.basicState) || "2".equals(o.basicState) || "5".equals(o.basicState);
            if (o.userId.equals(u.id) && over == done) rows.add(detail(o));
        }
        int page = r.i("page", 1), size = r.i("size", 10);
        return map("rows", Store.page(rows, page, size), "total", rows.size(), "page", String.valueOf(page),
                "pageNo", String.valueOf(page), "pageSize", String.valueOf(size),
                "hasNext", String.valueOf(Store.hasNext(rows, page, size)), "hasPrevious", String.valueOf(page > 1));
    }

    Object orderDetail(Req r) {
        return detail(order(r.user(), r.s("orderNo")));
    }

    Object cancel(Req r) {
        Order o = order(r.user(), r.s("orderNo"));
        if (!"0".equals(o.basicState)) throw new Fail("订单当前状态不能取消");
        if ("1".equals(o.paymentState)) throw new Fail("订单已支付，请申请退款");
        o.basicState = "2";
        for (OrderLine l : o.lines) {
            Product p = st.products.get(l.prodNo);
            p.stock += l.qty;
            p.sales -= l.qty;
        }
        for (UserCoupon c : r.user().coupons) {
            if (c.couponsNo.equals(o.couponNo)) c.used = false;
        }
        return map();
    }

    Object confirmReceipt(Req r) {
        Order o = order(r.user(), r.s("orderNo"));
        if (!"0".equals(o.basicState) && !"4".equals(o.basicState)) throw new Fail("订单当前状态不能确认收货");
        if ("4".equals(o.paymentType) && !"1".equals(o.paymentState)) throw new Fail("订单未支付");
        o.deliveryState = "1".equals(o.deliveryType) ? "4" : "2";
        o.basicState = "1";
        if (!"4".equals(o.paymentType)) o.paymentState = "1";
        return map();
    }

    Object finishService(Req r) {
        Order o = order(r.user(), r.s("orderNo"));
        if (!"1".equals(o.serviceState) && !"2".equals(o.serviceState)) throw new Fail("该订单不是待完成的服务");
        o.serviceState = "3";
        o.basicState = "1";
        return map();
    }

    // ---- after-sale ----

    Object applyRefund(Req r) {
        Order o = order(r.user(), r.s("orderNo"));
        if (!"0".equals(appliDescribe(o))) throw new Fail("该订单不能申请售后");
        Store.AfterSale a = new Store.AfterSale();
        a.aftersaleNo = "AS" + (100000 + st.next());
        a.refundType = r.s("refundType", "2");
        a.problemType = r.s("problemType");
        for (Store.Reason x : st.d.afterSaleReasons) {
            if (x.code.equals(a.problemType)) a.problemName = x.text;
        }
        if (a.problemName == null) throw new Fail("请选择退款原因");
        a.problemDescribe = r.s("problemDescribe");
        a.applyTime = Store.now();
        List<String> nos = new ArrayList<>();
        if (r.data.has("aftersaleCommodities")) {
            r.data.getAsJsonArray("aftersaleCommodities").forEach(e -> nos.add(e.getAsJsonObject().get("prodNo").getAsString()));
        }
        double sum = 0;
        for (OrderLine l : o.lines) {
            if (nos.isEmpty() || nos.contains(l.prodNo)) {
                a.lines.add(l);
                sum += l.price * l.qty;
            }
        }
        boolean all = a.lines.size() == o.lines.size();
        a.refundAmount = round(Math.min(o.feeTotal, all ? o.feeTotal : sum));
        o.afterSale = a;
        o.basicState = "3";
        o.auditState = "0";
        return map();
    }

    Object refundList(Req r) {
        User u = r.user();
        boolean done = "2".equals(r.s("operateType"));
        List<Object> rows = new ArrayList<>();
        for (Order o : st.orders) {
            Store.AfterSale a = o.afterSale;
            if (a == null || !o.userId.equals(u.id) || "0".equals(a.auditState) == done) continue;
            Shop s = st.shops.get(o.shopId);
            List<Object> items = new ArrayList<>();
            for (OrderLine l : a.lines) {
                items.add(map("prodNo", l.prodNo, "prodName", l.name, "picPath", l.pic, "price", l.price, "quantity", l.qty,
                        "buyQuantity", l.qty, "refundAmount", round(l.price * l.qty), "itemType", 1));
            }
            rows.add(map("aftersaleNo", a.aftersaleNo, "orderNo", o.orderNo, "refundType", a.refundType,
                    "problemType", a.problemType, "problemName", a.problemName, "problemDescribe", a.problemDescribe,
                    "appliDescribe", appliDescribe(o), "refundAmount", a.refundAmount, "aftersaleState", a.aftersaleState,
                    "aftersaleType", a.refundType, "auditState", a.auditState, "applyTime", a.applyTime,
                    "outletId", s.id, "organId", s.organId, "outletName", s.name, "outletAddrss", s.address,
                    "outletMobilePhone", s.mobilePhone, "outletTelephone", s.telephone,
                    "deliveryFeeTotal", o.deliveryFee, "discountDeliveryFeeTotal", o.discountDeliveryFee,
                    "couponsFee", o.couponsFee, "aftersaleCommodities", items));
        }
        int page = r.i("page", 1), size = r.i("size", 10);
        return map("dataList", Store.page(rows, page, size), "totalCount", rows.size(), "currentPage", page,
                "pageSize", size, "totalPage", (rows.size() + size - 1) / size);
    }

    // ---- pay info (billing: the order stays unpaid until the payment platform notifies, see ShopServer.payNotify) ----

    private Order payable(Req r) {
        Order o = order(r.user(), r.s("orderNo"));
        if ("1".equals(o.paymentState)) throw new Fail("订单已支付");
        if ("2".equals(o.basicState)) throw new Fail("订单已取消");
        return o;
    }

    Object aliPay(Req r) {
        Order o = payable(r);
        return map("orderInfo", "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"" + o.orderNo
                + "\"&subject=\"" + st.shops.get(o.shopId).name + "\"&body=\"订单" + o.orderNo + "\"&total_fee=\""
                + String.format("%.2f", o.feeTotal) + "\"&notify_url=\"" + r.base() + "/mall/mobpay/notify.ihtml\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&sign_type=\"RSA\"&sign=\"stand-in\"");
    }

    Object weChatPay(Req r) {
        Order o = payable(r);
        long ts = System.currentTimeMillis() / 1000;
        return map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + ts + o.orderNo,
                "packageValue", "Sign=WXPay", "noncestr", Long.toHexString(o.orderNo.hashCode() ^ ts),
                "timestamp", String.valueOf(ts), "sign", "stand-in", "orderNo", o.orderNo,
                "totalFee", String.valueOf(Math.round(o.feeTotal * 100)));
    }

    /** The payment platform's notification that an order was paid (only test code sends it). */
    boolean paid(String orderNo) {
        for (Order o : st.orders) {
            if (o.orderNo.equals(orderNo) && "0".equals(o.paymentState) && !"2".equals(o.basicState)) {
                o.paymentState = "1";
                return true;
            }
        }
        return false;
    }

    /** The shop delivered a paid order (test code only, see ShopServer.delivered). */
    boolean delivered(String orderNo) {
        for (Order o : st.orders) {
            if (o.orderNo.equals(orderNo) && "1".equals(o.paymentState) && "0".equals(o.basicState) && "0".equals(o.deliveryType)) {
                o.basicState = "4";
                o.deliveryState = "2";
                return true;
            }
        }
        return false;
    }

    /** The shop audited an after-sale application (test code only, see ShopServer.audit). */
    boolean audited(String orderNo, String auditState) {
        for (Order o : st.orders) {
            if (o.orderNo.equals(orderNo) && o.afterSale != null && "0".equals(o.afterSale.auditState)) {
                o.afterSale.auditState = auditState;
                o.auditState = auditState;
                return true;
            }
        }
        return false;
    }
}
