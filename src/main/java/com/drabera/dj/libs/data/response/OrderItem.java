/*
 * Holds one order in summary form: number, outlet, organ id, delivery and payment states, totals,
 * creation time, address, buyer message and product lines. OrderPageWrapper carries a list of
 * these objects as its rows. It is a mutable bean whose setters assign one field and return this
 * for chaining, with no validation, no parsing and no required call order. Compared with
 * OrderDetail it adds outletId and organId and has no audit, service, after-sale or
 * discount-delivery fields, so code that copies one type into the other must handle those fields
 * itself.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

public class OrderItem  implements Serializable{
    private String orderNo;
    private String outletId;
    private String outletName;
    private String deliveryType;
    private String deliveryFeeTotal;
    private String organId;
    /**
     * Amounts such as priceTotal, feeTotal, deliveryFeeTotal and couponsFee are text and are never
     * computed from one another here.
     */
    private String priceTotal;

    private String paymentType;
    private String basicState;
    private String paymentState;
    private String deliveryState;
    private String feeTotal;
    private String createTime;
    /**
     * This simple name cannot resolve to OrderDetail's nested class without a qualified name or an
     * import, so this address and OrderDetail.OrderAddress are separate types. An address cannot
     * be assigned from one to the other directly.
     */
    private OrderAddress orderAddress;

    /**
     * Product lines use the same OrderProductItem type that OrderDetail uses, so the same line
     * objects can appear in both.
     */
    private List<OrderProductItem> orderItems;

    private String outletTelephone;

    private String couponsFee;
    private String buyerMessage;

    public OrderItem setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOrderNo() {

        return orderNo;
    }

    public OrderItem setOutletName(String outletName) {
        this.outletName = outletName;
        return this;
    }

    public String getOutletName() {

        return outletName;
    }

    public OrderItem setOrganId(String organId) {
        this.organId = organId;
        return this;
    }

    public String getOrganId() {

        return organId;
    }

    public OrderItem setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
        return this;
    }

    public String getPriceTotal() {

        return priceTotal;
    }

    public OrderItem setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public String getPaymentType() {

        return paymentType;
    }

    public OrderItem setBasicState(String basicState) {
        this.basicState = basicState;
        return this;
    }

    public String getBasicState() {

        return basicState;
    }

    public OrderItem setPaymentState(String paymentState) {
        this.paymentState = paymentState;
        return this;
    }

    public String getPaymentState() {

        return paymentState;
    }

    public OrderItem setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
        return this;
    }

    public String getDeliveryState() {

        return deliveryState;
    }

    public OrderItem setFeeTotal(String feeTotal) {
        this.feeTotal = feeTotal;
        return this;
    }

    public String getFeeTotal() {

        return feeTotal;
    }

    public OrderItem setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {

        return createTime;
    }

    public OrderItem setOrderAddress(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
        return this;
    }

    public OrderAddress getOrderAddress() {

        return orderAddress;
    }

    /**
     * The given list is stored by reference, not copied, so later changes to it are visible
     * through getOrderItems.
     */
    public OrderItem setOrderItems(List<OrderProductItem> orderItems) {
        this.orderItems = orderItems;
        return this;
    }

    public List<OrderProductItem> getOrderItems() {

        return orderItems;
    }

    public OrderItem setOutletId(String outletId) {
        this.outletId = outletId;
        return this;
    }

    public String getOutletId() {

        return outletId;
    }

    public OrderItem setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return this;
    }

    public String getDeliveryType() {

        return deliveryType;
    }

    public OrderItem setDeliveryFeeTotal(String deliveryFeeTotal) {
        this.deliveryFeeTotal = deliveryFeeTotal;
        return this;
    }

    public String getDeliveryFeeTotal() {

        return deliveryFeeTotal;
    }

    public OrderItem setOutletTelephone(String outletTelephone) {
        this.outletTelephone = outletTelephone;
        return this;
    }

    public String getOutletTelephone() {

        return outletTelephone;
    }

    public OrderItem setCouponsFee(String couponsFee) {
        this.couponsFee = couponsFee;
        return this;
    }

    public String getCouponsFee() {

        return couponsFee;
    }

    public OrderItem setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
        return this;
    }

    public String getBuyerMessage() {

        return buyerMessage;
    }
}
