/*
 * Holds the display values for one shopping-cart row: shop fields, product fields, price and
 * selection flags, and settlement, state and promotion text. It computes nothing of its own. Every
 * setter stores its argument as given and returns the same instance, so a row is built by one
 * chain of setter calls and read back through the matching getters. Fields left unset keep Java
 * defaults: false for the flags, 0 for num, 0.0 for pcsPrice, and null for the strings and the
 * tag.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.response.Tag;

/**
 * 购物车里的
 */
public class ViewCartItem extends BaseViewModel {

    /**
     * Both flags start false, and nothing here derives one from the other or from shopName, so
     * whoever builds the rows sets each flag for each row.
     */
    private boolean showTop;
    private boolean showBottom;
    private String shopName;
    /**
     * checkItem and checkAll are independent: setting checkAll to true leaves checkItem unchanged
     * here, so any syncing between the two flags happens in the caller.
     */
    private boolean checkItem;

    private String iconUrl;
    private String productName;
    /**
     * The unit price pcsPrice is a double while totalPrice and totalPriceInfo are strings, and no
     * method relates them. With num 3 and pcsPrice 2.5, totalPrice stays null until a caller
     * stores its own text such as "7.5".
     */
    private int num;
    private double pcsPrice;
    private String totalPrice;
    private String totalPriceInfo;
    private String organId;
    private boolean checkAll;

    private String outletId;
    private String productNo;
    /**
     * canSettle defaults to false, so an item built without setCanSettle(true) reports false.
     */
    private boolean canSettle;
    private String fullAddress;
    private String shopTelephone;
    private String showBuyState;
    private String showBuyStateName;
    private String promotionTip;
    /**
     * The Tag is kept by reference, so later changes made to that object show through getTag.
     */
    private Tag tag;

    public boolean isShowTop() {
        return showTop;
    }

    /**
     * Returns this rather than a copy, so every call in a chain alters the same item.
     */
    public ViewCartItem setShowTop(boolean showTop) {
        this.showTop = showTop;
        return this;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public ViewCartItem setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public ViewCartItem setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        return this;
    }

    public String getShopName() {
        return shopName;
    }

    public ViewCartItem setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public boolean isCheckItem() {
        return checkItem;
    }

    public ViewCartItem setCheckItem(boolean checkItem) {
        this.checkItem = checkItem;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ViewCartItem setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public ViewCartItem setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public int getNum() {
        return num;
    }

    public ViewCartItem setNum(int num) {
        this.num = num;
        return this;
    }

    public double getPcsPrice() {
        return pcsPrice;
    }

    public ViewCartItem setPcsPrice(double pcsPrice) {
        this.pcsPrice = pcsPrice;
        return this;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ViewCartItem setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String getTotalPriceInfo() {
        return totalPriceInfo;
    }

    public ViewCartItem setTotalPriceInfo(String totalPriceInfo) {
        this.totalPriceInfo = totalPriceInfo;
        return this;
    }

    public String getOrganId() {
        return organId;
    }

    public ViewCartItem setOrganId(String organId) {
        this.organId = organId;
        return this;
    }

    public String getOutletId() {
        return outletId;
    }

    public ViewCartItem setOutletId(String outletId) {
        this.outletId = outletId;
        return this;
    }

    public String getProductNo() {
        return productNo;
    }

    public ViewCartItem setProductNo(String productNo) {
        this.productNo = productNo;
        return this;
    }

    public boolean isCanSettle() {
        return canSettle;
    }

    public ViewCartItem setCanSettle(boolean canSettle) {
        this.canSettle = canSettle;
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public ViewCartItem setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public String getShopTelephone() {
        return shopTelephone;
    }

    public ViewCartItem setShopTelephone(String shopTelephone) {
        this.shopTelephone = shopTelephone;
        return this;
    }

    public String getShowBuyState() {
        return showBuyState;
    }

    public ViewCartItem setShowBuyState(String showBuyState) {
        this.showBuyState = showBuyState;
        return this;
    }

    public String getShowBuyStateName() {
        return showBuyStateName;
    }

    public ViewCartItem setShowBuyStateName(String showBuyStateName) {
        this.showBuyStateName = showBuyStateName;
        return this;
    }

    public String getPromotionTip() {
        return promotionTip;
    }

    public ViewCartItem setPromotionTip(String promotionTip) {
        this.promotionTip = promotionTip;
        return this;
    }

    public Tag getTag() {
        return tag;
    }

    public ViewCartItem setTag(Tag tag) {
        this.tag = tag;
        return this;
    }
}
