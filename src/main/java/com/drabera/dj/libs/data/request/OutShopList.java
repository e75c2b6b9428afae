/*
 * Request for one page of shops in a city; JsonUtils.objToString converts the Param into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 商家列表
 */
public class OutShopList extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutShopList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String cityName;
        /**
         * Coordinates are strings here, so unset ones stay null rather than 0.0 as in the
         * double-typed requests.
         */
        private String latitude;
        private String longitude;
        /**
         * pageSize and pageNo default to 0 when not set.
         */
        private int pageSize;
        private int pageNo;

        public Param setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        /**
         * Pass the coordinate text exactly as it should be sent; nothing here parses or checks it.
         */
        public Param setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Param setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }
    }
}
