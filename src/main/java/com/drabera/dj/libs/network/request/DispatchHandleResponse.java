/*
 * Maps request outcomes onto the BaseException hierarchy. interceptHandle vets a parsed
 * ResponseModel and throws on business failures. handleException turns any exception from parsing,
 * Volley or request building into a BaseException. GsonRequest and ApiConnection call both, so
 * every error ApiConnection hands to a ResultCallback is one of these subclasses.
 */
package com.drabera.dj.libs.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.ResponseCode;
import com.drabera.dj.libs.network.exception.BaseException;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.ParseException;
import com.drabera.dj.libs.network.exception.ServerException;
import com.drabera.dj.libs.network.exception.TimeoutException;
import com.drabera.dj.libs.network.exception.TrickRequestException;
import com.drabera.dj.libs.network.exception.UnknownException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;

import java.io.UnsupportedEncodingException;

public class DispatchHandleResponse {

  /**
   * 通过code或什么拦截请求，
   *
   * @param responseModel
   */
  public static void interceptHandle(ResponseModel responseModel) throws BaseException {
    // The message check runs first, so a message containing "未登录" throws NoLoginException even
    // when the code means Success.
    if (StringUtils.contains(responseModel.getMsg(), "未登录")) {
      throw new NoLoginException(responseModel);
    }
    // Only Success returns normally. NoLogin and every other code throw with the model attached,
    // which makes parseNetworkResponse deliver an error instead of a result.
    ResponseCode responseCode = ResponseCode.get(responseModel.getCode());
    switch (responseCode) {
      case Success:
        // 请求成功
        break;
      case NoLogin:
        throw new NoLoginException(responseModel);
      default:
        throw new UnknownResponseException(responseModel);
    }
  }

  /**
   * Returns an existing BaseException unchanged, so passing an already classified error through
   * again has no effect. For a ServerError the HTTP status decides the type: 603 gives
   * TrickRequestException, and any other status, such as 500, gives ServerException.
   */
  public static VolleyError handleException(Exception e) {
    BaseException exception = null;
    if (e instanceof BaseException) {
      exception = ((BaseException) e);
    } else if (e instanceof NoConnectionError) {
      // 当发生 connection exception 时表示没有网络，给到 用户没有网络的 提示
      exception = new NoConnectionException(e);
    } else if (e instanceof TimeoutError) {
      // 当发生 timeout error 时表示请求超时，给到 timeout的 提示
      exception = new TimeoutException(e);
    } else if (e instanceof ServerError) {
      // 当发生server error 时表示服务器解析出错，可能服务器返回了错误的 response code
      NetworkResponse networkResponse = ((ServerError) e).networkResponse;
      if (networkResponse.statusCode == 603) {
        //服务器刷
        exception = new TrickRequestException(networkResponse);
      } else {
        exception = new ServerException(networkResponse);
      }
    } else if (e instanceof UnsupportedEncodingException) {
      // 当发生 encoding failure 的时表示解析response出错
      exception = new ParseException(e);
    } else if (e instanceof JsonSyntaxException) {
      // 当发生 json syntax error 的时表示解析response出错
      exception = new ParseException(e);
    } else {
      // Anything unmatched, such as an IllegalStateException, becomes an UnknownException with the
      // original kept as its cause.
      exception = new UnknownException(e);
    }
    return exception;
  }

}
