/*
 * Builds an address edit request by passing "jsonp2" to RequestModel and converting the given
 * AddressItem with JsonUtils.objToString into data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.data.response.AddressItem;

public class OutEditAddress extends RequestModel {
    /**
     * data param json
     */

    private Object data;

    public OutEditAddress(AddressItem addressItem){
       super("jsonp2");
       data= JsonUtils.objToString(addressItem);
    }
}
