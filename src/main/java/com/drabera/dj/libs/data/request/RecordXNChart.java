/*
 * Builds a request that records an XN session from a Param holding a shop id and an xnSettingId,
 * stored in data through JsonUtils.objToString.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 *  记录XN会话
 */
public class RecordXNChart extends RequestModel {
    private Object data;
    public RecordXNChart(Param param){
        this.data = JsonUtils.objToString(param);
    }
    public static class Param{
        private String shopId;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getXnSettingId() {
            return xnSettingId;
        }

        public void setXnSettingId(String xnSettingId) {
            this.xnSettingId = xnSettingId;
        }

        /**
         * Declared after its accessors; Java allows fields anywhere in a class body, so the getter
         * and setter above still refer to it.
         */
        private String xnSettingId;

    }
}
