/*
 * Pairs a category name with an ArrayList of ViewProductItem and is what ViewHomeShopItem holds as
 * its product grid. Unlike most sibling view classes, it does not extend BaseViewModel.
 */
package com.drabera.dj.libs.data.view;

import java.util.ArrayList;

public class ViewProductListGrid{
    private String categoryName;
    private ArrayList<ViewProductItem> viewProductItems;

    public String getCategoryName() {
        return categoryName;
    }

    public ViewProductListGrid setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public ArrayList<ViewProductItem> getViewProductItems() {
        return viewProductItems;
    }

    public ViewProductListGrid setViewProductItems(ArrayList<ViewProductItem> viewProductItems) {
        this.viewProductItems = viewProductItems;
        return this;
    }
}
