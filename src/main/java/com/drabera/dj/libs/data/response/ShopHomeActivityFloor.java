/*
 * Carries one page of a shop home page's activity floors. Each ActivityProductListBean pairs an
 * activity's words and type with its ProductListBean products, and paging comes from
 * ResponsePageWrapperModel.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 店铺首页活动楼层 (one page).
 */
public class ShopHomeActivityFloor extends ResponsePageWrapperModel {
    private List<ActivityProductListBean> rows;

    public List<ActivityProductListBean> getRows() {
        return rows;
    }

    /**
     * 活动及其商品; type is the promotion code (CodeMap.PromotionTag).
     */
    public static class ActivityProductListBean {
        private String words;
        /**
         * type is a String code, so comparisons must use equals, not ==.
         */
        private String type;
        private List<ProductListBean> productList;

        public String getWords() {
            return words;
        }

        public String getType() {
            return type;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }
    }
}
