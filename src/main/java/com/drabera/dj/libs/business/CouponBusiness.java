/*
 * Sends coupon requests, each as a Task that is executed immediately and returned, with the parsed
 * reply delivered to the ResultCallback. Most methods build an Out* or list model from the
 * caller's arguments. The two seller methods that take a param object (sellerCouponStoreList and
 * sellerCouponList) send it directly as the request model. Three calls (activateCoupon,
 * activateSellerCoupon and useCoupon) call enableEkingCode(true) on their model before sending,
 * which the list and cancel calls do not.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.request.ActivateCoupon;
import com.drabera.dj.libs.data.request.CouponList;
import com.drabera.dj.libs.data.request.NearByCouponList;
import com.drabera.dj.libs.data.request.OutCancelUsedCoupon;
import com.drabera.dj.libs.data.request.OutUsableCoupon;
import com.drabera.dj.libs.data.request.OutUseCoupon;
import com.drabera.dj.libs.data.request.SellerCouponParam;
import com.drabera.dj.libs.data.request.SellerCouponStoreListParam;
import com.drabera.dj.libs.data.response.ActivateCouponInfo;
import com.drabera.dj.libs.data.response.CouponInfo;
import com.drabera.dj.libs.data.response.SellerCouponData;
import com.drabera.dj.libs.data.response.SellerCouponStoreInfo;
import com.drabera.dj.libs.data.response.UsableCoupon;
import com.drabera.dj.libs.data.response.UseCouponResult;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * 电子券(优惠券，劵)
 */
public class CouponBusiness {


    /**
     * 我的优惠券列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchCouponList(
            Object requestTag
            , CouponList.Param param
            , ResultCallback<CouponInfo> callback) {
        // Wraps the param in a CouponList model and parses the whole reply into a single
        // CouponInfo object.
        Task ret = new Task<CouponInfo>(requestTag, Api.FetchCouponList
                , new CouponList(param), CouponInfo.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 可用优惠券
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchUsableCoupon(
            Object requestTag
            , OutUsableCoupon.Param param
            , ResultCallback<UsableCoupon> callback) {
        // The usable-coupon query builds OutUsableCoupon from the param and parses the reply into
        // UsableCoupon.
        Task ret = new Task<UsableCoupon>(requestTag, Api.FetchUsableCoupon
                , new OutUsableCoupon(param), UsableCoupon.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 激活优惠券
     *
     * @param requestTag
     * @param couponsNo
     * @param callback
     * @return
     */
    public static Task activateCoupon(
            Object requestTag
            , String couponsNo
            , ResultCallback<ActivateCouponInfo> callback) {
        // enableEkingCode(true) is chained on the new ActivateCoupon, and the value it returns is
        // the model that the Task sends.
        Task ret = new Task(requestTag, Api.ActivateCoupon
                , new ActivateCoupon(couponsNo).enableEkingCode(true), ActivateCouponInfo.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 激活商家优惠券
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task activateSellerCoupon(Object requestTag, SellerCouponParam param
            , ResultCallback<SellerCouponData> callback) {

        // The caller's SellerCouponParam is sent directly after enableEkingCode(true) is called on
        // it. A null param throws a NullPointerException here, before any Task exists.
        Task ret = new Task<SellerCouponData>(requestTag, Api.GetSellerCoupon
                , param.enableEkingCode(true), SellerCouponData.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 使用优惠券
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task useCoupon(
            Object requestTag
            , OutUseCoupon.Param param
            , ResultCallback<UseCouponResult> callback) {
        // As with activation, the OutUseCoupon built from the param has enableEkingCode(true)
        // applied before the Task sends it.
        Task ret = new Task(requestTag, Api.UseCoupon
                , new OutUseCoupon(param).enableEkingCode(true), UseCouponResult.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 取消使用优惠券
     *
     * @param requestTag
     * @param couponNo
     * @param callback
     * @return
     */
    public static Task cancelCoupon(Object requestTag, String couponNo
            , ResultCallback<BaseBusinessModel> callback) {
        // The single coupon number is wrapped twice, first in a Param and then in
        // OutCancelUsedCoupon. The reply is parsed as BaseBusinessModel.
        Task ret = new Task(requestTag, Api.CancelUsedCoupon
                , new OutCancelUsedCoupon(new OutCancelUsedCoupon.Param(couponNo))
                , BaseBusinessModel.class
                , callback)
                .execute();
        return ret;
    }

    /**
     * 带卷店铺列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task sellerCouponStoreList(
            Object requestTag
            , SellerCouponStoreListParam param
            , ResultCallback<SellerCouponStoreInfo> callback) {
        // The param is passed as is, because it is itself the request model for this endpoint.
        Task ret = new Task<SellerCouponStoreInfo>(requestTag, Api.SellerCouponStoreList
                , param, SellerCouponStoreInfo.class
                , callback)
                .execute();
        return ret;
    }

    /**
     * 领取优惠列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task sellerCouponList(Object requestTag
            , NearByCouponList param
            , ResultCallback<CouponInfo> callback) {
        // Parses into the same CouponInfo type as fetchCouponList, but uses the SellerCouponList
        // endpoint and a NearByCouponList model.
        Task ret = new Task<CouponInfo>(requestTag, Api.SellerCouponList
                , param, CouponInfo.class, callback).execute();
        return ret;
    }
}
