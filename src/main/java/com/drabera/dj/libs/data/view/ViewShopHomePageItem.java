/*
 * Describes one row of a shop home page: an int type and a type tag, a heading, a message, and
 * three separate product payload fields. The class does not extend BaseViewModel, and nothing here
 * ties the type to which payload is set. The code that builds rows must therefore fill the field
 * that matches the type, and readers must expect null in the others. Every setter returns the row
 * for chaining.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.response.LimitedProductItem;
import com.drabera.dj.libs.data.response.ProductListBean;
import com.drabera.dj.libs.data.response.SearchProductResult;

public class ViewShopHomePageItem {
    private int type;
    private String headName;
    private String typeTag;
    private ProductListBean productListBean;
    private SearchProductResult.PageFinderModel.RowsModel rowsModel;
    private String message;
    /**
     * The field name starts with a capital letter, so setLimitedProductRow assigns it without
     * this. The parameter differs only in case and does not shadow the field.
     */
    private LimitedProductItem LimitedProductRow;

    public int getType() {
        return type;
    }

    public ViewShopHomePageItem setType(int type) {
        this.type = type;
        return this;
    }

    public String getHeadName() {
        return headName;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public ViewShopHomePageItem setTypeTag(String typeTag) {
        this.typeTag = typeTag;
        return this;
    }

    public ViewShopHomePageItem setHeadName(String headName) {
        this.headName = headName;
        return this;
    }

    public ProductListBean getProductListBean() {
        return productListBean;
    }

    public ViewShopHomePageItem setProductListBean(ProductListBean productListBean) {
        this.productListBean = productListBean;
        return this;
    }

    public SearchProductResult.PageFinderModel.RowsModel getRowsModel() {
        return rowsModel;
    }

    public ViewShopHomePageItem setRowsModel(SearchProductResult.PageFinderModel.RowsModel rowsModel) {
        this.rowsModel = rowsModel;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ViewShopHomePageItem setMessage(String message) {
        this.message = message;
        return this;
    }

    public LimitedProductItem getLimitedProductRow() {
        return LimitedProductRow;
    }

    public ViewShopHomePageItem setLimitedProductRow(LimitedProductItem limitedProductRow) {
        LimitedProductRow = limitedProductRow;
        return this;
    }
}
