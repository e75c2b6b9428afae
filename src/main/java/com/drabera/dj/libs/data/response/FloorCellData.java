/*
 * Holds the display and navigation values of one floor cell, each behind a plain getter and
 * setter. Setters from setWebUrl onward return this for chaining, while the earlier ones return
 * nothing.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * Serializing an instance succeeds only if the objects held in params, tag and secKill are
 * themselves Serializable or null; otherwise writeObject throws NotSerializableException.
 */
public class FloorCellData implements Serializable {

    private String to;
    private FloorParams params;
    private String imgUrl;
    private String title;
    private String word;
    private Tag tag;
    private SecondKillData secKill;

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
     * Returns a boxed Double built from the primitive field, so it is never null and reads 0.0
     * before setPrice is called.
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

    private double price;

    private String state;
    private int stock;
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public FloorCellData setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public String getState() {
        return state;
    }

    public FloorCellData setState(String state) {
        this.state = state;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public FloorCellData setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public SecondKillData getSecKill() {
        return secKill;
    }

    public FloorCellData setSecKill(SecondKillData secKill) {
        this.secKill = secKill;
        return this;
    }

    public Tag getTag() {
        return tag;
    }

    public FloorCellData setTag(Tag tag) {
        this.tag = tag;
        return this;
    }
}
