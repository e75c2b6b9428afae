/*
 * Shop detail request that stores the given outletId directly as a field, with no Param or
 * serialized data wrapper.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.data.base.RequestModel;

/**
 *  店铺详情
 */
public class OutShopDetail extends RequestModel{
    private String outletId;

    public OutShopDetail(String outletId) {
        this.outletId = outletId;
    }

}
