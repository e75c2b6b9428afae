/*
 * Request for one page of flash-sale products near a location for the given timeId;
 * JsonUtils.objToString converts the Param into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 秒杀商品列表
 */
public class SecondKillParam extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public SecondKillParam(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private double latitude;
        private double longitude;
        private int pageNo;
        private int pageSize;
        /**
         * timeId stays null unless set; the numeric fields default to 0.
         */
        private String timeId;

        /**
         * Each setter returns this, so a query reads new Param().setTimeId(t).setPageNo(n).
         */
        public Param setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Page values are passed on as given.
         */
        public Param setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Param setTimeId(String timeId) {
            this.timeId = timeId;
            return this;
        }
    }
}
