/*
 * Request for the floors of the home page or a channel, built from a Param converted by
 * JsonUtils.objToString into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 楼层（首页、频道）
 */
public class OutFloor extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutFloor(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private double latitude;
        private double longitude;
        /**
         * If unset, channelId stays null, while latitude and longitude default to 0.0.
         */
        private String channelId;

        public Param setLatitude(double latitude) {
            // Each setter returns this, so calls chain: new
            // Param().setLatitude(a).setLongitude(b).
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Param setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
    }
}
