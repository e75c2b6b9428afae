/*
 * Builds a usable-coupon request from a Param with a coupon type and an order amount, both
 * Strings, which the constructor hands to JsonUtils.objToString.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutUsableCoupon extends RequestModel{
    private Object data;

    public OutUsableCoupon(Param param) {
        this.data = JsonUtils.objToString(param);
    }

    public static class Param{

        private String couponsType;
        private String orderAmount;

        /**
         * Unlike most Params in this package, these setters return void, so they cannot be
         * chained.
         */
        public void setCouponsType(String couponsType){
            this.couponsType = couponsType;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCouponsType() {
            return couponsType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }
    }
}
