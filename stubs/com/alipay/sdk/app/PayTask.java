// Stand-in for the Alipay SDK's PayTask: billing — every pay is answered unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Answers a pay (synchronously, as the real task does; call it off the main thread) with
 * {@link #resultStatus}: "6001", not paid (the pay was abandoned). Only test code sets it (by reflection)
 * to "9000" to answer paid.
 */
public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** The answer as text: {@code resultStatus={..};memo={..};result={..}}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        boolean paid = "9000".equals(status);
        return "resultStatus={" + status + "};memo={" + (paid ? "" : "用户取消") + "};result={" + (paid ? orderInfo + "&success=\"true\"" : "") + "}";
    }
}
