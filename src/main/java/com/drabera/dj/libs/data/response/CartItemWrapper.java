/*
 * Holds a cart section with one outletId and one OutletInfoModel: CartItemWrapper carries
 * section-level totals and identifiers, OutletInfoModel carries the outlet's contact and location
 * values, and CartItemsModel describes each line in the cartItems list. All three types are plain
 * holders whose accessors only store and return fields. No total is computed from the item list,
 * and no code keeps the organId and outletId copies on the wrapper, the outlet and each item in
 * step. Until a setter runs, numbers read as zero, booleans as false and references, including the
 * item list, as null.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

/**
 * Totals sit beside cartItems rather than being derived from it. After a caller edits an item's
 * quantity or price, it must also set prodQuantity, priceTotal and the other totals itself, or the
 * totals and the items will disagree.
 */
public class CartItemWrapper {

    /**
     * Unlike discountTotal, priceTotal and paymentFee, which are doubles, this total is an int, so
     * a caller holding a fractional amount has to convert it before calling setCashBackTotal.
     */
    private int cashBackTotal;
    private double discountTotal;
    private boolean hasDelivery;
    private String organId;
    private String outletId;
    /**
     * May stay null, since only setOutletInfo assigns it and getOutletInfo returns it unchanged,
     * so callers reading outlet fields must check for null first.
     */
    private OutletInfoModel outletInfo;
    private double paymentFee;
    private double priceTotal;
    /**
     * Independent of priceTotal: setPriceTotal does not touch this String and setPriceTotalApp
     * does not touch the double, so both must be set when the total changes.
     */
    private String priceTotalApp;
    private int prodQuantity;
    /**
     * Kept apart from prodQuantity in the same way; neither setter updates the other count, so
     * they can hold different numbers.
     */
    private int prodQuantityApp;
    /**
     * volumeTotal is an int while weightTotal is a double; nothing here sums them from the items'
     * weight values.
     */
    private int volumeTotal;
    private double weightTotal;
    /**
     * setCartItems keeps the passed list itself and getCartItems returns that same reference, so
     * adding to or removing from the returned list changes this wrapper's contents directly.
     */
    private List<CartItemsModel> cartItems;

    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setOutletInfo(OutletInfoModel outletInfo) {
        this.outletInfo = outletInfo;
    }

