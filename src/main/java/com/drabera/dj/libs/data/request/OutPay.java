/*
 * Builds a payment request in one of two shapes: from a Param of order number, payment fee and
 * payment type converted into data, or from a bare order number kept in orderNo.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutPay extends RequestModel {
    /**
     * data param
     */

    private Object data;
    private String jsonpCallback;
    private String orderNo;

    /**
     * Passes null to the RequestModel constructor and fills only data, leaving orderNo null.
     */
    public OutPay(Param param) {
        super(null);
        data = JsonUtils.objToString(param);
    }

    /**
     * Uses the implicit no-argument RequestModel constructor and fills only orderNo, leaving data
     * null.
     */
    public OutPay(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * 订单编号
         */
        private String orderNo;
        /**
         * 支付金额
         */
        private String paymentFee;
        private String paymentType;

        public Param() {
        }

        /**
         * The fee is a String and comes after orderNo in the argument order, e.g. new Param(no,
         * "12.50", type).
         */
        public Param(String orderNo, String paymentFee, String paymentType) {
            this.orderNo = orderNo;
            this.paymentFee = paymentFee;
            this.paymentType = paymentType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Param setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getPaymentFee() {
            return paymentFee;
        }

        public Param setPaymentFee(String paymentFee) {
            this.paymentFee = paymentFee;
            return this;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public Param setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }
    }
}
