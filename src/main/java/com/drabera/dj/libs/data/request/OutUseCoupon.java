/*
 * Builds a coupon-use request: a Param describing one coupon, its scheme and its amounts is passed
 * to the constructor, which stores the JsonUtils.objToString form of it in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 *  使用优惠
 */
public class OutUseCoupon extends RequestModel{
    private Object data;

    public  OutUseCoupon (Param param) {
        this.data = JsonUtils.objToString(param);
    }

    /**
     * The two amounts are doubles and default to 0.0, so a Param whose setFaceValue or
     * setCouponValue was never called still carries 0.0 rather than an absent value; the String
     * fields default to null.
     */
    public static class Param{
        ////优惠券编号
        private String couponNo;
        ////优惠券名称
        private String couponName;
        ////优惠券类型，01-商品券 02-店铺券 03-商圈券
        private String couponsType;
        ////优惠券面值
        private double faceValue;
        ////优惠券方案编号
        private String schemeNo;
        ////优惠券具体金额（适用优惠券最终金额）
        private double couponValue;

        /**
         * Setters return void, so each must be called as its own statement, not chained.
         */
        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponsType(String couponsType) {
            this.couponsType = couponsType;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public void setSchemeNo(String schemeNo) {
            this.schemeNo = schemeNo;
        }

        public void setCouponValue(double couponValue) {
            this.couponValue = couponValue;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponsType() {
            return couponsType;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public String getSchemeNo() {
            return schemeNo;
        }

        public double getCouponValue() {
            return couponValue;
        }

    }
}
