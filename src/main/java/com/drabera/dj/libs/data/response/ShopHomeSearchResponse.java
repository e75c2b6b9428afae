/*
 * Carries one page of products found by an in-shop search, as ProductListBean rows plus inherited
 * paging fields.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 店铺内搜索商品 (one page).
 */
public class ShopHomeSearchResponse extends ResponsePageWrapperModel {
    private List<ProductListBean> rows;

    public List<ProductListBean> getRows() {
        return rows;
    }
}
