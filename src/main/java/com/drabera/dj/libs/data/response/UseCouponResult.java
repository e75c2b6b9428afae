/*
 * Holds the outcome of applying a coupon to an order: the coupon and order identifiers, a coupon
 * type, a boolean flag and five money amounts. Every field has a plain getter and a void setter,
 * so these setters cannot be chained the way the setters of other beans in this package can. No
 * value is checked, and none is derived from another.
 */
package com.drabera.dj.libs.data.response;

public class UseCouponResult {
  
  private String couponName;
  private String orderNo;
  private String couponNo;
  private String couponType;
  /**
   * falg is read through isFalg, the boolean getter form, and stays false until it is set.
   */
  private boolean falg;
  /**
   * The amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round them
   * before display or equality checks.
   */
  private double feeTotal;
  private double couponValue;
  private double deliveryFee;
  /**
   * deliveryFeeTotal and discountDeliveryFeeTotal are separate fields; neither is computed from
   * deliveryFee or feeTotal here.
   */
  private double deliveryFeeTotal;
  private double discountDeliveryFeeTotal;
  
  public void setCouponName(String couponName) {
    this.couponName = couponName;
  }
  
  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }
  
  public void setCouponNo(String couponNo) {
    this.couponNo = couponNo;
  }
  
  public void setCouponType(String couponType) {
    this.couponType = couponType;
  }
  
  public void setFalg(boolean falg) {
    this.falg = falg;
  }
  
  public void setFeeTotal(double feeTotal) {
    this.feeTotal = feeTotal;
  }
  
  public void setCouponValue(double couponValue) {
    this.couponValue = couponValue;
  }
  
  public void setDeliveryFee(double deliveryFee) {
    this.deliveryFee = deliveryFee;
  }
  
  public String getCouponName() {
    return couponName;
  }
  
  public String getOrderNo() {
    return orderNo;
  }
  
  public String getCouponNo() {
    return couponNo;
  }
  
  public String getCouponType() {
    return couponType;
  }
  
  public boolean isFalg() {
    return falg;
  }
  
  public double getFeeTotal() {
    return feeTotal;
  }
  
  public double getCouponValue() {
    return couponValue;
  }
  
  public double getDeliveryFee() {
    return deliveryFee;
  }
  
  public double getDeliveryFeeTotal() {
    return deliveryFeeTotal;
  }
  
  public void setDeliveryFeeTotal(double deliveryFeeTotal) {
    this.deliveryFeeTotal = deliveryFeeTotal;
  }
  
  public double getDiscountDeliveryFeeTotal() {
    return discountDeliveryFeeTotal;
  }
  
  public void setDiscountDeliveryFeeTotal(double discountDeliveryFeeTotal) {
    this.discountDeliveryFeeTotal = discountDeliveryFeeTotal;
  }
}
