/*
 * Carries one page of the shops where a coupon can be used, as ShopItem rows plus inherited paging
 * fields.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 优惠券可用门店 (one page).
 */
public class SellerCouponStoreInfo extends ResponsePageWrapperModel {
    private List<ShopItem> rows;

    public List<ShopItem> getRows() {
        return rows;
    }
}
