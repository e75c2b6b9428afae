/*
 * Receives WeChat SDK results for this app. The WeChat API is built with the app id from DJSPUtils
 * and passes both the launching intent and any later one to onResp. For the response type treated
 * as a payment result, success opens the payment result screen for the stored WeChat order number,
 * cancellation shows a toast and closes, and any other code or type just closes the activity.
 */
package com.pritatec.o2o.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付状态
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay_result);

        // The progress indicator stays up until onResp, which handleIntent may call at once, so it
        // is shown first. Only a successful payment hides it; every other outcome finishes the
        // activity.
        showProgress();
        api = WXAPIFactory.createWXAPI(this, DJSPUtils.getWeChatAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one, then shows progress
        // again because this intent is handled the same way as the first; it relies on the api
        // built in onCreate.
        setIntent(intent);
        showProgress();
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        L.w("req=", req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 此处根据 resp.getType() 类型判断获取 resp 的具体类型
        L.e("Type=", resp.getType(), "ErrCode=", resp.errCode);
        if (resp.getType() == 5) {
            // 支付结果回调
            if (resp.errCode == 0) {
                hideProgress();
                launch(IntentHelper.payResult(mContext, DJSPUtils.getWeChatOrderNo(), "微信支付"));
            } else if (resp.errCode == -2) {
                Utils.showToast("取消支付");
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }
}
