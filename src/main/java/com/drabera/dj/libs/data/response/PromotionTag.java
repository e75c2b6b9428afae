/*
 * Serializable holder for the display text of a product promotion tag.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 商品促销标签
 */
public class PromotionTag implements Serializable {
    private String words;

    public String getWords() {
        return words;
    }
}
