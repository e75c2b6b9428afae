/*
 * Pairs the page wrapper base with a list of ProductItem entries. Its setter returns void and so
 * cannot be chained.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

public class SearchNearbyProductResult extends ResponsePageWrapperModel {
    private List<ProductItem> productList;

    public List<ProductItem> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductItem> data) {
        this.productList = data;
    }
}
