/*
 * Holds a coupon scheme number and a coupon distribution number directly as fields of the request
 * model, without a data wrapper; the setters return this so the request can be built in one
 * expression.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.data.base.RequestModel;

public class SellerCouponParam extends RequestModel {
    ////优惠券方案编号
    private String schemeNo;

    ////优惠券的pk
    private String distributeNo;


    public String getSchemeNo() {
        return schemeNo;
    }

    public SellerCouponParam setSchemeNo(String schemeNo) {
        this.schemeNo = schemeNo;
        return this;
    }

    public String getDistributeNo() {
        return distributeNo;
    }

    public SellerCouponParam setDistributeNo(String distributeNo) {
        this.distributeNo = distributeNo;
        return this;
    }
}
