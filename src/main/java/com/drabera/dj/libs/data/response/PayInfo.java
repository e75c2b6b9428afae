package com.drabera.dj.libs.data.response;

/**
 * 支付宝支付信息: the signed order string handed to the Alipay SDK.
 */
public class PayInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
