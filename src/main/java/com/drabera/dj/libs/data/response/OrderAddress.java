/*
 * Holds an order's address as Strings: recipient name and phone, province, city, district, buyer
 * and address numbers, and a superDate string. Each field has a void setter and a getter, and no
 * field is validated or combined with another.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and reading instances serialized before the change then fails with
 * InvalidClassException.
 */
public class OrderAddress implements Serializable {

    /**
     * address is held apart from province, city and district, and no getter joins them into one
     * line.
     */
    private String address;
    private String cellphone;
    private String province;
    private String buyerNo;
    private String realName;
    private String addressNo;
    private String district;
    private String city;
    private String superDate;

    public void setSuperDate(String superDate) {
        this.superDate = superDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuperDate() {
        return superDate;
    }

    public String getAddress() {
        return address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getProvince() {
        return province;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }
}
