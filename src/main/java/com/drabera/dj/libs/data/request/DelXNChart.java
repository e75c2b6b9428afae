/*
 * Request to delete one chat record by id; the Param, converted by JsonUtils.objToString, is sent
 * as data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 * 删除XN会话记录
 */
public class DelXNChart extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public DelXNChart(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String id;

        public Param setId(String id) {
            // If never set, id stays null in the Param.
            this.id = id;
            return this;
        }
    }
}
