/*
 * Builds a start-up info request: a new Param fills appVersion from ApkUtils.getVersionName() and
 * deviceName from DeviceUtils.getModel() when it is created, with deviceType preset to "1", while
 * the caller adds province, city, district and coordinates through chained setters. The
 * constructor then turns the Param into data with JsonUtils.objToString.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.ApkUtils;
import com.drabera.dj.libs.base.utils.DeviceUtils;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutStartInfo extends RequestModel{
    private Object data;

    /**
     * objToString is called once here, so setters applied to param afterwards come too late for
     * this call.
     */
    public OutStartInfo(Param param) {
        this.data = JsonUtils.objToString(param);
    }

    public static class Param{
        /**
         * These initializers run for each new Param, before any constructor body, so the version
         * and model are read fresh each time and a setter can still override them.
         */
        private String appVersion =  ApkUtils.getVersionName();//版本
        private String deviceType  = "1";
        private String deviceName = DeviceUtils.getModel();
        private String provinceName;
        private String cityName;
        private String districtName;
        /**
         * Coordinates are kept as Strings, so callers convert numbers themselves; unset location
         * fields remain null.
         */
        private String longitude;
        private String latitude;

        public String getAppVersion() {
            return appVersion;
        }

        public Param setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public Param setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public Param setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public Param setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public String getCityName() {
            return cityName;
        }

        public Param setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Param setDistrictName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public Param setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public Param setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }
    }
}
