/*
 * Builds a shipping fee check request from an order number and a delivery type, converted by
 * JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutCheckShippingFee extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutCheckShippingFee(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param{

        private String orderNo;
        private String deliveryType;

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Param has only the implicit constructor, so both fields start null and are filled
         * through these chained setters before the OutCheckShippingFee is built.
         */
        public OutCheckShippingFee.Param setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public OutCheckShippingFee.Param setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }
    }
}
