/*
 * Builds a request whose data is the toString of a JsonUtils.ObjectBuilder holding the outlet
 * argument under the key "outlet".
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutOrderInfo extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutOrderInfo(String outlet) {
        this.data = JsonUtils.ObjectBuilder.build().put("outlet", outlet).toString();
    }
}
