/*
 * Builds an add-to-cart request from a Param with product code, picture URL, quantity and sell
 * type, all Strings; the constructor stores JsonUtils.objToString(param) in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutAddCart extends RequestModel {
    /**
     * data param json
     */

    private Object data;

    /**
     * Param must be complete before this call, since this is the only place the conversion
     * happens.
     */
    public OutAddCart(Param param) {
        data =JsonUtils.objToString(param);
    }

    /**
     * data param
     */
    public static class Param{
        /**
         * 商品编码
         */
        private String proNo;
        /**
         * 背景图
         */
        private String picUrl;
        /**
         * 数量
         */
        private String num;
        /***
         * 1： 普通
         * 2：团购
         * 3：拼团
         */
        private String sellType;

        public Param() {
        }

        /**
         * Arguments go in declared field order: product code, picture URL, quantity as a String,
         * then sell type.
         */
        public Param(String proNo, String picUrl, String num,String sellType) {
            this.proNo = proNo;
            this.picUrl = picUrl;
            this.num = num;
            this.sellType=sellType;
        }

        public String getProNo() {
            return proNo;
        }

        public OutAddCart.Param setProNo(String proNo) {
            this.proNo = proNo;
            return this;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public OutAddCart.Param setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public String getNum() {
            return num;
        }

        /**
         * Quantity is a String, so a count of 2 is passed as "2", and nothing here checks that it
         * is numeric.
         */
        public OutAddCart.Param setNum(String num) {
            this.num = num;
            return this;
        }

        public String getSellType() {
            return sellType;
        }

        public Param setSellType(String sellType) {
            this.sellType = sellType;
            return this;
        }
    }
}
