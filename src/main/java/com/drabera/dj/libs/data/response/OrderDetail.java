/*
 * Holds the full detail of one order as a mutable bean: order number and creation time, money
 * totals, delivery, payment, audit and service states, the outlet, the buyer's address, after-sale
 * reasons and the product lines. Every setter assigns one field and returns the same object, so an
 * instance can be built in one chain, for example new
 * OrderDetail().setOrderNo(no).setFeeTotal(fee).setOrderItems(items). Nothing here checks, parses
 * or cross-links the values, and no call order is required; a field that is never set stays null.
 * Serializing an instance also serializes every object its fields refer to.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable{
    private String orderNo;
    private String createTime;
    /**
     * Money totals are kept as text exactly as supplied. The class never relates feeTotal,
     * priceTotal, discountTotal, deliveryFeeTotal or couponsFee to one another, so any sum or
     * comparison has to be done by the caller after parsing.
     */
    private String feeTotal;
    private String priceTotal;
    private String discountTotal;
    private String deliveryFeeTotal;
    /**
     * Inside this class the simple name OrderAddress resolves to the nested static class declared
     * at the end of this file.
     */
    private OrderAddress orderAddress;
    private String outletName;
    private String appliDescribe;
    private String couponsFee;
    private String buyerMessage;
    private String deliveryType;
    private String outletTelephone;

    /**
     * State fields are plain strings rather than enums, so any value is accepted and a caller can
     * only test them by comparing text.
     */
    private String deliveryState;

    private String basicState;
    private String paymentState;
    private String paymentType;

    private String discountDeliveryFeeTotal;
    private String auditState;
    private OutletInfo outletInfo;
    /**
     * The list is held by reference, like orderItems: whatever list the setter receives is the one
     * the getter hands back.
     */
    private List<AfterSaleReason> afterSaleReason;

    private String serviceState;
    private String serviceAppointmentTime;

    /**
     * payRemark is declared further down. Java allows a method body to use a field that is
     * declared later in the class, so the position of the declaration does not matter.
     */
    public String getPayRemark() {
        return payRemark;
    }

    public OrderDetail setPayRemark(String payRemark) {
        this.payRemark = payRemark;
        return this;
    }

    private String payRemark;

    public OrderDetail setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public String getPaymentType() {

        return paymentType;
    }

    public OrderDetail setOutletTelephone(String outletTelephone) {
        this.outletTelephone = outletTelephone;
        return this;
    }

    public String getOutletTelephone() {

        return outletTelephone;
    }

    public OrderDetail setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
        return this;
    }

    public String getDeliveryState() {

        return deliveryState;
    }

    public OrderDetail setPaymentState(String paymentState) {
        this.paymentState = paymentState;
        return this;
    }

    public String getPaymentState() {

        return paymentState;
    }

    public OrderDetail setBasicState(String basicState) {
        this.basicState = basicState;
        return this;
    }

    public String getBasicState() {

        return basicState;
    }

    public OrderDetail setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public String getDeliveryType() {

        return deliveryType;
    }

    /**
     * A null value here means the list was never set; an empty list means it was set with no
     * product lines.
     */
    private List<OrderProductItem> orderItems;

    public OrderDetail setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
        return this;
    }

    public String getPriceTotal() {

        return priceTotal;
    }

    public OrderDetail setDeliveryFeeTotal(String deliveryFeeTotal) {
        this.deliveryFeeTotal = deliveryFeeTotal;
        return this;
    }

    public String getDeliveryFeeTotal() {

        return deliveryFeeTotal;
    }

    public OrderDetail setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
        return this;
    }

    public String getDiscountTotal() {

        return discountTotal;
    }

    public OrderDetail setFeeTotal(String feeTotal) {
        this.feeTotal = feeTotal;
        return this;
    }

    public String getFeeTotal() {

        return feeTotal;
    }

    public OrderDetail setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {

        return createTime;
    }

    public OrderDetail setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOrderNo() {

        return orderNo;
    }

    public OrderDetail setOrderAddress(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
        return this;
    }

    public OrderAddress getOrderAddress() {

        return orderAddress;
    }

    /**
     * Stores the caller's list itself, not a copy. Later additions or removals made on that list
     * show up through getOrderItems, and changes made through the getter alter this object.
     */
    public OrderDetail setOrderItems(List<OrderProductItem> orderItems) {
        this.orderItems = orderItems;
        return this;
    }

    public List<OrderProductItem> getOrderItems() {

        return orderItems;
    }

    public OrderDetail setAppliDescribe(String appliDescribe) {
        this.appliDescribe = appliDescribe;
        return this;
    }

    public String getAppliDescribe() {

        return appliDescribe;
    }

    public OrderDetail setOutletName(String outletName) {
        this.outletName = outletName;
        return this;
    }

    public String getOutletName() {

        return outletName;
    }

    public OrderDetail setCouponsFee(String couponsFee) {
        this.couponsFee = couponsFee;
        return this;
    }

    public String getCouponsFee() {

        return couponsFee;
    }

    public OrderDetail setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
        return this;
    }

    public String getBuyerMessage() {

        return buyerMessage;
    }

    public OrderDetail setDiscountDeliveryFeeTotal(String discountDeliveryFeeTotal) {
        this.discountDeliveryFeeTotal = discountDeliveryFeeTotal;
        return this;
    }

    public String getDiscountDeliveryFeeTotal() {

        return discountDeliveryFeeTotal;
    }

    public OrderDetail setAuditState(String auditState) {
        this.auditState = auditState;
        return this;
    }

    public String getAuditState() {

        return auditState;
    }

    public OrderDetail setOutletInfo(OutletInfo outletInfo) {
        this.outletInfo = outletInfo;
        return this;
    }

    public OutletInfo getOutletInfo() {

        return outletInfo;
    }

    /**
     * Returns the stored list directly, so a caller that edits it changes this order detail as
     * well.
     */
    public List<AfterSaleReason> getAfterSaleReason() {
        return afterSaleReason;
    }

    public String getServiceState() {
        return serviceState;
    }

    public OrderDetail setServiceState(String serviceState) {
        this.serviceState = serviceState;
        return this;
    }

    /**
     * Follows the same reference rule as setOrderItems: the given list is kept as is and is not
     * copied.
     */
    public OrderDetail setAfterSaleReason(List<AfterSaleReason> afterSaleReason) {
        this.afterSaleReason = afterSaleReason;
        return this;
    }

    public String getServiceAppointmentTime() {
        return serviceAppointmentTime;
    }

    public OrderDetail setServiceAppointmentTime(String serviceAppointmentTime) {
        this.serviceAppointmentTime = serviceAppointmentTime;
        return this;
    }

    /**
     * Buyer address attached to an order detail. Because it is static, it can be created without
     * an OrderDetail, for example new
     * OrderDetail.OrderAddress().setRealName(name).setCellphone(phone). Its setters also return
     * the address itself, so its calls can be chained.
     */
    public static class OrderAddress  implements Serializable {
        private String addressNo;
        private String buyerNo;
        private String address;
        private String cellphone;
        private String realName;

        public OrderAddress setAddressNo(String addressNo) {
            this.addressNo = addressNo;
            return this;
        }

        public String getAddressNo() {

            return addressNo;
        }

        public OrderAddress setBuyerNo(String buyerNo) {
            this.buyerNo = buyerNo;
            return this;
        }

        public String getBuyerNo() {

            return buyerNo;
        }

        public OrderAddress setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getAddress() {

            return address;
        }

        public OrderAddress setCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public String getCellphone() {

            return cellphone;
        }

        public OrderAddress setRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public String getRealName() {

            return realName;
        }
    }

}
