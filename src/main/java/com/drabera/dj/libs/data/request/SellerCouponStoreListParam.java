/*
 * Keeps paging, location and coupon fields as Strings on the request model while exposing numeric
 * setters and getters that convert on each call.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.data.base.RequestModel;

public class SellerCouponStoreListParam extends RequestModel{
    private String pageNo;
    private String pageSize;
    private String latitude;
    private String longitude;
    private String couponsNo;//优惠券编码

    /**
     * Parses the stored text back, so setPageNo(2) stores "2" and this returns 2; called before
     * any setter, the null field makes Integer.valueOf throw NumberFormatException.
     */
    public int getPageNo() {
        return Integer.valueOf(pageNo);
    }

    public SellerCouponStoreListParam setPageNo(int pageNo) {
        this.pageNo = String.valueOf(pageNo);
        return this;
    }

    public int getPageSize() {
        return Integer.valueOf(pageSize);
    }

    public SellerCouponStoreListParam setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
        return this;
    }

    /**
     * Double.valueOf on an unset (null) field throws NullPointerException; setLatitude(31.2)
     * stores "31.2", which reads back as 31.2.
     */
    public double getLatitude() {
        return Double.valueOf(latitude);
    }

    public SellerCouponStoreListParam setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
        return this;
    }

    public double getLongitude() {
        return Double.valueOf(longitude);
    }

    public SellerCouponStoreListParam setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
        return this;
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public SellerCouponStoreListParam setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
        return this;
    }
}
