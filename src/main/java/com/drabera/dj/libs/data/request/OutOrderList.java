/*
 * Builds a paged order list request from a Param of order state, page and size, converted once by
 * JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutOrderList extends RequestModel {

    /**
     * data param
     */
    private Object data;

    public OutOrderList(Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {
        private String orderState;
        private int page;
        private int size;

        /**
         * Leaves page and size at 0 and orderState null until the chained setters fill them.
         */
        public Param() {
        }

        /**
         * Arguments follow field order: new Param(state, 1, 10) asks for page 1 with size 10.
         */
        public Param(String orderState, int page, int size) {
            this.orderState = orderState;
            this.page = page;
            this.size = size;
        }

        public String getOrderState() {
            return orderState;
        }

        public Param setOrderState(String orderState) {
            this.orderState = orderState;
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
