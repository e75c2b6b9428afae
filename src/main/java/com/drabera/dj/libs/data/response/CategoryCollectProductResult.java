/*
 * Read-only data: the collection's number and title, then two lists; the nested types expose only
 * getters, so nothing here changes the values once they are filled.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

/**
 * 品类集合: its categories and, for the current category, the shops with their products.
 */
public class CategoryCollectProductResult {
    private String productCategoryCollectNo;
    private String productCategoryCollectTitle;
    /**
     * Lists stay null, not empty, when never set, so check them before iterating.
     */
    private List<CategoryItem> categoryList;
    private List<ShopProductItem> shopProductList;

    public String getProductCategoryCollectNo() {
        return productCategoryCollectNo;
    }

    public String getProductCategoryCollectTitle() {
        return productCategoryCollectTitle;
    }

    public List<CategoryItem> getCategoryList() {
        return categoryList;
    }

    public List<ShopProductItem> getShopProductList() {
        return shopProductList;
    }

    /**
     * 品类
     */
    public static class CategoryItem {
        /**
         * The number and name of one category, both strings, and null if absent.
         */
        private String categoryNo;
        private String categoryName;

        public String getCategoryNo() {
            return categoryNo;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 店铺及其商品
     */
    public static class ShopProductItem {
        private String shopId;
        private String shopName;
        /**
         * ProductItem is in this same package; each shop holds its own list, which also stays null
         * if never set.
         */
        private List<ProductItem> productList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public List<ProductItem> getProductList() {
            return productList;
        }
    }
}
