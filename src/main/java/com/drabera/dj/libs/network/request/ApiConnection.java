/*
 * Builds Volley requests for an Api endpoint and routes their outcome to a ResultCallback. Each
 * full getGsonRequest checks connectivity and, for GET, appends the request model as query
 * parameters. It then wraps a GsonRequest in a GsonRequestWrapper and logs the request. Successful
 * parses go to resultCallback.onResponse. Every failure passes through handleException, whether it
 * is thrown while building or delivered later by Volley, so the callback gets a classified
 * BaseException through onFailure. A null return means the failure has already been reported.
 */
package com.drabera.dj.libs.network.request;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.NetworkUtils;
import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.task.ResultCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ApiConnection {

  /**
   * Single-object overload that passes a null parser, so GsonRequest falls back to its default
   * parser.
   */
  public static <T> RequestWrapper getGsonRequest(Api api, RequestModel requestObj, final Class<T> klzz,
      final ResultCallback<T> resultCallback) {
    return getGsonRequest(api, requestObj, klzz, resultCallback,
        null);
  }

  /**
   * Same as above, but for a result described by a Type, which the default parser decodes from a
   * JSON array under obj.
   */
  public static <T> RequestWrapper getGsonRequest(Api api, RequestModel requestObj, final Type mType,
      final ResultCallback<T> resultCallback) {
    return getGsonRequest(api, requestObj, mType, resultCallback,
        null);
  }


  public static <T> RequestWrapper getGsonRequest(Api api, RequestModel requestObj, final Class<T> klzz,
      final ResultCallback<T> resultCallback, ResponseParser<T> responseParser) {
    RequestWrapper requestWrapper = null;
    try {
      // Failing here reports a NoConnectionException to onFailure synchronously and returns null,
      // before any request exists.
      boolean isConnected = NetworkUtils.isConnected();
      if (!isConnected) {
        throw new NoConnectionException("网络未连接，请检查再重试！");
      }

      Method method = api.method;
      String url = api.url;

      // Volley sends no body for GET, so for GET the model's fields go into the URL instead. If
      // the conversion fails, the bare URL is kept.
      if (Method.GET.equals(method)) {
        try {
          url = urlFormat(url, JsonUtils.objToMap(requestObj));
        } catch (Exception ignored) {
        }
      }
      requestWrapper =
          new GsonRequestWrapper<T>(method.volleyMethod, url, requestObj, klzz,
              new Response.Listener<ResponseModel<T>>() {
                @Override
                public void onResponse(ResponseModel<T> responseModel) {
                  if (resultCallback != null) {
                    resultCallback.onResponse(responseModel);
                  }
                }
              }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              // Errors reaching this listener are either ones parseNetworkResponse already
              // classified, which pass through unchanged, or raw Volley errors, which get mapped
              // here.
              handleException(error, resultCallback);
            }
          }, responseParser);
      // Logs method, URL and parameters under the wrapper's request id, which is the same id
      // GsonRequest uses when it logs the reply.
      L.w("api_request_info=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), method, api);
      L.w("api_request_url=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), url);
      L.w("api_request_param=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), requestObj);
    } catch (Exception e) {
      // Any exception while building, including the NoConnectionException above, goes to the
      // callback, and the caller receives null.
      handleException(e, resultCallback);
      requestWrapper = null;
    }
    return requestWrapper;
  }

  /**
   * Type-based twin of the method above; it differs only in passing mType instead of klzz, so
   * changes to one should be mirrored in the other.
   */
  public static <T> RequestWrapper getGsonRequest(Api api, RequestModel requestObj, final Type mType,
      final ResultCallback<T> resultCallback, ResponseParser<T> responseParser) {
    RequestWrapper requestWrapper = null;
    try {
      boolean isConnected = NetworkUtils.isConnected();
      if (!isConnected) {
        throw new NoConnectionException("网络未连接，请检查再重试！");
      }

      Method method = api.method;
      String url = api.url;

      if (Method.GET.equals(method)) {
        try {
          url = urlFormat(url, JsonUtils.objToMap(requestObj));
        } catch (Exception ignored) {
        }
      }
      requestWrapper =
          new GsonRequestWrapper<T>(method.volleyMethod, url, requestObj, mType,
              new Response.Listener<ResponseModel<T>>() {
                @Override
                public void onResponse(ResponseModel<T> responseModel) {
                  if (resultCallback != null) {
                    resultCallback.onResponse(responseModel);
                  }
                }
              }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              handleException(error, resultCallback);
            }
          }, responseParser);
      L.w("api_request_info=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), method, api);
      L.w("api_request_url=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), url);
      L.w("api_request_param=", com.drabera.dj.libs.network.config.NetworkUtils.getRequestId(requestWrapper), requestObj);
    } catch (Exception e) {
      handleException(e, resultCallback);
      requestWrapper = null;
    }
    return requestWrapper;
  }

  /**
   * Logs, classifies and forwards the error; with a null callback the error is only logged.
   */
  private static void handleException(Exception e, ResultCallback mResultCallback) {
    L.e("api_request_response_error=", e);
    if (mResultCallback != null) {
      mResultCallback.onFailure(DispatchHandleResponse.handleException(e));
    }
  }

  /**
   * Appends each entry as an encoded query parameter and keeps any existing query, for example
   * "/list" with {page=2} becomes "/list?page=2". The parameter order follows HashMap iteration
   * and is not fixed, and null params return the URL unchanged.
   */
  private static String urlFormat(String url, HashMap<String, String> params) {
    if (params != null) {
      Uri.Builder builder = Uri.parse(url).buildUpon();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
      }
      url = builder.toString();
    }
    return url;
  }

}
