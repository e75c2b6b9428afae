/*
 * Builds a request whose data is the toString of a JsonUtils.ObjectBuilder holding parentNo under
 * the key "parentNo".
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutCityList extends RequestModel {
    /**
     * data param
     */

    private Object data;

    public OutCityList(String parentNo) {
        data = JsonUtils.ObjectBuilder.build().put("parentNo", parentNo).toString();
    }
}
