/*
 * Builds a category request for one outlet, passing "jsonp1" to RequestModel and putting outletId
 * under the key "outletId" in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutProductCategory extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutProductCategory(String outletId){
        super("jsonp1");
        this.data= JsonUtils.ObjectBuilder.build().put("outletId", outletId).toString();
    }

}
