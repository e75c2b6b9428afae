/*
 * Holds one shop in a shop list, as used for the rows of SellerCouponStoreInfo.
 */
package com.drabera.dj.libs.data.response;

/**
 * 商家
 */
public class ShopItem {
    private String shopId;
    private String shopName;
    private String imgUrl;
    /**
     * distance is an int and is widened implicitly to double when passed to
     * DJUtils.formatDistance.
     */
    private int distance;
    private boolean isLifeService;
    private String lifeChannelTitle;
    /**
     * Like distance, the monthly sales count reads as 0 when absent, because it is a primitive.
     */
    private int salesVolumeOfMonth;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isLifeService() {
        return isLifeService;
    }

    public String getLifeChannelTitle() {
        return lifeChannelTitle;
    }

    public int getSalesVolumeOfMonth() {
        return salesVolumeOfMonth;
    }
}
