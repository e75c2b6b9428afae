/*
 * Builds a request whose data holds the address number under the key "id", not "addressNo", via
 * JsonUtils.ObjectBuilder.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutDefaultAddress extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutDefaultAddress(String addressNo) {
        this.data = JsonUtils.ObjectBuilder.build().put("id", addressNo).toString();
    }
}
