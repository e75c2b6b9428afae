/*
 * Carries the display fields of one coupon: value and name texts, start and end times, int state
 * and kind codes, and shop, category and date limit texts. Each setter except setSchemeCanUsed
 * stores its argument and returns the item, so values can be set in one chain. setSchemeCanUsed
 * returns nothing and has to be called as its own statement. The class implements Serializable, so
 * an instance's String and int fields can be written to an object stream.
 */
package com.drabera.dj.libs.data.view;

import java.io.Serializable;

/**
 * 用于展示优惠券的
 */
public class ViewCouponItem extends BaseViewModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and items serialized earlier then fail to read back.
     * faceValue, lowestConsume and difference are kept as text and are never parsed here, so any
     * arithmetic on them happens in the caller.
     */
    private String faceValue;
    private String difference;
    private String couponsName;
    private String lowestConsume;
    private String startTime;
    private String endTime;
    private String couponsNo;
    /**
     * couponsState, couponKind and fetchState are plain int codes with no range check. An item
     * built without their setters reports 0 for each.
     */
    private int couponsState;
    private String distributeNo;
    private String limitShopText;   //限制商店
    private String limitCategoryText;        //限制类别
    private int couponKind;     //优惠券种类
    private String limitDateText;    //使用日期
    private int fetchState;     //领取状态
    private String limitSingleShopId;
    private String schemeNo;
    private String couponsType;

    public String getFaceValue() {
        return faceValue;
    }

    public ViewCouponItem setFaceValue(String faceValue) {
        this.faceValue = faceValue;
        return this;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public ViewCouponItem setCouponsName(String couponsName) {
        this.couponsName = couponsName;
        return this;
    }

    public String getLowestConsume() {
        return lowestConsume;
    }

    public ViewCouponItem setLowestConsume(String lowestConsume) {
        this.lowestConsume = lowestConsume;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public ViewCouponItem setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public ViewCouponItem setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public ViewCouponItem setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
        return this;
    }

    public int getCouponsState() {
        return couponsState;
    }

    public ViewCouponItem setCouponsState(int couponsState) {
        this.couponsState = couponsState;
        return this;
    }

    public String getLimitShopText() {
        return limitShopText;
    }

    public ViewCouponItem setLimitShopText(String limitShopText) {
        this.limitShopText = limitShopText;
        return this;
    }

    public String getLimitCategoryText() {
        return limitCategoryText;
    }

    public ViewCouponItem setLimitCategoryText(String limitCategoryText) {
        this.limitCategoryText = limitCategoryText;
        return this;
    }

    public int getCouponKind() {
        return couponKind;
    }

    public ViewCouponItem setCouponKind(int couponKind) {
        this.couponKind = couponKind;
        return this;
    }

    public String getLimitDateText() {
        return limitDateText;
    }

    public ViewCouponItem setLimitDateText(String limitDateText) {
        this.limitDateText = limitDateText;
        return this;
    }

    public int getFetchState() {
        return fetchState;
    }

    public ViewCouponItem setFetchState(int fetchState) {
        this.fetchState = fetchState;
        return this;
    }

    public String getLimitSingleShopId() {
        return limitSingleShopId;
    }

    public ViewCouponItem setLimitSingleShopId(String limitSingleShopId) {
        this.limitSingleShopId = limitSingleShopId;
        return this;
    }

    public String getSchemeNo() {
        return schemeNo;
    }

    public ViewCouponItem setSchemeNo(String schemeNo) {
        this.schemeNo = schemeNo;
        return this;
    }

    public String getDifference() {
        return difference;
    }

    public ViewCouponItem setDifference(String difference) {
        this.difference = difference;
        return this;
    }

    public String getDistributeNo() {
        return distributeNo;
    }

    public ViewCouponItem setDistributeNo(String distributeNo) {
        this.distributeNo = distributeNo;
        return this;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public ViewCouponItem setCouponsType(String couponsType) {
        this.couponsType = couponsType;
        return this;
    }

    /**
     * Although it is declared after the other accessors, this is an ordinary field: it starts null
     * and is serialized with the rest.
     */
    private String schemeCanUsed;

    public String getSchemeCanUsed() {
        return schemeCanUsed;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain; call it
     * separately on the item.
     */
    public void setSchemeCanUsed(String schemeCanUsed) {
        this.schemeCanUsed = schemeCanUsed;
    }
}
