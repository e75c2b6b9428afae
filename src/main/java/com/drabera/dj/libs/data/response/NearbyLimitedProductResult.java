/*
 * Carries one page of nearby limited-time sale results, with products nested inside shops: rows
 * holds ShopLimitedProductItem entries, each with its own list of LimitedProductItem. Paging
 * fields come from ResponsePageWrapperModel. Nothing here assigns the lists, so they may be null
 * rather than empty.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 附近限时抢购: banner, counts and the shops with their products (one page).
 */
public class NearbyLimitedProductResult extends ResponsePageWrapperModel {
    private String bannerImgUrl;
    /**
     * shopNum and productNum are primitives, so absent counts read as 0, and nothing here computes
     * them from rows.
     */
    private int shopNum;
    private int productNum;
    private List<ShopLimitedProductItem> rows;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public int getShopNum() {
        return shopNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public List<ShopLimitedProductItem> getRows() {
        return rows;
    }

    /**
     * 店铺及其限时抢购商品
     */
    public static class ShopLimitedProductItem {
        private String shopId;
        private String shopName;
        private List<LimitedProductItem> productList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public List<LimitedProductItem> getProductList() {
            return productList;
        }
    }
}
