/*
 * Carries one page of shop home-page floors, where each FloorProductListBean pairs a floor title
 * with its ProductListBean products. Paging fields come from ResponsePageWrapperModel, and nothing
 * here assigns the lists, so they may be null.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 店铺首页楼层 (one page).
 */
public class ShopHomePageFloor extends ResponsePageWrapperModel {
    private List<FloorProductListBean> rows;

    public List<FloorProductListBean> getRows() {
        return rows;
    }

    /**
     * 楼层及其商品
     */
    public static class FloorProductListBean {
        private String floorTitle;
        private List<ProductListBean> productList;

        public String getFloorTitle() {
            return floorTitle;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }
    }
}
