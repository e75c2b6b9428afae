/*
 * Builds a paged message list request for one outlet from a Param of outletId, pageNo and
 * pageSize, converted by JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutMsgList extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    public OutMsgList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        /**
         * 店铺id
         */
        private String outletId;

        private int pageNo;

        private int pageSize;

        /**
         * Leaves outletId null and pageNo and pageSize at 0 until they are set.
         */
        public Param() {

        }

        public Param(String outletId, int pageNo, int pageSize) {
            this.outletId = outletId;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }

        public String getOutletId() {
            return outletId;
        }

        public Param setOutletId(String outletId) {
            this.outletId = outletId;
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

        /**
         * The argument is named size but sets pageSize; it returns this so setters chain, e.g. new
         * Param().setOutletId(id).setPageNo(1).setPageSize(20).
         */
        public Param setPageSize(int size) {
            this.pageSize = size;
            return this;
        }
    }
}
