/*
 * Base callback for network tasks. onResponse passes straight to the abstract onHandleResponse.
 * onFailure turns the exception type into a status code and message, and shows a toast itself for
 * some types. It then offers the exception and a "[code]message" string to the overridable
 * onHandleFailure, and shows a fallback toast only when neither the subclass nor the type branch
 * has shown one.
 */
package com.pritatec.o2o.mall.common;

import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.DataManager;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.network.exception.BaseException;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.ParseException;
import com.drabera.dj.libs.network.exception.ServerException;
import com.drabera.dj.libs.network.exception.TrickRequestException;
import com.drabera.dj.libs.network.exception.UnknownException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;
import com.drabera.dj.libs.network.task.ResultCallback;

/**
 * 统一处理错误信息及提示内容
 *
 */
public abstract class HandleResultCallback<Response> implements ResultCallback<Response> {

    /**
     * Only the first instanceof branch that matches runs; a type that none of the branches cover
     * leaves the message empty.
     */
    @Override
    public void onFailure(Exception exception) {
        String errorCode = "";
        String errorContent = "";
        L.w("在此统一处理Exception ~~~");
        boolean hasShowToast = false;
        // Any BaseException supplies the status code, whichever branch below handles it.
        if (exception instanceof BaseException) {
            BaseException baseException = (BaseException) exception;
            errorCode = baseException.getStatusCode();
        }
        if (exception instanceof UnknownResponseException) { // 服务器包请求正确，返回包失败
            UnknownResponseException unknownResponseException = (UnknownResponseException) exception;
            ResponseModel responseModel = unknownResponseException.responseModel;
            // With no response model the message stays empty, and the fallback toast later uses
            // the exception message.
            if (responseModel != null) {
                errorContent = responseModel.getMsg();
            }
        } else if (exception instanceof NoConnectionException) { // 网络未连接
            errorContent = "亲，网络未连接，请检查再重试！";
            Utils.showToast(errorContent);
            hasShowToast = true;
        } else if (exception instanceof ServerException) { // 服务器错误
            errorContent = "亲，您访问的服务可能出问题了！";
            Utils.showToast(errorContent);
            hasShowToast = true;
        } else if (exception instanceof UnknownException) { // 未知错误
            // The message is toasted but not kept in errorContent, so onHandleFailure receives
            // only the code part.
            Utils.showToast(exception.getMessage());
            hasShowToast = true;
        } else if (exception instanceof ParseException) { // 数据解析异常
            errorContent = "数据解析异常";
            Utils.showToast(errorContent);
            hasShowToast = true;
        } else if (exception instanceof NoLoginException) { // 未处理登录
            // Clears the login state and shows no toast here; the message is toasted later unless
            // the subclass handles it.
            DataManager.clearNoLogin();
            errorContent = "亲，您还没有登录";
        } else if (exception instanceof TrickRequestException) {
            errorContent = "亲，您的操作存在异常，请稍后重试";

        }
        // For example, code "500" and message "busy" reach the subclass as "[500]busy".
        boolean hasHandled = onHandleFailure(exception, formatErrorInfo(errorCode, errorContent));
        if (!hasHandled && !hasShowToast) { // 如果没有自定义处理，并且没有统一提示，那么在此提示
            // A blank message is replaced by the exception's own message before the fallback
            // toast.
            if (!StringUtils.isNotBlank(errorContent)) {
                errorContent = exception.getMessage();
            }
            Utils.showToast(errorContent);
        }
    }

    @Override
    public void onResponse(ResponseModel<Response> response) {
        this.onHandleResponse(response);
    }

    public abstract void onHandleResponse(ResponseModel<Response> response);

    /**
     * Returning true suppresses the fallback toast; the default false keeps it.
     */
    public boolean onHandleFailure(Exception exception, String errorInfo) {
        return false;
    }

    private String formatErrorInfo(String errorCode, String errorContent) {
        // A blank code gives the bare message, so an empty code with "x" yields "x".
        return !StringUtils.isBlank(errorCode) ? String.format("[%s]%s", errorCode, errorContent) : errorContent;
    }
}
