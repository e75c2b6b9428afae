/*
 * Builds an order cancellation request from a Param of order number, cancel reason and remark,
 * converted by JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutOrderCancel extends RequestModel {


    /**
     * data param
     */
    private Object data;

    public OutOrderCancel(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String orderNo;
        private String cancelReason;
        private String remark;

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Param has only the implicit constructor, so all three fields start null; each setter
         * returns this, letting the whole Param be built in one chain.
         */
        public Param setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public Param setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public Param setRemark(String remark) {
            this.remark = remark;
            return this;
        }
    }
}
