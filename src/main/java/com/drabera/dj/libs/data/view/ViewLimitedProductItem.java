/*
 * Holds one nearby limited-product entry: a style code, a banner URL and title, shop and product
 * counts, and one ShopLimitedProductItem. Every setter returns void, so fields are set one
 * statement at a time rather than chained as in most sibling view classes.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.NearbyLimitedProductResult;

public class ViewLimitedProductItem extends BaseViewModel {
    private CodeMap.NearbyLimitedProductStyle limitedFloorStyle;
    private String bannerImgUrl;
    private String title;
    /**
     * shopNum and productNum are stored as given and are not derived from datas, so both start at
     * 0 and stay there until their setters run.
     */
    private int shopNum;
    private int productNum;
    private NearbyLimitedProductResult.ShopLimitedProductItem datas;

    public CodeMap.NearbyLimitedProductStyle getLimitedFloorStyle() {
        return limitedFloorStyle;
    }

    public void setLimitedFloorStyle(CodeMap.NearbyLimitedProductStyle limitedFloorStyle) {
        this.limitedFloorStyle = limitedFloorStyle;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public NearbyLimitedProductResult.ShopLimitedProductItem getDatas() {
        return datas;
    }

    public void setDatas(NearbyLimitedProductResult.ShopLimitedProductItem datas) {
        this.datas = datas;
    }
}
