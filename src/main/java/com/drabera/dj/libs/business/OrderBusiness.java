/*
 * Wraps each order-related backend call in one static method. Each method pairs an Api endpoint
 * constant with a request model built from the caller's arguments and with the class the reply is
 * parsed into. It then builds a Task with the caller's request tag and callback, calls execute()
 * on it and returns the result. No state is kept between calls, so the methods are independent and
 * can be called in any order. Most calls use Task's default parsing. SecondKillList instead passes
 * its own ResponseParser, which decides when the reply goes to DispatchHandleResponse and rebuilds
 * the typed payload from the "obj" field.
 */
package com.drabera.dj.libs.business;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.AftersaleOrderList;
import com.drabera.dj.libs.data.request.ApplyForReject;
import com.drabera.dj.libs.data.request.FinishServiceOrder;
import com.drabera.dj.libs.data.request.OutCheckShippingFee;
import com.drabera.dj.libs.data.request.OutOrderCancel;
import com.drabera.dj.libs.data.request.OutOrderDetail;
import com.drabera.dj.libs.data.request.OutOrderInfo;
import com.drabera.dj.libs.data.request.OutOrderList;
import com.drabera.dj.libs.data.request.OutOrderSubmit;
import com.drabera.dj.libs.data.request.SecondKillParam;
import com.drabera.dj.libs.data.response.AftersaleOrderItem;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.data.response.OrderPageWrapper;
import com.drabera.dj.libs.data.response.SecondKillListOrderItem;
import com.drabera.dj.libs.data.response.SettleInfo;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.NetworkUtils;
import com.drabera.dj.libs.network.exception.BaseException;
import com.drabera.dj.libs.network.request.DispatchHandleResponse;
import com.drabera.dj.libs.network.request.ResponseParser;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 订单相关的业务请求
 */
public class OrderBusiness {

    /**
     * 拉去订单列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchOrderList(Object requestTag, OutOrderList.Param param,
                                      ResultCallback<OrderPageWrapper> callback) {

        // The Param is wrapped in OutOrderList, and the reply class given here sets what the
        // ResultCallback receives, so the two type arguments must agree.
        return new Task<>(requestTag, Api.QueryOrderList, new OutOrderList(param),
                OrderPageWrapper.class, callback).execute();
    }

    /**
     * 拉取结算数据
     *
     * @param requestTag
     * @param outletId
     * @param callback
     * @return
     */
    public static Task fetchSettlementInfo(Object requestTag, String outletId,
                                           ResultCallback<SettleInfo> callback) {

        // Only the outlet id is sent, wrapped in OutOrderInfo. SettleInfo is also the reply type
        // of checkShippingFee, so one callback type serves both calls.
        return new Task<>(requestTag, Api.QuerySettlementInfo,
                new OutOrderInfo(outletId), SettleInfo.class,
                callback).execute();
    }

    /**
     * 拉取订单详情
     *
     * @param requestTag
     * @param orderNo
     * @param callback
     * @return
     */
    public static Task fetchOrderDetail(Object requestTag, String orderNo,
                                        ResultCallback<OrderDetail> callback) {

        // OutOrderDetail carries only the order number. confirmReceipt reuses the same request
        // model against a different endpoint.
        return new Task<>(requestTag, Api.QueryOrderDetail,
                new OutOrderDetail(orderNo), OrderDetail.class,
                callback).execute();
    }

