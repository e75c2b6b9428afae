/*
 * Holds a store's contact, address and location details as plain fields. Because the class is
 * Serializable, every field type must stay serializable too; all of them are String or boolean.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 门店信息 (part of OrderDetail and SettleInfo).
 */
public class OutletInfo implements Serializable {
    private String outletId;
    private String outletName;
    private String telephone;
    private String mobilePhone;
    private String fullAddress;
    /**
     * Latitude and longitude are Strings, so any map or distance use must parse them and handle a
     * missing or malformed value there.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String area;
    private boolean isLifeService;

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    /**
     * The getter is named isIsLifeService because the field itself is called isLifeService; it
     * returns false when the flag was never set.
     */
    public boolean isIsLifeService() {
        return isLifeService;
    }
}
