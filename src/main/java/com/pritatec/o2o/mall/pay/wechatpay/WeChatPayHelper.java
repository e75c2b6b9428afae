/*
 * Builds a WeChat pay request from a WeChatPayInfo and sends it through an IWXAPI created for that
 * info's app id. isWXAppInstalled can be called before construction because it needs no payment
 * data. callPay saves and registers the app id before sending the request.
 */
package com.pritatec.o2o.mall.pay.wechatpay;

import android.app.Activity;
import android.content.Context;

import com.drabera.dj.libs.data.response.WeChatPayInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：注册 appId 并发起支付请求，结果由 wxapi.WXPayEntryActivity 接收。
 */
public class WeChatPayHelper {

    private IWXAPI api;
    private WeChatPayInfo payInfo;

    public static boolean isWXAppInstalled(Context context) {
        // Creates a throwaway API object with no app id, used only to ask whether WeChat is
        // installed.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public WeChatPayHelper(Activity activity, WeChatPayInfo payInfo) {
        this.payInfo = payInfo;
        // The API object is created with the payment's app id, and callPay registers that same id
        // before sending.
        this.api = WXAPIFactory.createWXAPI(activity, payInfo.getAppid());
    }

    public void callPay() {
        // WXPayEntryActivity 用保存的 appId 处理支付结果
        DJSPUtils.saveWeChatAppId(payInfo.getAppid());
        api.registerApp(payInfo.getAppid());

        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // The payment outcome is not returned here; this method ends once the request is handed
        // over.
        api.sendReq(req);
    }
}
