/*
 * Holds the data for one display entry: text, an image address, a price and stock, plus nested
 * FloorParams, SecondKillData and Tag objects. The getters return stored values as they are.
 * Setters for the older fields return void, while those from setState onward return this so they
 * can be chained. The class is Serializable, so the nested objects are written along with it.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

public class BannerData implements Serializable {
    private String title;
    private String imgUrl;
    private double price;
    private String to;
    private String word;
    /**
     * Serializing a BannerData also writes params, secKill and tag. Whenever one of them is
     * non-null, its type must be Serializable, or writing throws NotSerializableException.
     */
    private FloorParams params;
    private SecondKillData secKill;
    private Tag tag;
    private String state;
    private int stock;
    private String webUrl;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Autoboxes the primitive field into a Double, so the result is never null and defaults to 0.0
     * when unset.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public FloorParams getParams() {
        return params;
    }

    public void setParams(FloorParams params) {
        this.params = params;
    }

    public String getState() {
        return state;
    }

    /**
     * From here on, setters return this so they can be chained, unlike the void setters above.
     */
    public BannerData setState(String state) {
        this.state = state;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public BannerData setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public SecondKillData getSecKill() {
        return secKill;
    }

    public BannerData setSecKill(SecondKillData secKill) {
        this.secKill = secKill;
        return this;
    }

    public Tag getTag() {
        return tag;
    }

    public BannerData setTag(Tag tag) {
        this.tag = tag;
        return this;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public BannerData setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }
}
