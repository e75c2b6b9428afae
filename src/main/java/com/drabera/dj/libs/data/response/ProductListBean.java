/*
 * Holds one product shown on a shop's home page, shared by ShopHomePageFloor,
 * ShopHomeActivityFloor and ShopHomeSearchResponse. It has ProductItem's fields plus adword, and
 * its prices are primitives, so missing values read as 0.0.
 */
package com.drabera.dj.libs.data.response;

/**
 * 店铺首页商品
 */
public class ProductListBean {
    private String productId;
    private String productName;
    private String imgUrl;
    private double price;
    private double marketPrice;
    private String adword;
    private String stock;
    private Tag tag;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getAdword() {
        return adword;
    }

    public String getStock() {
        return stock;
    }

    public Tag getTag() {
        return tag;
    }
}
