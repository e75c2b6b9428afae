/*
 * Groups the app's code tables as nested enums. Each constant pairs a wire value with a display
 * title or a list view type; the wire value is a string or int code, a floor style name or a sort
 * field. Most tables offer a static get that scans values() in declaration order and returns the
 * first constant whose key matches the argument. When nothing matches, some return null and others
 * return a fixed default constant, so callers must know which kind they use. Where setters exist,
 * they write into the shared enum constants, so a change is seen by every caller and by later get
 * lookups.
 */
package com.drabera.dj.libs.data.code;

import com.drabera.dj.libs.base.utils.lang3.StringUtils;

public class CodeMap {

    /**
     * Maps floor style names to list view types. The view types 0 to 3 follow declaration order,
     * so each equals the constant's ordinal.
     */
    public static enum NearbyLimitedProductStyle {

        Banner("banner", 0),
        Section("section", 1),
        Product("product", 2),
        Bottom("bottom", 3),
        ;
        int viewType;
        String floorStyle;

        NearbyLimitedProductStyle(String floorStyle, int viewType) {
            this.viewType = viewType;
            this.floorStyle = floorStyle;
        }

        public int getViewType() {

            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getFloorStyle() {
            return floorStyle;
        }

        public void setFloorStyle(String floorStyle) {
            this.floorStyle = floorStyle;
        }

        /**
         * Calls equals on each constant's own floorStyle, so a null or unknown argument matches
         * nothing and returns null. For example, get("product") returns Product, whose view type
         * is 2.
         */
        public static NearbyLimitedProductStyle get(String floorStyle) {
            NearbyLimitedProductStyle[] styles = NearbyLimitedProductStyle.values();
            for (NearbyLimitedProductStyle style : styles) {
                if (style.floorStyle.equals(floorStyle)) {
                    return style;
                }
            }
            return null;
        }
    }

    /**
     * Each sort option pairs a display title with the sort field name and direction. The price
     * pair and the distance pair differ only in direction, "desc" or "asc". There is no lookup
     * method here, so callers use the constants directly.
     */
    public enum SearchType {
        Default("综合", "default", ""),
        PriceDesc("价格降序", "price", "desc"),
        PriceAsc("价格升序", "price", "asc"),
        DistDesc("距离降序", "dist", "desc"),
        DistAsc("距离升序", "dist", "asc");

        private String title;
        private String sortFieldName;//排序字段名
        private String sortType;//排序方式

        private SearchType(String title, String sortFieldName, String sortType) {
            this.title = title;
            this.sortFieldName = sortFieldName;
            this.sortType = sortType;
        }

        public String getSortFieldName() {
            return sortFieldName;
        }

