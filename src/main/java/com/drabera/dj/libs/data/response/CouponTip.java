/*
 * Holds a coupon-use flag and its tip text behind plain accessors; as a Serializable class, both
 * fields go through default Java serialization.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

public class CouponTip implements Serializable {

  private boolean useCoupon;
  private String useCouponTip;

  public boolean isUseCoupon() {
    return useCoupon;
  }

  public void setUseCoupon(boolean useCoupon) {
    this.useCoupon = useCoupon;
  }

  public String getUseCouponTip() {
    return useCouponTip;
  }

  public void setUseCouponTip(String useCouponTip) {
    this.useCouponTip = useCouponTip;
  }
}
