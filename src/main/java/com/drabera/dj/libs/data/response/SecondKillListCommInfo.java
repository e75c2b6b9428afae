/*
 * Holds one flash-sale product with primitive prices that read as 0.0 when absent.
 */
package com.drabera.dj.libs.data.response;

/**
 * 秒杀商品
 */
public class SecondKillListCommInfo {
    private String productId;
    private String productName;
    private String imgUrl;
    private double price;
    private double marketPrice;
    /**
     * showBuyState is a raw numeric code and showBuyStateName is its label as delivered; nothing
     * here keeps the two in step.
     */
    private int showBuyState;
    private String showBuyStateName;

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

    public int getShowBuyState() {
        return showBuyState;
    }

    public String getShowBuyStateName() {
        return showBuyStateName;
    }
}
