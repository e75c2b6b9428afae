/*
 * Builds a request that changes a cart product's quantity: a Param carries the cart key, product
 * code, shop id, quantity and sell type, and the constructor stores the JsonUtils.objToString form
 * of it in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 *   更新购物车商品数量
 */
public class OutUpdateCartProductNum extends RequestModel{
    private Object data;

    public OutUpdateCartProductNum(Param param) {
        this.data = JsonUtils.objToString(param);
    }

    public static class Param{
        private String checkprods;//购物车CK
        private String proNo;  // 商品码
        private String outlet; //店铺Id
        /**
         * The quantity is a String, so a count of 3 is passed as "3".
         */
        private String num; //商品数量
        private String sellType; // 1 普通 2秒杀

        /**
         * The no-argument form leaves every field null until the chained setters fill it.
         */
        public Param() {
        }

        /**
         * All five parameters are Strings, so the compiler cannot catch arguments given in the
         * wrong order; keep the order checkprods, proNo, outlet, num, sellType.
         */
        public Param(String checkprods, String proNo, String outlet, String num, String sellType) {
            this.checkprods = checkprods;
            this.proNo = proNo;
            this.outlet = outlet;
            this.num = num;
            this.sellType = sellType;
        }

        public String getCheckprods() {
            return checkprods;
        }

        public Param setCheckprods(String checkprods) {
            this.checkprods = checkprods;
            return this;
        }


        public String getProNo() {
            return proNo;
        }

        public Param setProNo(String proNo) {
            this.proNo = proNo;
            return this;
        }

        public String getOutlet() {
            return outlet;
        }

        public Param setOutlet(String outlet) {
            this.outlet = outlet;
            return this;
        }

        public String getNum() {
            return num;
        }

        public Param setNum(String num) {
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
