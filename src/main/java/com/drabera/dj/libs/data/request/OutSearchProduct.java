/*
 * Builds a product search request: callers fill a Param through its chained setters, then pass it
 * to the constructor, which calls JsonUtils.objToString on it once and keeps the result in data.
 * The request object carries only that data value, so the Param must be complete before
 * construction.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 *  商品搜索
 */
public class OutSearchProduct extends RequestModel{
    /**
     * Typed as Object but assigned only the result of JsonUtils.objToString(param) in the
     * constructor.
     */
    private Object data;

    public OutSearchProduct(Param param) {
        this.data = JsonUtils.objToString(param);
    }
    /**
     * Each setter returns this so calls can be chained, e.g. new
     * Param().setOutletId(id).setPageNo(1).setRecsPerPage(20).
     */
    public static class Param{
        private String catNo;  //店铺分类
        private String outletId; //店铺Id
        private String queryWord; //关键字
        /**
         * Left unset, pageNo and recsPerPage stay 0 because they are primitive ints.
         */
        private int pageNo; // 当前页
        private int recsPerPage; //每页显示多少条
        private String sortType; // 排序规则 1降序  0升序
        private String sortFieldName; // 排序字段 1 价格 2 销售量 其余 默认

        public String getCatNo() {
            return catNo;
        }

        public Param setCatNo(String catNo) {
            this.catNo = catNo;
            return this;
        }

        public String getOutletId() {
            return outletId;
        }

        public Param setOutletId(String outletId) {
            this.outletId = outletId;
            return this;
        }

        public String getQueryWord() {
            return queryWord;
        }

        public Param setQueryWord(String queryWord) {
            this.queryWord = queryWord;
            return this;
        }

        public int getPageNo() {
            return pageNo;
        }

        public Param setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public int getRecsPerPage() {
            return recsPerPage;
        }

        public Param setRecsPerPage(int recsPerPage) {
            this.recsPerPage = recsPerPage;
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
    }

}
