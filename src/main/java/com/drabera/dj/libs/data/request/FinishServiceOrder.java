/*
 * Builds a request that carries an order number and an outlet id: a Param is filled with chained
 * setters and converted once by JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class FinishServiceOrder extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public FinishServiceOrder(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String orderNo;
        private String outletId;

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns this, so a Param can be built as new Param().setOrderNo(no).setOutletId(id).
         */
        public Param setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getOutletId() {
            return outletId;
        }

        public Param setOutletId(String outletId) {
            this.outletId = outletId;
            return this;
        }
    }
}
