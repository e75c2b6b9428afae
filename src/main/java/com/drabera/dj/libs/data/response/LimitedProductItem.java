/*
 * Holds one limited-time sale product as read-only fields that nothing in the class assigns, so
 * each keeps its Java default unless filled reflectively.
 */
package com.drabera.dj.libs.data.response;

/**
 * 限时抢购商品. price and marketPrice are boxed: a missing value stays null.
 */
public class LimitedProductItem {
    private String productId;
    private String productName;
    private String imgUrl;
    private String adword;
    /**
     * Stock is text, so callers must parse it before any numeric check.
     */
    private String stock;
    private Double price;
    private Double marketPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAdword() {
        return adword;
    }

    public String getStock() {
        return stock;
    }

    /**
     * Callers must null-check before unboxing, or a missing price throws NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }
}
