/*
 * Builds a cart removal request from a Param of three Strings, prod, prods and outlet; the
 * constructor stores JsonUtils.objToString(param) in data.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutDeleteProductInCart extends RequestModel {

    /**
     * data param json
     */
    private Object data;

    /**
     * The conversion happens only here, so the Param must carry all three values first.
     */
    public OutDeleteProductInCart(Param param) {
        data=JsonUtils.objToString(param);
    }

    /**
     * data param
     */
   public static class Param {
        /**
         * sku
         */
        private String prod;
        /**
         * spu
         */
        private String prods;
        /**
         * outlet
         */
        private String outlet;

        /**
         * Leaves all three fields null for the chained setters to fill.
         */
        public Param() {
        }

        /**
         * The order is prod, prods, outlet; swapping the first two swaps the SKU and SPU values,
         * and because both are Strings the compiler cannot catch it.
         */
        public Param(String prod, String prods, String outlet) {
            this.prod = prod;
            this.prods = prods;
            this.outlet = outlet;
        }

        public String getProd() {
            return prod;
        }

        public OutDeleteProductInCart.Param setProd(String prod) {
            this.prod = prod;
            return this;
        }

        public String getProds() {
            return prods;
        }

        public OutDeleteProductInCart.Param setProds(String prods) {
            this.prods = prods;
            return this;
        }

        public String getOutlet() {
            return outlet;
        }

        public OutDeleteProductInCart.Param setOutlet(String outlet) {
            this.outlet = outlet;
            return this;
        }
    }
}
