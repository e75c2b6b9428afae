/*
 * Holds one home-shop entry: an outlet's info, banner image URLs and a product grid, plus an int
 * viewType. Nothing here links viewType to which of the other fields are filled. Every setter
 * returns the item for chaining.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.response.ShopDetail;

import java.util.List;

public class ViewHomeShopItem extends BaseViewModel {

    private ShopDetail.OutletInfoModel outletInfo;
    private List<String> bannerImgUrls;
    private ViewProductListGrid viewProductListGrid;

    public int getViewType() {
        return viewType;
    }

    public ViewHomeShopItem setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * The initializer runs at construction even though it sits after the accessors, so a new item
     * reports viewType 0 until setViewType is called.
     */
    private int viewType = 0;  //默认为0
    
    public List<String> getBannerImgUrls() {
        return bannerImgUrls;
    }

    public ViewHomeShopItem setBannerImgUrls(List<String> bannerImgUrls) {
        this.bannerImgUrls = bannerImgUrls;
        return this;
    }

    public ShopDetail.OutletInfoModel getOutletInfo() {
        return outletInfo;
    }

    public ViewHomeShopItem setOutletInfo(ShopDetail.OutletInfoModel outletInfo) {
        this.outletInfo = outletInfo;
        return this;
    }

    public ViewProductListGrid getViewProductListGrid() {
        return viewProductListGrid;
    }

    public ViewHomeShopItem setViewProductListGrid(ViewProductListGrid viewProductListGrid) {
        this.viewProductListGrid = viewProductListGrid;
        return this;
    }
}
