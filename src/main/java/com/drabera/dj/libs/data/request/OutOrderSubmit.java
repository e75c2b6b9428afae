/*
 * Builds an order submission request: a Param gathers coupon, outlet, merchant, delivery, contact,
 * payment, message, address, region, coordinate and life-service details, and the constructor
 * stores JsonUtils.objToString(param) in data. Param has only the implicit constructor, so every
 * field starts null, or false for isLifeService, and is filled through setters that each return
 * this for chaining. The conversion runs only in the constructor, so the Param must be complete
 * before OutOrderSubmit is created.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutOrderSubmit extends RequestModel {
    /**
     * data param
     */

    private Object data;

    /**
     * Any setter called on param after this line runs after the only objToString call, so its
     * value is not part of that call's input.
     */
    public OutOrderSubmit(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param{
        /**
         * 优惠券编号
         */
        private String couponNo;
        /**
         * 店铺id
         */
        private String outletId;
        /**
         * 商户id
         */
        private String organId;
        /**
         * 收货地址id
         */
        private String addressNo;
        /**
         * 配送方式
         */
        private String deliveryType;
        /**
         * 配送时间
         */
        private String deliveryTime;
        /**
         * 收货人姓名
         */
        private String contactName;
        /**
         * 收货人电话
         */
        private String cellphone;
        /**
         * 支付方式
         */
        private String paymentType;
        /**
         * 买家留言备注
         */
        private String buyerMessage;
        /**
         * 收货地址详情
         */
        private String address;
        /**
         * 省份
         */
        private String province;
        /**
         * 省份名称
         */
        private String provinceName;
        /**
         * 城市id
         */
        private String city;
        /**
         * 城市名称
         */
        private String cityName;
        /**
         * 县区id
         */
        private String district;
        /**
         * 县区名称
         */
        private String districtName;
        /**
         * 纬度
         */
        private String lat;
        /**
         * 经度
         */
        private String lng;
        /**
         * 生活服务独有时间选择文本
         */
        private String serviceTimeText;
        /**
         * 是否为生活服务订单
         */
        private boolean isLifeService;


        /**
         * 是否设为默认
         */
        private String isDefault;


        public String getCouponNo() {
            return couponNo;
        }

        /**
         * Returns this, so the order can be assembled as new
         * OutOrderSubmit.Param().setCouponNo(c).setOutletId(o).setDeliveryType(d) and so on; an
         * omitted setter leaves its field null.
         */
        public OutOrderSubmit.Param setCouponNo(String couponNo) {
            this.couponNo = couponNo;
            return this;
        }

        public String getOutletId() {
            return outletId;
        }

        public OutOrderSubmit.Param setOutletId(String outletId) {
            this.outletId = outletId;
            return this;
        }

        public String getOrganId() {
            return organId;
        }

        public OutOrderSubmit.Param setOrganId(String organId) {
            this.organId = organId;
            return this;
        }

        public String getAddressNo() {
            return addressNo;
        }

        /**
         * The address is given both as an id here and as detail fields through setAddress and the
         * region setters, and nothing in Param keeps the two consistent.
         */
        public OutOrderSubmit.Param setAddressNo(String addressNo) {
            this.addressNo = addressNo;
            return this;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public OutOrderSubmit.Param setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        /**
         * Delivery time is a free String, and no format is checked here.
         */
        public OutOrderSubmit.Param setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
            return this;
        }

        public String getContactName() {
            return contactName;
        }

        public OutOrderSubmit.Param setContactName(String contactName) {
            this.contactName = contactName;
            return this;
        }

        public String getCellphone() {
            return cellphone;
        }

        /**
         * The phone number is taken as given, with no validation in Param.
         */
        public OutOrderSubmit.Param setCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public OutOrderSubmit.Param setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public OutOrderSubmit.Param setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public OutOrderSubmit.Param setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getIsDefault() {
            return isDefault;
        }

        /**
         * isDefault is a String, not a boolean like isLifeService, so its value is passed through
         * exactly as set.
         */
        public OutOrderSubmit.Param setIsDefault(String isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Each region comes as an id and a name in separate fields: province with provinceName,
         * city with cityName, district with districtName. Setting one does not set the other.
         */
        public OutOrderSubmit.Param setProvince(String province) {
            this.province = province;
            return this;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public OutOrderSubmit.Param setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public String getCity() {
            return city;
        }

        public OutOrderSubmit.Param setCity(String city) {
            this.city = city;
            return this;
        }

        public String getCityName() {
            return cityName;
        }

        public OutOrderSubmit.Param setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public String getDistrict() {
            return district;
        }

        public OutOrderSubmit.Param setDistrict(String district) {
            this.district = district;
            return this;
        }

        public String getDistrictName() {
            return districtName;
        }

        public OutOrderSubmit.Param setDistrictName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        public String getLat() {
            return lat;
        }

        /**
         * Coordinates are Strings, as in OutCartList.Param, so callers format the numbers
         * themselves, e.g. "30.5" rather than 30.5.
         */
        public OutOrderSubmit.Param setLat(String lat) {
            this.lat = lat;
            return this;
        }

        public String getLng() {
            return lng;
        }

        public OutOrderSubmit.Param setLng(String lng) {
            this.lng = lng;
            return this;
        }

        public String getServiceTimeText() {
            return serviceTimeText;
        }

        /**
         * Holds the display text for the chosen service time, separate from deliveryTime; both can
         * be set, and neither is derived from the other.
         */
        public Param setServiceTimeText(String serviceTimeText) {
            this.serviceTimeText = serviceTimeText;
            return this;
        }

        /**
         * A primitive boolean, so it reads false, never null, when setIsLifeService was never
         * called.
         */
        public boolean getIsLifeService() {
            return isLifeService;
        }

        /**
         * Setting true does not fill serviceTimeText or change any other field; each must be set
         * on its own.
         */
        public Param setIsLifeService(boolean isLifeService) {
            this.isLifeService = isLifeService;
            return this;
        }
    }
}
