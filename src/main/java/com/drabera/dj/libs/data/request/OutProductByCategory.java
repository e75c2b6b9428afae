/*
 * Request for the products under a category collection, narrowed to one current category and a
 * location; the Param becomes data through JsonUtils.objToString.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 品类集合下的商品
 */
public class OutProductByCategory extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutProductByCategory(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * The two numbers are strings and stay null if unset; the coordinates default to 0.0.
         */
        private String productCategoryCollectNo;
        private String currentCategoryNo;
        private double latitude;
        private double longitude;

        public Param setProductCategoryCollectNo(String productCategoryCollectNo) {
            // Setters return this, so all four fields can be set in one chain.
            this.productCategoryCollectNo = productCategoryCollectNo;
            return this;
        }

        public Param setCurrentCategoryNo(String currentCategoryNo) {
            this.currentCategoryNo = currentCategoryNo;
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
    }
}
