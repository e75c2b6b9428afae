/*
 * Builds a product detail request whose data is the toString of a JsonUtils.ObjectBuilder holding
 * commoSkuNo under the key of the same name.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutProductDetail extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutProductDetail(String commoSkuNo) {
        this.data = JsonUtils.ObjectBuilder.build().put("commoSkuNo", commoSkuNo).toString();
    }
}
