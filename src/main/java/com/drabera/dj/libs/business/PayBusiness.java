/*
 * Starts payment for an order through one of two endpoints and returns the executed Task. The
 * reply is parsed as PayInfo for the Alipay call and as WeChatPayInfo for the WeChat call.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.request.OutPay;
import com.drabera.dj.libs.data.response.PayInfo;
import com.drabera.dj.libs.data.response.WeChatPayInfo;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * <p>
 * 支付相关的业务请求处理
 */
public class PayBusiness {
    /**
     * 调起支付宝支付
     *
     * @param requestTag
     * @param orderNo
     * @param callback
     * @return
     */
    public static Task callAliPay(Object requestTag, String orderNo, ResultCallback<PayInfo> callback) {

        // The order number goes straight into OutPay's String constructor, and
        // enableEkingCode(true) is set as for order submission.
        return new Task<>(requestTag, Api.CallAliPay,
                new OutPay(orderNo).enableEkingCode(true), PayInfo.class,
                callback).execute();
    }

    /**
     * 调起微信支付
     *
     * @param requestTag
     * @param orderNo
     * @param callback
     * @return
     */
    public static Task callWeChatPay(Object requestTag, String orderNo, ResultCallback<WeChatPayInfo> callback) {
        // The WeChat request is built from an OutPay.Param and also gets setCallback("0"), which
        // the Alipay request does not set.
        OutPay.Param param = new OutPay.Param();
        param.setOrderNo(orderNo);
        return new Task<>(requestTag, Api.CallWeChatPay,
                new OutPay(param).setCallback("0").enableEkingCode(true), WeChatPayInfo.class,
                callback).execute();
    }
}
