/*
 * Builds a request whose data is the toString of a JsonUtils.ObjectBuilder holding orderNo under
 * the key "orderNo".
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutOrderDetail extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutOrderDetail(String orderNo) {
        this.data = JsonUtils.ObjectBuilder.build().put("orderNo", orderNo).toString();
    }
}
