/*
 * Request for one page of a shop's limited-time products; JsonUtils.objToString converts the Param
 * into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 店铺限时抢购商品
 */
public class OutShopLimitedProductList extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutShopLimitedProductList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * shopId stays null and the paging fields stay 0 unless set; setters return this for
         * chaining.
         */
        private String shopId;
        private int pageNo;
        private int pageSize;

        public Param setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        public Param setPageNo(int pageNo) {
            // Nothing here checks the range of the page number.
            this.pageNo = pageNo;
            return this;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}
