/*
 * Holds one product row of a pay view: image URL, title, sale price, quantity and product number.
 * Each value is set through a setter that returns the item for chaining.
 */
package com.drabera.dj.libs.data.view;

public class ViewPayProductItem extends BaseViewModel {
    private String adUrl;
    private String title;
    /**
     * salePrice is a double and num an int. No line total is kept or computed, so multiplying them
     * is left to whoever reads the item.
     */
    private double salePrice;
    private int num;
    private String productNo;

    public String getAdUrl() {
        return adUrl;
    }

    public ViewPayProductItem setAdUrl(String adUrl) {
        this.adUrl = adUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ViewPayProductItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public ViewPayProductItem setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public int getNum() {
        return num;
    }

    public ViewPayProductItem setNum(int num) {
        this.num = num;
        return this;
    }

    public String getProductNo() {
        return productNo;
    }

    public ViewPayProductItem setProductNo(String productNo) {
        this.productNo = productNo;
        return this;
    }
}
