/*
 * Request for the delivery addresses within one shop's range; the Param goes through
 * JsonUtils.objToString and is sent as data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 店铺配送范围内的收货地址
 */
public class OutRangeAddressList extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutRangeAddressList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * shopId is the only field, and it stays null if unset.
         */
        private String shopId;

        public Param setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }
    }
}
