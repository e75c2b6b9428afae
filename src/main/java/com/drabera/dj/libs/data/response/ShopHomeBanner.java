/*
 * Holds one shop home-page banner: its image and title plus the navigation fields to, webUrl and
 * params. Since the class is Serializable, FloorParams must also be serializable for serialization
 * to succeed.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 店铺首页广告
 */
public class ShopHomeBanner implements Serializable {
    private String imgUrl;
    private String to;
    private String webUrl;
    private String title;
    private FloorParams params;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTo() {
        return to;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public FloorParams getParams() {
        return params;
    }
}
