/*
 * Holds paging and location values as Strings and converts in both directions: setters take
 * numbers and store String.valueOf, and getters parse the value back.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.data.base.RequestModel;

public class NearByCouponList extends RequestModel {

    private String pageNo;
    private String pageSize;
    private String longitude;
    private String latitude;


    /**
     * Double.valueOf throws NullPointerException if setLongitude was never called, and the same
     * holds for getLatitude.
     */
    public double getLongitude() {
        return Double.valueOf(longitude);
    }

    public NearByCouponList setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
        return this;
    }

    /**
     * setPageNo(3) stores "3" and this returns 3; if unset, pageNo is null and Integer.valueOf
     * throws NumberFormatException.
     */
    public int getPageNo() {
        return Integer.valueOf(pageNo);
    }

    public NearByCouponList setPageNo(int pageNo) {
        this.pageNo = String.valueOf(pageNo);
        return this;
    }

    public int getPageSize() {
        return Integer.valueOf(pageSize);
    }

    public NearByCouponList setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
        return this;
    }

    public double getLatitude() {
        return Double.valueOf(latitude);
    }

    public NearByCouponList setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
        return this;
    }
}
