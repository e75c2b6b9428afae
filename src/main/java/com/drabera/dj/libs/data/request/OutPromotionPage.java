/*
 * Request for one page of a promotion near a location; the constructor turns the Param into data
 * with JsonUtils.objToString.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 促销页
 */
public class OutPromotionPage extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutPromotionPage(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * promotionId stays null unless set; the coordinates and paging fields default to 0.
         */
        private String promotionId;
        private double latitude;
        private double longitude;
        private int pageNo;
        private int pageSize;

        public Param setPromotionId(String promotionId) {
            // Like every setter here, it returns this for chaining.
            this.promotionId = promotionId;
            return this;
        }

        public Param setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Param setPageNo(int pageNo) {
            // pageNo and pageSize are sent as given; nothing here checks their range.
            this.pageNo = pageNo;
            return this;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}
