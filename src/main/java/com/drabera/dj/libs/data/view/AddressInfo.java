/*
 * Describes a delivery address with its owner, contact and location, and can be serialized as a
 * whole. Every setter returns the object itself, so one expression such as new
 * AddressInfo().setRealName(n).setCellphone(p) can fill it. No field is validated, trimmed or
 * derived from another, and an unset field stays null.
 */
package com.drabera.dj.libs.data.view;

import java.io.Serializable;

/**
 * 收货人地址
 */
public class AddressInfo implements Serializable{
	private String addressNo;
	private String memberNo;
	private String realName;
	private String cellphone;
	/**
	 * Province, city and district each appear twice, once plain and once as a Name field; the
	 * class keeps the two independent and never fills one from the other.
	 */
	private String province;
	private String city;
	private String district;
	/**
	 * Latitude and longitude are strings, so parse them before doing any arithmetic or comparison
	 * on position.
	 */
	private String lat;
	private String lng;
	private String address;
	/**
	 * isDefault is a String rather than a boolean, so checks against it must compare text.
	 */
	private String isDefault;
	private String provinceName;
	private String cityName;
	private String districtName;

	public String getAddress() {
		return address;
	}

	public AddressInfo setAddress(String address) {
		this.address = address;
		return this;
	}

	public String getAddressNo() {
		return addressNo;
	}

	public AddressInfo setAddressNo(String addressNo) {
		this.addressNo = addressNo;
		return this;
	}

	public String getCellphone() {
		return cellphone;
	}

	public AddressInfo setCellphone(String cellphone) {
		this.cellphone = cellphone;
		return this;
	}

	public String getCity() {
		return city;
	}

	public AddressInfo setCity(String city) {
		this.city = city;
		return this;
	}

	public String getCityName() {
		return cityName;
	}

	public AddressInfo setCityName(String cityName) {
		this.cityName = cityName;
		return this;
	}

	public String getDistrict() {
		return district;
	}

	public AddressInfo setDistrict(String district) {
		this.district = district;
		return this;
	}

	public String getDistrictName() {
		return districtName;
	}

	public AddressInfo setDistrictName(String districtName) {
		this.districtName = districtName;
		return this;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public AddressInfo setMemberNo(String memberNo) {
		this.memberNo = memberNo;
		return this;
	}

	public String getProvince() {
		return province;
	}

	public AddressInfo setProvince(String province) {
		this.province = province;
		return this;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public AddressInfo setProvinceName(String provinceName) {
		this.provinceName = provinceName;
		return this;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public AddressInfo setIsDefault(String isDefault) {
		this.isDefault = isDefault;
		return this;
	}

	public String getRealName() {
		return realName;
	}

	public AddressInfo setRealName(String realName) {
		this.realName = realName;
		return this;
	}

	public String getLat() {
		return lat;
	}

	public AddressInfo setLat(String lat) {
		this.lat = lat;
		return this;
	}

	public String getLng() {
		return lng;
	}

	public AddressInfo setLng(String lng) {
		this.lng = lng;
		return this;
	}
}
