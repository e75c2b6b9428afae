/*
 * Builds a request for a shop's product listing: a Param is filled either by its three-argument
 * constructor or by chained setters, then the OutShopProductFloor constructor passes it through
 * JsonUtils.objToString into data. The Param holds paired fields for the same ideas (outletId and
 * shopId, pageSize and recsPerPage, keyword and queryWord), and only the constructor keeps the
 * first two pairs in step.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutShopProductFloor extends RequestModel{
    private Object data;

    /**
     * objToString runs once here, so the Param should be fully set before this call.
     */
    public OutShopProductFloor(Param param) {
        this.data = JsonUtils.objToString(param);
    }
    public static class Param{
        private String outletId; //店铺Id
        private String shopId; //店铺ID
        private int pageNo; // 当前页
        private int pageSize;//分页大小
        private int recsPerPage; // 每页显示多少条
        private String keyword;// 关键字
        private String queryWord; // 关键字
        private String sortType; // 排序规则 1降序  0升序
        private String sortFieldName; // 排序字段 1 价格 2 销售量 其余 默认
        private String catNo;
        /**
         * Leaves every String null and every int 0; fields must then be set one by one.
         */
        public Param() {
        }

        /**
         * Copies outletId into shopId and pageSize into recsPerPage, so new Param("12", 1, 20)
         * gives shopId "12" and recsPerPage 20; keyword, queryWord, the sort fields and catNo stay
         * null.
         */
        public Param(String outletId, int pageNo, int pageSize) {
            this.outletId = outletId;
            this.shopId = outletId;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.recsPerPage = pageSize;
        }

        public String getOutletId() {
            return outletId;
        }

        public Param setOutletId(String outletId) {
            this.outletId = outletId;
            return this;
        }

        public String getShopId() {
            return shopId;
        }

        /**
         * Setting only one field of a pair after construction leaves its partner with the old
         * value, e.g. setPageSize(50) keeps recsPerPage at its earlier value.
         */
        public Param setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        public int getPageNo() {
            return pageNo;
        }

        public Param setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Param setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public int getRecsPerPage() {
            return recsPerPage;
        }

        public Param setRecsPerPage(int recsPerPage) {
            this.recsPerPage = recsPerPage;
            return this;
        }

        public String getKeyword() {
            return keyword;
        }

        public Param setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public String getQueryWord() {
            return queryWord;
        }

        public Param setQueryWord(String queryWord) {
            this.queryWord = queryWord;
            return this;
        }

        public String getSortType() {
            return sortType;
        }

        public Param setSortType(String sortType) {
            this.sortType = sortType;
            return this;
        }

        public String getSortFieldName() {
            return sortFieldName;
        }

        public Param setSortFieldName(String sortFieldName) {
            this.sortFieldName = sortFieldName;
            return this;
        }

        public String getCatNo() {
            return catNo;
        }

        public Param setCatNo(String catNo) {
            this.catNo = catNo;
            return this;
        }
    }
}
