/*
 * One page of coupons: the paging fields are inherited, and the coupons themselves are in rows.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;
import com.drabera.dj.libs.data.view.ViewCouponItem;

import java.util.List;

/**
 * 优惠券列表 (one page).
 */
public class CouponInfo extends ResponsePageWrapperModel {
    /**
     * Null if never set.
     */
    private List<ViewCouponItem> rows;

    public List<ViewCouponItem> getRows() {
        return rows;
    }
}
