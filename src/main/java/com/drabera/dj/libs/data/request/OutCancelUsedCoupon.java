/*
 * Builds a request for one coupon number, passing "jsonp5" to the RequestModel constructor and
 * storing JsonUtils.objToString(param) in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutCancelUsedCoupon extends RequestModel{
    /**
     * data param json
     */
    private Object data;

    public OutCancelUsedCoupon(Param param) {
        super("jsonp5");
        data = JsonUtils.objToString(param);
    }

    public static class Param{
        private String couponNo;

        /**
         * Param has no no-argument constructor, so a coupon number must be supplied when it is
         * created.
         */
        public Param(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public Param setCouponNo(String couponNo) {
            this.couponNo = couponNo;
            return this;
        }
    }
}
