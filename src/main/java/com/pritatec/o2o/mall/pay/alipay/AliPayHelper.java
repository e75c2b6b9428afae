/*
 * Runs an Alipay payment and reports the outcome as an AliPayResultStatus. pay starts a worker
 * thread that blocks in PayTask.pay, then posts to the main looper. There, getResultStatus pulls
 * the status code out of the raw result string and toStatus maps it to the enum. The activity and
 * callback passed to the constructor are held for the whole payment, and each pay call posts at
 * most one callback.
 */
package com.pritatec.o2o.mall.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：PayTask 在子线程中调用，结果在主线程回调。
 */
public class AliPayHelper {

    public enum AliPayResultStatus {
        Success,          // 9000 订单支付成功
        Conforming,       // 8000 正在处理中
        RepeatRequest,    // 5000 重复请求
        UnknowPayResult,  // 6004 支付结果未知
        Failure,          // 4000 订单支付失败
        OtherError,       // 其它支付错误
        Cancel,           // 6001 用户中途取消
        NetError          // 6002 网络连接出错
    }

    public interface OnPayCallback {
        void onPayCallback(AliPayResultStatus status);
    }

    private Activity mActivity;
    private OnPayCallback mCallback;
    /**
     * Bound to the main looper, so the callback may touch views even though the payment ran on a
     * worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Activity activity, OnPayCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // This call blocks until the payment screen finishes, which is why it runs off the
                // main thread.
                final String result = payTask.pay(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onPayCallback(toStatus(getResultStatus(result)));
                    }
                });
            }
        }).start();
    }

    /**
     * 结果形如 resultStatus={9000};memo={};result={...}
     */
    private static String getResultStatus(String result) {
        // A null result yields null, which toStatus maps to OtherError.
        if (result == null) {
            return null;
        }
        // For resultStatus={9000};memo={};result={...}, the first item is resultStatus={9000}, and
        // stripping the prefix and braces leaves 9000. Only the first matching item counts, and a
        // result with no resultStatus item returns null.
        for (String item : result.split(";")) {
            if (item.startsWith("resultStatus=")) {
                return item.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
        return null;
    }

    /**
     * TextUtils.equals accepts null and compares by value, so null or any code not listed below
     * falls through to OtherError.
     */
    private static AliPayResultStatus toStatus(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            return AliPayResultStatus.Success;
        } else if (TextUtils.equals(resultStatus, "8000")) {
            return AliPayResultStatus.Conforming;
        } else if (TextUtils.equals(resultStatus, "5000")) {
            return AliPayResultStatus.RepeatRequest;
        } else if (TextUtils.equals(resultStatus, "6004")) {
            return AliPayResultStatus.UnknowPayResult;
        } else if (TextUtils.equals(resultStatus, "4000")) {
            return AliPayResultStatus.Failure;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            return AliPayResultStatus.Cancel;
        } else if (TextUtils.equals(resultStatus, "6002")) {
            return AliPayResultStatus.NetError;
        }
        return AliPayResultStatus.OtherError;
    }
}