    public void setPaymentFee(double paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setPriceTotalApp(String priceTotalApp) {
        this.priceTotalApp = priceTotalApp;
    }

    public void setProdQuantity(int prodQuantity) {
        this.prodQuantity = prodQuantity;
    }

    public void setProdQuantityApp(int prodQuantityApp) {
        this.prodQuantityApp = prodQuantityApp;
    }

    public void setVolumeTotal(int volumeTotal) {
        this.volumeTotal = volumeTotal;
    }

    public void setWeightTotal(double weightTotal) {
        this.weightTotal = weightTotal;
    }

    public void setCartItems(List<CartItemsModel> cartItems) {
        this.cartItems = cartItems;
    }

    public int getCashBackTotal() {
        return cashBackTotal;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    /**
     * Named from the field hasDelivery with the boolean is prefix added, giving isHasDelivery; it
     * returns false until setHasDelivery(true) is called.
     */
    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public String getOrganId() {
        return organId;
    }

    public String getOutletId() {
        return outletId;
    }

    public OutletInfoModel getOutletInfo() {
        return outletInfo;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public String getPriceTotalApp() {
        return priceTotalApp;
    }

    public int getProdQuantity() {
        return prodQuantity;
    }

    public int getProdQuantityApp() {
        return prodQuantityApp;
    }

    public int getVolumeTotal() {
        return volumeTotal;
    }

    public double getWeightTotal() {
        return weightTotal;
    }

    public List<CartItemsModel> getCartItems() {
        return cartItems;
    }

    /**
     * Static nested, so it can be created and filled without a CartItemWrapper instance; only
     * setOutletInfo on the wrapper attaches it. Its organId and outletId are separate fields from
     * the wrapper's fields of the same names.
     */
    public static class OutletInfoModel {

        private String aliasName;
        private String area;
        private String city;
        private String contacts;
        /**
         * createTime and updateTime are stored as longs exactly as received; nothing here converts
         * or compares them, and both read 0 until set.
         */
        private long createTime;
        private String createUser;
        private String description;
        private String fullAddress;
        private String id;
        /**
         * The setter and getter are setIsCollect and isIsCollect, built from the field name as
         * written, prefix included.
         */
        private boolean isCollect;
        /**
         * Coordinates are kept as Strings and never parsed here; converting them with
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String latitude;
        private String longitude;
        private String mobilePhone;
        private String organId;
        private String outletId;
        private int outletLoginStatus;
        private String outletName;
        /**
         * postagePrice and sendPrice are Strings, unlike the double fees on the wrapper, so any
         * arithmetic on them needs parsing first.
         */
        private String postagePrice;
        private String province;
        private String sendPrice;
        private String telephone;
        private long updateTime;
        private String updateUser;
        private String url;
        private String weixinCustomer;
        private String weixinNo;

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setOutletLoginStatus(int outletLoginStatus) {
            this.outletLoginStatus = outletLoginStatus;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setPostagePrice(String postagePrice) {
            this.postagePrice = postagePrice;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeixinCustomer(String weixinCustomer) {
            this.weixinCustomer = weixinCustomer;
        }

        public void setWeixinNo(String weixinNo) {
            this.weixinNo = weixinNo;
        }

        public String getAliasName() {
            return aliasName;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getContacts() {
            return contacts;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getDescription() {
            return description;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getId() {
            return id;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOrganId() {
            return organId;
        }

        public String getOutletId() {
            return outletId;
        }

        public int getOutletLoginStatus() {
            return outletLoginStatus;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getPostagePrice() {
            return postagePrice;
        }

        public String getProvince() {
            return province;
        }

        public String getSendPrice() {
            return sendPrice;
        }

        public String getTelephone() {
            return telephone;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUrl() {
            return url;
        }

        public String getWeixinCustomer() {
            return weixinCustomer;
        }

        public String getWeixinNo() {
            return weixinNo;
        }
    }

    /**
     * One cart line. For disCountTotalFee, discountFee, markerPrice and score there are two
     * setters each: an int overload that returns nothing and a double overload that returns this.
     * Java picks the int overload for an int argument, so setDiscountFee(5) stores 5.0 but cannot
     * be chained, while setDiscountFee(5.0) returns the item. Both overloads write the same double
     * field.
     */
    public static class CartItemsModel {

        private String brand;
        /**
         * The boolean buyState is separate from the String pair showBuyState and showBuyStateName;
         * no setter derives one from the others.
         */
        private boolean buyState;
        private String category;
        private int commoType;
        private double currentPrice;
        private double disCountTotalFee;
        private double discountFee;
        /**
         * Written by both setIsCollect and setCollect and read by both isIsCollect and isCollect,
         * so either pair sees changes made through the other.
         */
        private boolean isCollect;
        private int isPutaway;
        private int itemType;
        /**
         * currentPrice, markerPrice, originalPrice and promotionPrice are independent fields;
         * nothing here chooses among them or checks their order.
         */
        private double markerPrice;
        private String organId;
        private double originalPrice;
        private String outletId;
        private String picUrl;
        private String prodName;
        private String prodNo;
        private double promotionPrice;
        private int quantity;
        /**
         * Stored as set, not computed: with quantity 3 and currentPrice 2.5 it stays 0.0 until
         * setSaleTotalPrice is called, rather than becoming 7.5.
         */
        private double saleTotalPrice;
        private double score;
        /**
         * sellNum is a String while stockNum is an int, so comparing the two needs parsing first.
         */
        private String sellNum;
        private double showPromotion;
        private int stockNum;
        private double weight;
        private String showBuyState;
        private String showBuyStateName;
        private String promotionTip;
        /**
         * Stored and returned as given, so it is null unless setTag was called.
         */
        private Tag tag;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBuyState(boolean buyState) {
            this.buyState = buyState;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCommoType(int commoType) {
            this.commoType = commoType;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        /**
         * An int argument resolves here and is widened to double on assignment, so 3 becomes 3.0;
         * the call returns nothing.
         */
        public void setDisCountTotalFee(int disCountTotalFee) {
            this.disCountTotalFee = disCountTotalFee;
        }

        public void setDiscountFee(int discountFee) {
            this.discountFee = discountFee;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsPutaway(int isPutaway) {
            this.isPutaway = isPutaway;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Same int-overload rule as the fee setters: an int such as 12 is stored as 12.0, and the
         * call cannot be chained.
         */
        public void setMarkerPrice(int markerPrice) {
            this.markerPrice = markerPrice;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSaleTotalPrice(double saleTotalPrice) {
            this.saleTotalPrice = saleTotalPrice;
        }

        /**
         * score is a double, so an int such as 4 is stored as 4.0; a fractional score such as 4.5
         * needs the double overload.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public void setShowPromotion(double showPromotion) {
            this.showPromotion = showPromotion;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getBrand() {
            return brand;
        }

        public boolean isBuyState() {
            return buyState;
        }

        public String getCategory() {
            return category;
        }

        public int getCommoType() {
            return commoType;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public double getDisCountTotalFee() {
            return disCountTotalFee;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public int getIsPutaway() {
            return isPutaway;
        }

        public int getItemType() {
            return itemType;
        }

        public double getMarkerPrice() {
            return markerPrice;
        }

        public String getOrganId() {
            return organId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdNo() {
            return prodNo;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getSaleTotalPrice() {
            return saleTotalPrice;
        }

        public double getScore() {
            return score;
        }

        public String getSellNum() {
            return sellNum;
        }

        public double getShowPromotion() {
            return showPromotion;
        }

        public int getStockNum() {
            return stockNum;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * Chosen for double arguments, or for an int only when cast, as in
         * setDisCountTotalFee((double) 3); returning this allows calls like
         * item.setDisCountTotalFee(1.5).setDiscountFee(0.5).
         */
        public CartItemsModel setDisCountTotalFee(double disCountTotalFee) {
            this.disCountTotalFee = disCountTotalFee;
            return this;
        }

        public CartItemsModel setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
            return this;
        }

        public boolean isCollect() {
            return isCollect;
        }

        /**
         * Writes the same field as setIsCollect but returns this, so it can sit inside a call
         * chain.
         */
        public CartItemsModel setCollect(boolean collect) {
            isCollect = collect;
            return this;
        }

        public CartItemsModel setMarkerPrice(double markerPrice) {
            this.markerPrice = markerPrice;
            return this;
        }

        public CartItemsModel setScore(double score) {
            this.score = score;
            return this;
        }

        public String getShowBuyState() {
            return showBuyState;
        }

        public CartItemsModel setShowBuyState(String showBuyState) {
            this.showBuyState = showBuyState;
            return this;
        }

        public String getShowBuyStateName() {
            return showBuyStateName;
        }

        public CartItemsModel setShowBuyStateName(String showBuyStateName) {
            this.showBuyStateName = showBuyStateName;
            return this;
        }

        public String getPromotionTip() {
            return promotionTip;
        }

        public CartItemsModel setPromotionTip(String promotionTip) {
            this.promotionTip = promotionTip;
            return this;
        }

        public Tag getTag() {
            return tag;
        }

        public CartItemsModel setTag(Tag tag) {
            this.tag = tag;
            return this;
        }
    }
}
