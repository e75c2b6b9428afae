/*
 * Targets a floor can lead to, held as strings: a category collection, channel, promotion, product
 * or search keyword; it is Serializable, so it can be sent through an Intent.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 楼层跳转参数 (read by LaunchUtils.router).
 */
public class FloorParams implements Serializable {
    /**
     * Unset fields read null.
     */
    private String productCategoryCollectNo;
    private String channelId;
    private String promotionId;
    private String productId;
    private String keyword;

    public String getProductCategoryCollectNo() {
        return productCategoryCollectNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getProductId() {
        return productId;
    }

    public String getKeyword() {
        return keyword;
    }
}
