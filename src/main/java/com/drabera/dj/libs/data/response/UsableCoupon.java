/*
 * Wraps a list of view coupon items, and its setter returns the object itself so that filling can
 * be chained.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.view.ViewCouponItem;

import java.util.List;

public class UsableCoupon {
    private List<ViewCouponItem> dataList;

    public List<ViewCouponItem> getDataList() {
        return dataList;
    }

    public UsableCoupon setDataList(List<ViewCouponItem> dataList) {
        this.dataList = dataList;
        return this;
    }
}