        public void setSortFieldName(String sortFieldName) {
            this.sortFieldName = sortFieldName;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Coupon kinds keyed by string codes "1" and "2", each with view type 0 or 1 for the list.
     */
    public enum CouponKind {
        Platform("1", "平台优惠券", 0),
        Seller("2", "商家优惠券", 1),

        ;

        private String code;
        private String title;
        private int viewType;

        public String getTitle() {
            return title;
        }

        public CouponKind setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCode() {
            return code;
        }

        public CouponKind setCode(String code) {
            this.code = code;
            return this;
        }

        public int getViewType() {
            return viewType;
        }

        public CouponKind setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        CouponKind(String code, String title, int viewType) {
            this.code = code;
            this.title = title;
            this.viewType = viewType;
        }

        /**
         * Unknown codes fall back to Platform instead of null, so get("3") returns Platform.
         * Because equals is called on the constant's code, get(null) also returns Platform.
         */
        public static CouponKind get(String code) {
            CouponKind[] couponKinds = CouponKind.values();
            for (CouponKind couponKind : couponKinds) {
                if (couponKind.getCode().equals(code)) {
                    return couponKind;
                }
            }
            return Platform;
        }
    }

    /**
     * Availability states with int codes 1 to 6, numbered in declaration order.
     */
    public enum ShowBuyState {
        OutOfStock(1, "无货"),
        InStock(2, "有货"),
        UnderShelf(3, "已下架"),
        BeginInAminute(4, "即将开始"),
        OutOfGauge(5, "超限"),
        SalesOver(6, "已抢光");
        private String title;
        private int code;

        public String getTitle() {
            return title;
        }

        public ShowBuyState setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getCode() {
            return code;
        }

        public ShowBuyState setCode(int code) {
            this.code = code;
            return this;
        }

        ShowBuyState(int code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Matches the int code with ==. A code outside 1 to 6, such as 0, returns null, so callers
         * must check the result before use.
         */
        public static ShowBuyState get(int code) {
            ShowBuyState[] countList = ShowBuyState.values();
            for (ShowBuyState item : countList) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Promotion labels keyed by string codes "0" to "3".
     */
    public enum PromotionTag {

        FreeMail("0", "包邮"),
        SecondKill("1", "秒杀"),
        LimitedBuy("2", "限购"),
        FullToReduce("3", "满减"),


        ;

        private String title;
        private String code;

        public String getTitle() {
            return title;
        }

        public PromotionTag setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCode() {
            return code;
        }

        public PromotionTag setCode(String code) {
            this.code = code;
            return this;
        }

        PromotionTag(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Returns null for an unmatched code, e.g. get("4"), and for a null argument, since equals
         * is called on each constant's code.
         */
        public static PromotionTag get(String code) {
            PromotionTag[] promotionTags = PromotionTag.values();
            for (PromotionTag item : promotionTags) {
                if (item.getCode().equals(code)) {
                    return item;
                }
            }
            return null;
        }

    }


    /**
     * SecodKillState codes run "1" to "3" in declaration order.
     */
    public enum SecodKillState {

        InProgressing("1", "进行中"),
        BeginInAminute("2", "即将开始"),
        Over("3", "已结束");

        private String title;
        private String code;

        public String getTitle() {
            return title;
        }

        public SecodKillState setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCode() {
            return code;
        }

        public SecodKillState setCode(String code) {
            this.code = code;
            return this;
        }

        SecodKillState(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Unlike most lookups here, compares through StringUtils.equals with the constant's code
         * first. When no code matches, it returns null.
         */
        public static SecodKillState get(String code) {
            SecodKillState[] values = SecodKillState.values();
            for (SecodKillState value : values) {
                if (StringUtils.equals(value.getCode(), code)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Unlike the other floor style tables, this one is looked up by view type, not by style name.
     */
    public enum Promotion {
        Banner("banner", 0),
        CommodityList("CommodityList", 1),
        ;
        int viewType;
        String floorStyle;

        Promotion(String floorStyle, int viewType) {
            this.viewType = viewType;
            this.floorStyle = floorStyle;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getFloorStyle() {
            return floorStyle;
        }

        public void setFloorStyle(String floorStyle) {
            this.floorStyle = floorStyle;
        }

        /**
         * Any view type other than 0 or 1 falls back to Banner, e.g. get(5) returns Banner.
         */
        public static Promotion get(int viewType) {
            Promotion[] styles = Promotion.values();
            for (Promotion style : styles) {
                if (style.getViewType() == viewType) {
                    return style;
                }
            }
            return Banner;
        }
    }

    //优惠券使用状态CodeMap
    public enum SchemeCanUsed {

        UseUp("使用完", "0"),
        UnUse("未使用", "1"),
        ;
        /**
         * Code "0" is UseUp and "1" is UnUse. The constructor takes the title before the code, the
         * reverse of most enums in this class.
         */
        private String code;
        private String title;

        private SchemeCanUsed(String title, String code) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns null for any code other than "0" or "1".
         */
        public static SchemeCanUsed get(String code) {
            SchemeCanUsed[] values = SchemeCanUsed.values();
            for (SchemeCanUsed value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return null;
        }
    }


    /**
     * Claim states with int codes 1 and 0. Like SchemeCanUsed, the constructor takes the title
     * first, then the code.
     */
    public enum FetchState {

        Receive("已领取", 1),
        UnReceive("未领取", 0),
        ;
        private int code;
        private String title;

        private FetchState(String title, int code) {
            this.code = code;
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only 0 and 1 match; every other value returns null.
         */
        public static FetchState get(int code) {
            FetchState[] values = FetchState.values();
            for (FetchState value : values) {
                if (value.getCode() == code) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Coupon states with int codes 0 to 2 in declaration order.
     */
    public enum CouponsState {

        NotUser(0, "未使用"),
        AlreadyUse(1, "已使用"),
        TimeOut(2, "已过期");

        private int code;
        private String title;

        private CouponsState(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public CouponsState setCode(int code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CouponsState setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns null for codes outside 0 to 2, e.g. get(3).
         */
        public static CouponsState get(int code) {
            CouponsState[] values = CouponsState.values();
            for (CouponsState value : values) {
                if (value.getCode() == code) {
                    return value;
                }
            }
            return null;
        }

    }

    /**
     * Service states keyed by string codes "0" to "3".
     */
    public enum ServiceState {
        Appointment("0", "待预约"),
        OverAppointment("1", "已预约"),
        OverService("2", "已服务"),
        Over("3", "已完成");

        private String code;
        private String title;

        private ServiceState(String code, String title) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public ServiceState setCode(String code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public ServiceState setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Falls back to Appointment, code "0", when nothing matches. So get(null) and get("9")
         * both yield the first state rather than null.
         */
        public static ServiceState get(String code) {
            ServiceState[] values = ServiceState.values();
            for (ServiceState value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return Appointment;
        }

    }

    /**
     * Maps floor style names to view types 0 to 13. The view types are numbered in declaration
     * order, so each equals the constant's ordinal. If two constants shared a style name, get
     * would only ever return the earlier one.
     */
    public enum FloorStyle {
        Section("section", 0),
        Banner("banner", 1),
        Channel("channel", 2),
        Promotion("promotion", 3),
        Recommend("recommend", 4),
        ChildChannel("childChannel", 5),
        NearShop("nearShop", 6),
        SecKill("secKill", 7),
        NearbyCoupon("nearbyCoupon", 8),
        S004("s004", 9),
        RecommendSection("recommendSection", 10),
        HomePageHint("homePageHint", 11),
        NoticeBanner("noticeBanner", 12),
        NoData("noData", 13),

        ;
        int viewType;
        String floorStyle;

        FloorStyle(String floorStyle, int viewType) {
            this.viewType = viewType;
            this.floorStyle = floorStyle;
        }

        public int getViewType() {

            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getFloorStyle() {
            return floorStyle;
        }

        public void setFloorStyle(String floorStyle) {
            this.floorStyle = floorStyle;
        }

        /**
         * Matches the exact style string, case included, so get("nearshop") does not find
         * NearShop. With no match it returns null.
         */
        public static FloorStyle get(String floorStyle) {
            FloorStyle[] styles = FloorStyle.values();
            for (FloorStyle style : styles) {
                if (style.floorStyle.equals(floorStyle)) {
                    return style;
                }
            }
            return null;
        }
    }

    /**
     * After-sale descriptions keyed by status "0" to "10". The code is not unique, since several
     * constants share "0" or "2", so only status identifies a constant.
     */
    public enum AppliDescribe {

        Refund("0", "申请退款", "0"),
        OverRefund("2", "退款成功", "1"),
        ReturnOfGoods("0", "申请退货", "2"),
        OverReturnOfGoods("2", "退货成功", "3"),
        RefundAndReturnOfGoods("0", "申请退货/退款", "4"),
        OverRefundAndReturnOfGoods("2", "退货/退款成功", "5"),
        AfterSale("2", "售后中", "6"),
        AlreadyAfterSale("2", "已售后", "7"),
        AfterSaleFail("2", "售后失败", "8"),
        Default("1", "", "9"),
        GoOnAfterSale("0", "继续申请售后", "10"),;
        private String title;
        private String code;
        private String status;//售后服务单状态

        private AppliDescribe(String code, String title, String status) {
            this.title = title;
            this.code = code;
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Compares status strings, not codes. For example, get("3") returns OverReturnOfGoods,
         * whose code is "2". The match is by string, so get("10") finds GoOnAfterSale. An
         * unmatched status returns Default, with code "1" and status "9".
         */
        public static AppliDescribe get(String status) {
            AppliDescribe[] values = AppliDescribe.values();
            for (AppliDescribe value : values) {
                if (value.getStatus().equals(status)) {
                    return value;
                }
            }
            return Default;
        }
    }

    /**
     * Codes are not in declaration order: "0", "5", "7", "1", "2", "3", "6", "4". So ordinal and
     * code differ; values()[1] is Picking with code "5". Look constants up through get, never by
     * position.
     */
    public enum DeliveryState {

        PickingGoods("0", "待拣货"),
        Picking("5", "拣货中"),
        PendingDelivery("7", "待发货"),
        InDelivery("1", "送货中"),
        ReceivedGoods("2", "已收货"),
        ToPickUp("3", "待取货"),
        WaitPickUp("6", "待自提"),
        HasToPickUp("4", "已取货"),
        ;
        private String code;
        private String title;

        private DeliveryState(String code, String title) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public DeliveryState setCode(String code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DeliveryState setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unmatched codes fall back to PickingGoods. For example, get("8") returns the code "0"
         * state, while get("5") returns Picking.
         */
        public static DeliveryState get(String code) {
            DeliveryState[] values = DeliveryState.values();
            for (DeliveryState value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return PickingGoods;
        }
    }

    /**
     * Audit states with codes "0" to "3". It shares codes "0" to "2" with AuditState, but gives
     * code "2" a different title and adds "3".
     */
    public enum AuditStateDescribe {
        PendingAudit("0", "等待审核 "),
        PassAudit("1", "审核通过"),
        RefuseAudit("2", "继续申请售后"),
        ReturnMonkey("3", "已退款");
        private String code;
        private String title;

        private AuditStateDescribe(String code, String title) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public AuditStateDescribe setCode(String code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public AuditStateDescribe setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unmatched or null codes, such as "4", return PendingAudit.
         */
        public static AuditStateDescribe get(String code) {
            AuditStateDescribe[] values = AuditStateDescribe.values();
            for (AuditStateDescribe value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return PendingAudit;
        }
    }


    /**
     * A three-state audit table. Its title for code "2" differs from the one in
     * AuditStateDescribe, so the two tables give different display text for the same code.
     */
    public enum AuditState {

        PendingAudit("0", "等待审核 "),
        PassAudit("1", "审核通过"),
        RefuseAudit("2", "售后失败");

        private String code;
        private String title;

        private AuditState(String code, String title) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public AuditState setCode(String code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public AuditState setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unmatched or null codes return PendingAudit, code "0".
         */
        public static AuditState get(String code) {
            AuditState[] values = AuditState.values();
            for (AuditState value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return PendingAudit;
        }
    }

    /**
     * Payment states "0" to "3". This table has no setters, so its codes and titles stay as
     * declared.
     */
    public enum PaymentState {
        NotPay("0", "未支付"),
        AlreadyPay("1", "已支付"),
        PartPay("2", "部分支付"),
        Refunded("3", "已退款"),
        ;
        private String title;
        private String code;


        private PaymentState(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Falls back to NotPay, so get("7") or get(null) report code "0" rather than null.
         */
        public static PaymentState get(String code) {
            PaymentState[] values = PaymentState.values();
            for (PaymentState value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return NotPay;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }


    /**
     * Order handling states keyed by "0" to "5" in declaration order.
     */
    public enum BasicState {
        NoHandle("0", "未处理"),
        Over("1", "已完成"),
        Canceled("2", "已取消"),
        AfterSale("3", "售后中"),
        Handling("4", "处理中"),
        AlreadAfterSale("5", "已售后"),
        ;
        private String title;
        private String code;

        private BasicState(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Unmatched codes return NoHandle, code "0".
         */
        public static BasicState get(String code) {
            BasicState[] values = BasicState.values();
            for (BasicState value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return NoHandle;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }


    /**
     * Two delivery methods: "0" for the seller and "1" for self pickup.
     */
    public enum ShippingWay {
        Seller("0", "商家配送"),
        SelfPick("1", "上门自提");
        private String title;
        private String code;

        private ShippingWay(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Because "0" matches Seller and unmatched codes also default to Seller, every code except
         * "1" returns Seller.
         */
        public static ShippingWay get(String code) {
            ShippingWay[] values = ShippingWay.values();
            for (ShippingWay value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return Seller;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }


    /**
     * Codes run downward in declaration order: "4", "3", "2".
     */
    public enum PayWay {
        Online("4", "在线支付"),
        StorePay("3", "到店支付"),
        AfterPay("2", "货到付款");
        private String title;
        private String code;

        private PayWay(String code, String title) {
            this.title = title;
            this.code = code;
        }

        /**
         * Any code other than "3" or "2" returns Online. That covers "4" itself and unmatched
         * codes such as "1".
         */
        public static PayWay get(String code) {
            PayWay[] values = PayWay.values();
            for (PayWay value : values) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            return Online;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }


}
