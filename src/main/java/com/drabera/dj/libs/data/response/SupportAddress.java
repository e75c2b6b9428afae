/*
 * Serializable holder of one supported city, giving its province both as province and as
 * provinceName, plus the city name.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 开通服务的城市
 */
public class SupportAddress implements Serializable {
    private String province;
    private String provinceName;
    private String cityName;

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
