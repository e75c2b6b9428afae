/*
 * Builds an after-sale refund request from a Param that holds the order number, refund type,
 * problem type and description, the refund amount, and a list of per-item
 * AftersaleCommoditiesEntity rows. The constructor converts the Param with JsonUtils.objToString
 * and stores the result in data. Unlike most Param classes in this package, the setters here
 * return void, so each field is set in its own statement rather than in a chain.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

import java.util.List;

public class ApplyForReject extends RequestModel {
    /**
     * data
     */

    private Object data;

    /**
     * The one objToString call runs here, so the Param and every entity in its list should be
     * fully populated first.
     */
    public ApplyForReject(Param param) {
        data=JsonUtils.objToString(param);
    }

    public static class Param {

        private String orderNo;
        private String refundType;
        private String problemType;
        private String problemDescribe;
        /**
         * The order-level refund amount is a String, whereas the per-item refundAmount in
         * AftersaleCommoditiesEntity is an int, so the two are not interchangeable without a
         * conversion.
         */
        private String refundAmount;
        /**
         * The setter stores the list reference as given, so any change made to that list before
         * ApplyForReject is constructed is part of what gets converted.
         */
        private List<AftersaleCommoditiesEntity> aftersaleCommodities;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public void setProblemDescribe(String problemDescribe) {
            this.problemDescribe = problemDescribe;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setAftersaleCommodities(List<AftersaleCommoditiesEntity> aftersaleCommodities) {
            this.aftersaleCommodities = aftersaleCommodities;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getProblemType() {
            return problemType;
        }

        public String getProblemDescribe() {
            return problemDescribe;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public List<AftersaleCommoditiesEntity> getAftersaleCommodities() {
            return aftersaleCommodities;
        }

        public static class AftersaleCommoditiesEntity {

            private String prodNo;
            /**
             * Price is a double, while quantity, buyQuantity and refundAmount are ints, so item
             * refund amounts cannot carry fractions here.
             */
            private double price;
            private int quantity;
            private int buyQuantity;
            private int refundAmount;
            private int itemType;

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setBuyQuantity(int buyQuantity) {
                this.buyQuantity = buyQuantity;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getProdNo() {
                return prodNo;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getBuyQuantity() {
                return buyQuantity;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public int getItemType() {
                return itemType;
            }
        }
    }
}
