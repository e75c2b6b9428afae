package com.drabera.dj.libs.data.response;

/**
 * 绑定优惠券的结果 (the caller reads nothing of it).
 */
public class ActivateCouponInfo {
}
