/*
 * Builds a paged after-sale order list request: a Param with operateType, page and size is filled,
 * then handed to the constructor, which stores the JsonUtils.objToString result in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class AftersaleOrderList extends RequestModel {

    private Object data;

    /**
     * The only objToString call is here, so Param should be complete before this constructor runs.
     */
    public AftersaleOrderList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String operateType;
        private int page;
        private int size;

        /**
         * Leaves page and size at 0 and operateType null until the chained setters are called.
         */
        public Param() {
        }

        public Param(String operateType, int page, int size) {
            this.operateType = operateType;
            this.page = page;
            this.size = size;
        }

        public String getOperateType() {
            return operateType;
        }

        public Param setOperateType(String operateType) {
            this.operateType = operateType;
            return this;
        }

        public int getPage() {
            return page;
        }

        public Param setPage(int page) {
            this.page = page;
            return this;
        }

        public int getSize() {
            return size;
        }

        public Param setSize(int size) {
            this.size = size;
            return this;
        }
    }
}
