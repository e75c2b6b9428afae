/*
 * Builds a coupon list request from a Param with coupon state, page and size, all Strings, which
 * JsonUtils.objToString converts into data at construction.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class CouponList extends RequestModel {

    private Object data;

    public CouponList(CouponList.Param param) {
        data = JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param {

        private String couponsState;
        /**
         * Page and size are kept as Strings, unlike the int paging fields of the other Param
         * classes here.
         */
        private String page;
        private String size;

        public Param() {
        }

        /**
         * The argument order is page, size, couponsState, not the field order; new Param("1",
         * "10", "0") sets page "1", size "10" and couponsState "0".
         */
        public Param(String page,String size,String couponsState) {
            this.couponsState = couponsState;
            this.page=page;
            this.size=size;
        }

        public String getCouponsState() {
            return couponsState;
        }

        public CouponList.Param setCouponsState(String couponsState) {
            this.couponsState = couponsState;
            return this;
        }

        public String getPage() {
            return page;
        }

        public CouponList.Param setPage(String page) {
            this.page = page;
            return this;
        }

        public String getSize() {
            return size;
        }

        public CouponList.Param setSize(String size) {
            this.size = size;
            return this;
        }
    }
}
