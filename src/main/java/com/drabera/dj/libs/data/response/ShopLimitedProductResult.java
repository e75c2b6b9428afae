/*
 * Adds a list of LimitedProductItem rows to what it inherits from ResponsePageWrapperModel. The
 * list is stored and returned as the same reference.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

public class ShopLimitedProductResult extends ResponsePageWrapperModel {
    private List<LimitedProductItem> rows;

    public List<LimitedProductItem> getRows() {
        return rows;
    }

    public void setRows(List<LimitedProductItem> rows) {
        this.rows = rows;
    }
}
