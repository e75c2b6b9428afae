/*
 * Wraps one page of after-sale records: the counters that describe the page, plus a list of
 * DataListEntity. Each DataListEntity in turn holds its own list of AftersaleCommoditiesEntity
 * lines. All three types are plain holders, and nothing checks that dataList's size matches
 * pageSize or that totalPage agrees with totalCount. The two nested types implement Serializable
 * while the outer wrapper does not, so a single record can be serialized on its own but the whole
 * page cannot.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

public class AftersaleOrderItem {
    /**
     * totalPage is stored as given, not derived from totalCount and pageSize. For 45 records at 10
     * per page, the ceiling is (45 + 10 - 1) / 10 = 5, and callers who need that figure must
     * compute it themselves.
     */
    private int totalCount;
    private int pageSize;
    private int currentPage;
    private int totalPage;
    /**
     * Null until setDataList is called, which is different from an empty page; readers should
     * check for both.
     */
    private List<DataListEntity> dataList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that list show up in
     * getDataList.
     */
    public void setDataList(List<DataListEntity> dataList) {
        this.dataList = dataList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListEntity> getDataList() {
        return dataList;
    }

    /**
     * Static nested and Serializable, so a record can be created, stored or serialized without the
     * page that carried it. Its setters come in two styles: some return void, and others return
     * this for chaining.
     */
    public static class DataListEntity implements Serializable {
        private double discountDeliveryFeeTotal;
        private String problemName;
        private String appliDescribe;
        private String orderNo;
        private String refundType;
        private String problemType;
        private String aftersaleNo;
        private String aftersaleType;
        private String problemDescribe;
        /**
         * This record-level refund figure is held separately from each commodity's refundAmount.
         * No method here sums the lines into it, so the two can disagree.
         */
        private double refundAmount;
        private String aftersaleState;
        private String applyTime;
        private String outletId;
        private String organId;
        private String outletName;
        private String outletAddrss;
        private String outletMobilePhone;
        private String outletTelephone;
        /**
         * deliveryFeeTotal, discountDeliveryFeeTotal and couponsFee are independent doubles. No
         * net fee is derived from them.
         */
        private double deliveryFeeTotal;
        private double couponsFee;
        /**
         * Serializing a DataListEntity also writes this list, so the list implementation must
         * itself be serializable. The element type already implements Serializable.
         */
        private List<AftersaleCommoditiesEntity> aftersaleCommodities;
        /**
         * Has only a fluent setter, so it is set either within a chain or as a plain statement
         * whose return value is ignored.
         */
        private String auditState;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public void setAftersaleNo(String aftersaleNo) {
            this.aftersaleNo = aftersaleNo;
        }

        public void setAftersaleType(String aftersaleType) {
            this.aftersaleType = aftersaleType;
        }

        public void setProblemDescribe(String problemDescribe) {
            this.problemDescribe = problemDescribe;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setAftersaleState(String aftersaleState) {
            this.aftersaleState = aftersaleState;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setOutletAddrss(String outletAddrss) {
            this.outletAddrss = outletAddrss;
        }

        public void setOutletMobilePhone(String outletMobilePhone) {
            this.outletMobilePhone = outletMobilePhone;
        }

        public void setOutletTelephone(String outletTelephone) {
            this.outletTelephone = outletTelephone;
        }

        public void setDeliveryFeeTotal(double deliveryFeeTotal) {
            this.deliveryFeeTotal = deliveryFeeTotal;
        }

        public void setCouponsFee(double couponsFee) {
            this.couponsFee = couponsFee;
        }

        public void setAftersaleCommodities(List<AftersaleCommoditiesEntity> aftersaleCommodities) {
            this.aftersaleCommodities = aftersaleCommodities;
        }

        public double getDiscountDeliveryFeeTotal() {
            return discountDeliveryFeeTotal;
        }

        /**
         * Returns this so calls can be chained, unlike the void setters above such as setOrderNo.
         */
        public DataListEntity setDiscountDeliveryFeeTotal(double discountDeliveryFeeTotal) {
            this.discountDeliveryFeeTotal = discountDeliveryFeeTotal;
            return this;
        }

        public String getProblemName() {
            return problemName;
        }

        public DataListEntity setProblemName(String problemName) {
            this.problemName = problemName;
            return this;
        }

        public String getAppliDescribe() {
            return appliDescribe;
        }

        public DataListEntity setAppliDescribe(String appliDescribe) {
            this.appliDescribe = appliDescribe;
            return this;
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

        public String getAftersaleNo() {
            return aftersaleNo;
        }

        public String getAftersaleType() {
            return aftersaleType;
        }

        public String getProblemDescribe() {
            return problemDescribe;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public String getAftersaleState() {
            return aftersaleState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getOrganId() {
            return organId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getOutletAddrss() {
            return outletAddrss;
        }

        public String getOutletMobilePhone() {
            return outletMobilePhone;
        }

        public String getOutletTelephone() {
            return outletTelephone;
        }

        public double getDeliveryFeeTotal() {
            return deliveryFeeTotal;
        }

        public double getCouponsFee() {
            return couponsFee;
        }

        public List<AftersaleCommoditiesEntity> getAftersaleCommodities() {
            return aftersaleCommodities;
        }

        public String getAuditState() {
            return auditState;
        }

        public DataListEntity setAuditState(String auditState) {
            this.auditState = auditState;
            return this;
        }

        /**
         * Static even though it is declared inside DataListEntity, so instances exist
         * independently of any record. Each one describes a single commodity line of an after-sale
         * record.
         */
        public static class AftersaleCommoditiesEntity implements Serializable {
            private String prodNo;
            private String picPath;
            private String prodName;
            private double price;
            private int quantity;
            /**
             * quantity and buyQuantity are stored separately, and nothing here relates one to the
             * other.
             */
            private int buyQuantity;
            private double refundAmount;
            private int itemType;

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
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

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getProdNo() {
                return prodNo;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getProdName() {
                return prodName;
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

            public double getRefundAmount() {
                return refundAmount;
            }

            public int getItemType() {
                return itemType;
            }
        }
    }
}
