/*
 * Builds a cart list request from a Param of latitude and longitude, converted by
 * JsonUtils.objToString into data when OutCartList is constructed.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutCartList extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutCartList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * 纬度
         */
        private String lat;
        /**
         * 经度
         */
        private String lng;

        public String getLat() {
            return lat;
        }

        /**
         * Coordinates are Strings and stay null unless set; for example, new
         * OutCartList.Param().setLat("30.5").setLng("114.3") chains because each setter returns
         * this.
         */
        public OutCartList.Param setLat(String lat) {
            this.lat = lat;
            return this;
        }

        public String getLng() {
            return lng;
        }

        public OutCartList.Param setLng(String lng) {
            this.lng = lng;
            return this;
        }
    }


}
