/*
 * Builds a request that updates which cart products are checked: a Param holding the product
 * numbers and shop id goes through JsonUtils.objToString into data in the constructor.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.data.base.RequestModel;

/**
 *   更新购物车商品的勾选情况
 */
public class OutUpdateCartProductChecked extends RequestModel{
    private Object data;

    public OutUpdateCartProductChecked(Param param) {
        this.data = JsonUtils.objToString(param);
    }

    public static class Param{
      private String prodNos; //当前多个商品No,用逗号分隔
        private String outlet;  //店铺Id

        public Param() {
        }

        /**
         * Both arguments are Strings, so passing them as (outlet, prodNos) compiles but swaps
         * their meaning.
         */
        public Param(String prodNos, String outlet) {
            this.prodNos = prodNos;
            this.outlet = outlet;
        }

        public String getProdNos() {
            return prodNos;
        }

        public Param setProdNos(String prodNos) {
            this.prodNos = prodNos;
            return this;
        }

        public String getOutlet() {
            return outlet;
        }

        public Param setOutlet(String outlet) {
            this.outlet = outlet;
            return this;
        }
    }
}
