/*
 * Holds one product tile's data: image URL, title, sale price, SKU number, stock text and a Tag.
 * Each setter returns the item, so a tile can be built in one chain. ViewProductListGrid collects
 * these into its list.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.response.Tag;

public class ViewProductItem extends BaseViewModel {
    private String adUrl;
    private String title;
    private double salePrice;
    private String commoSkuNo;
    /**
     * stock is a String, so it is never compared as a number here. An unset item reports null, not
     * 0.
     */
    private String stock;
    private Tag tag;

    public String getAdUrl() {
        return adUrl;
    }

    public ViewProductItem setAdUrl(String adUrl) {
        this.adUrl = adUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ViewProductItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public ViewProductItem setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public String getCommoSkuNo() {
        return commoSkuNo;
    }

    public ViewProductItem setCommoSkuNo(String commoSkuNo) {
        this.commoSkuNo = commoSkuNo;
        return this;
    }

    public String getStock() {
        return stock;
    }

    public ViewProductItem setStock(String stock) {
        this.stock = stock;
        return this;
    }

    public Tag getTag() {
        return tag;
    }

    public ViewProductItem setTag(Tag tag) {
        this.tag = tag;
        return this;
    }
}