    /**
     * 提交订单
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task submitOrderInfo(Object requestTag, OutOrderSubmit.Param param,
                                       ResultCallback<OrderDetail> callback) {

        // enableEkingCode(true) is called on the request before Task receives it, just as both
        // payment calls in PayBusiness do. The reply is parsed as OrderDetail, the same type
        // fetchOrderDetail yields.
        return new Task<>(requestTag, Api.SubmitOrderInfo,
                new OutOrderSubmit(param).enableEkingCode(true), OrderDetail.class,
                callback).execute();
    }

    /**
     * 取消订单
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task cancelOrder(Object requestTag, OutOrderCancel.Param param,
                                   ResultCallback<BaseBusinessModel> callback) {

        // Cancel, finish-service, confirm-receipt and apply-for-rejected all parse their reply
        // into BaseBusinessModel, so none of their callbacks gets an order-specific payload.
        return new Task<>(requestTag, Api.CancelOrder,
                new OutOrderCancel(param), BaseBusinessModel.class,
                callback).execute();
    }

    /**
     * 服务完成
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task finishServiceOrder(Object requestTag, FinishServiceOrder.Param param,
                                          ResultCallback<BaseBusinessModel> callback) {

        return new Task<>(requestTag, Api.FinishService,
                new FinishServiceOrder(param), BaseBusinessModel.class,
                callback).execute();

    }

    /**
     * 查询配送费
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task checkShippingFee(Object requestTag, OutCheckShippingFee.Param param,
                                        ResultCallback<SettleInfo> callback) {

        // The reply is parsed into SettleInfo, the type fetchSettlementInfo also returns.
        return new Task<>(requestTag, Api.CheckShippingFee,
                new OutCheckShippingFee(param), SettleInfo.class,
                callback).execute();
    }

    /**
     * 确认收货
     */
    public static Task confirmReceipt(Object requestTag, String orderNo,
                                      ResultCallback<BaseBusinessModel> callback) {

        // Sends the same order-number-only body as fetchOrderDetail, built with OutOrderDetail,
        // but to Api.ConfirmReceipt.
        return new Task<>(requestTag, Api.ConfirmReceipt,
                new OutOrderDetail(orderNo), BaseBusinessModel.class,
                callback).execute();
    }

    /**
     * 申请退货
     *
     * @param requstTag
     * @param params
     * @param callback
     * @return
     */
    public static Task applyForRejected(Object requstTag, ApplyForReject.Param params, ResultCallback<BaseBusinessModel> callback) {
        return new Task<>(requstTag, Api.ApplyForRejected,
                new ApplyForReject(params), BaseBusinessModel.class,
                callback).execute();
    }

    /**
     * 查询售后订单列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchAftersaleList(Object requestTag, AftersaleOrderList.Param param,
                                          ResultCallback<AftersaleOrderItem> callback) {
        // The reply is parsed as a single AftersaleOrderItem, not as a list type.
        return new Task<>(requestTag, Api.QueryRejectedRecord, new AftersaleOrderList(param),
                AftersaleOrderItem.class, callback).execute();
    }

    /**
     * 秒杀——订单列表
     *
     * @param requestTag
     * @param params
     * @param callback
     * @return
     */
    public static Task SecondKillList(Object requestTag, SecondKillParam.Param params,
                                      ResultCallback<SecondKillListOrderItem> callback) {
        // A ResponseParser is passed as an extra argument, so this reply is decoded by the code
        // below instead of by Task's default handling.
        return new Task<>(requestTag, Api.SecondKillList, new SecondKillParam(params),
                SecondKillListOrderItem.class, callback, new ResponseParser() {
            @Override
            public ResponseModel parseResponse(NetworkResponse response, String jsonString) throws BaseException, JSONException {
                // The raw text is logged before NetworkUtils.extractJson runs and the extracted
                // JSON after it, so both forms can be compared in the log.
                L.w("api_request_response=", jsonString);
                String json = NetworkUtils.extractJson(jsonString);
                // 提取json数据
                L.w("api_request_response=", json);
                // The parse target is the raw ResponseModel.class. Because of type erasure, this
                // call cannot give the generic data field the SecondKillListOrderItem type, which
                // is why "obj" is parsed again below.
                ResponseModel<SecondKillListOrderItem> m = JsonUtils.fromJson(json, ResponseModel.class);
                // 只有code != 1时才交给事件分发处理
                if (!StringUtils.equals(m.getCode(), "1")) {
                    DispatchHandleResponse.interceptHandle(m);
                }
                // 若包含obj，则单独将obj解析为SecondKillListOrderItem并设置到data中
                JSONObject jsonObject = new JSONObject(json);
                // When "obj" is absent, m keeps whatever data the first parse produced.
                if (jsonObject.has("obj")) {
                    // Logs the runtime class of the "obj" value, which shows whether the server
                    // sent an object, a string or JSON null.
                    L.w(jsonObject.opt("obj").getClass().getName());
                    // The "obj" value is read back as text and parsed into
                    // SecondKillListOrderItem, replacing the untyped data set by the first parse.
                    String subJsonString = jsonObject.getString("obj");
                    L.w("api_request_response=", "subJsonString=", subJsonString);
                    SecondKillListOrderItem data = JsonUtils.fromJson(subJsonString, SecondKillListOrderItem.class);
                    m.setData(data);
                }

                // m is returned whatever its code, whether or not interceptHandle was called.
                return m;
            }
        }).execute();
    }
}
