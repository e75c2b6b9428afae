/*
 * Carries one page of a promotion: its title, a product count and the participating shops, each
 * listing its ProductItem entries. Paging fields come from ResponsePageWrapperModel.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 促销页: the promotion and its shops with their products (one page).
 */
public class PromotionPage extends ResponsePageWrapperModel {
    private String promotionTitle;
    /**
     * productNum is a reported count; nothing here sums it from shopList.
     */
    private int productNum;
    private List<ShopListModel> shopList;

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public int getProductNum() {
        return productNum;
    }

    public List<ShopListModel> getShopList() {
        return shopList;
    }

    /**
     * 店铺及其促销商品
     */
    public static class ShopListModel {
        private String shopId;
        private String shopName;
        /**
         * distance is a double here while ShopItem keeps an int, but both can be passed straight
         * to DJUtils.formatDistance, which takes a double.
         */
        private double distance;
        private List<ProductItem> productList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public double getDistance() {
            return distance;
        }

        public List<ProductItem> getProductList() {
            return productList;
        }
    }
}
