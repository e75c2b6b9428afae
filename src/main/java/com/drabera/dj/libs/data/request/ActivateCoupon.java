/*
 * Request that carries one coupon number, set once through the constructor and held as couponsNo.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.data.base.RequestModel;

public class ActivateCoupon extends RequestModel {
    /**
     * couponsNo : ""
     */

    private Object couponsNo;

    public ActivateCoupon(String couponsNo) {
        this.couponsNo = couponsNo;
    }
}
