/*
 * Fetches coupon-sharing data with one static call that sends a bare RequestModel to
 * Api.ShareCoupon and parses the reply as ShareCouponInfo.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.data.response.ShareCouponInfo;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * <p>
 * 分享相关的业务请求
 */
public class ShareBusiness {
    /**
     * 获取分享优惠券用的数据
     *
     * @param requestTag
     * @param callback
     * @return
     */
    public static Task fetchShareData(Object requestTag, ResultCallback<ShareCouponInfo> callback) {

        // No caller input is sent: the request holds only what a plain RequestModel provides.
        return new Task<>(requestTag, Api.ShareCoupon,
                new RequestModel(), ShareCouponInfo.class,
                callback).execute();
    }
}
