/*
 * Request for one page of products matching a keyword near a location, optionally sorted; the
 * Param is filled through chained setters and converted by JsonUtils.objToString into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 搜索附近商品
 */
public class OutSearchNearbyProduct extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutSearchNearbyProduct(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * keyword stays null unless set; nothing here checks it for blank input.
         */
        private String keyword;
        /**
         * Paging fields default to 0 and coordinates to 0.0 when not set.
         */
        private int pageNo;
        private int pageSize;
        private double latitude;
        private double longitude;
        /**
         * sortFieldName and sortType are free text passed through as set; if left unset, both stay
         * null.
         */
        private String sortFieldName;
        private String sortType;

        public Param setKeyword(String keyword) {
            this.keyword = keyword;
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

        public Param setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Param setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Param setSortFieldName(String sortFieldName) {
            this.sortFieldName = sortFieldName;
            return this;
        }

        public Param setSortType(String sortType) {
            this.sortType = sortType;
            return this;
        }
    }
}
