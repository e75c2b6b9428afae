/*
 * Carries one address record, with every field held as a String, including coordinates and the
 * default marker. Setters return this so several can be chained in one expression; setStatus is
 * the only setter that returns void. The class is Serializable, so an instance can go through Java
 * object serialization, and toString reflects over all fields to produce a multi-line dump.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.base.utils.lang3.builder.ToStringBuilder;
import com.drabera.dj.libs.base.utils.lang3.builder.ToStringStyle;

import java.io.Serializable;

public class AddressItem implements Serializable {

    private String address;
    private String addressNo;
    private String cellphone;
    private String city;
    private String cityName;
    private String district;
    private String districtName;
    private String memberNo;
    private String province;
    private String provinceName;
    /**
     * A String rather than a boolean, so callers compare its text to decide whether this is the
     * default address.
     */
    private String isdefault;
    private String realName;
    /**
     * lat and lng are text. Numeric use needs something like Double.parseDouble, which throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String lat;
    private String lng;
    private String status;

    public String getAddress() {
        return address;
    }

    public AddressItem setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public AddressItem setAddressNo(String addressNo) {
        this.addressNo = addressNo;
        return this;
    }

    public String getCellphone() {
        return cellphone;
    }

    public AddressItem setCellphone(String cellphone) {
        this.cellphone = cellphone;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressItem setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public AddressItem setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public AddressItem setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public AddressItem setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public AddressItem setMemberNo(String memberNo) {
        this.memberNo = memberNo;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public AddressItem setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public AddressItem setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public AddressItem setIsdefault(String isdefault) {
        this.isdefault = isdefault;
        return this;
    }

    public String getRealName() {
        return realName;
    }

    public AddressItem setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public AddressItem setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public AddressItem setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns void, unlike every other setter here, so in a chain it must be the final call or a
     * separate statement.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The reflection-based builder picks up fields automatically, so new fields appear in the
     * output without edits here. That includes cellphone, realName and the coordinates.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
