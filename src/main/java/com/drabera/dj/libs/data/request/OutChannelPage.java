/*
 * Request for one page of shops near a location in a channel; the Param is filled through chained
 * setters and converted once by JsonUtils.objToString into data when the request is built.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 频道附近商家
 */
public class OutChannelPage extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutChannelPage(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * Unset numbers stay 0, so a Param without coordinates or paging carries latitude 0.0 and
         * pageNo 0.
         */
        private double latitude;
        private double longitude;
        private int pageNo;
        private int pageSize;
        /**
         * channelId stays null unless it is set.
         */
        private String channelId;

        public Param setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Param setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Param setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
    }
}
