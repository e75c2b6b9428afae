/*
 * Volley request that sends a model object as form-encoded UTF-8 parameters along with the stored
 * cookie, and decodes the JSON reply into a ResponseModel. parseNetworkResponse runs on Volley's
 * worker thread. It decodes the body, runs the supplied or default ResponseParser, and turns any
 * exception into a classified error through DispatchHandleResponse. Volley then calls
 * deliverResponse or deliverError, which hand the outcome to the listeners built in ApiConnection.
 * The default parser vets the envelope with interceptHandle, then decodes the obj field as mClass
 * when it is an object or as mType when it is an array.
 */
package com.drabera.dj.libs.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.network.config.CookieUtils;
import com.drabera.dj.libs.network.config.NetworkUtils;
import com.drabera.dj.libs.network.exception.BaseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * model transform json
 */
public class GsonRequest<ResultData> extends Request<ResponseModel<ResultData>> {

  /**
   * Charset for request.
   */
  protected static final String PROTOCOL_CHARSET = "utf-8";

  /**
   * Content type for request.
   */
  private static final String PROTOCOL_CONTENT_TYPE =
      String.format("application/x-www-form-urlencoded; charset=%s", PROTOCOL_CHARSET);

  private Response.Listener<ResponseModel<ResultData>> mListener;

  /**
   * Set only by the Type constructors and read only when obj is a JSON array.
   */
  private Type mType;

  /**
   * Set only by the Class constructors and read only when obj is a JSON object. As a result, a
   * Class request never decodes array data, and a Type request never decodes object data.
   */
  private Class<ResultData> mClass;

  private Object mRequestObj;

  /**
   * When this is null, the first parse substitutes mDefaultResponseParser.
   */
  private ResponseParser<ResultData> mResponseParser;

  /**
   * Every constructor applies a 60-second timeout with no retries, so a slow request fails once
   * with a TimeoutError rather than being resent. The backoff multiplier has no effect with zero
   * retries.
   */
  private static int TIMEOUT_MS = 60000;
  private static int MAX_RETRIES = 0;
  private static float BACKOFF_MULT = 1;

  /**
   * Reused across calls; getHeaders overwrites the Cookie entry each time it runs.
   */
  private Map<String, String> sendHeader = CollectUtils.newHashMap();

  public GsonRequest(int method, String url, Object requestObj, Class<ResultData> tClass,
      Response.Listener<ResponseModel<ResultData>> listener,
      Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    mClass = tClass;
    mRequestObj = requestObj;
    mListener = listener;
    setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
  }

  public GsonRequest(int method, String url, Object requestObj, Class<ResultData> tClass,
      Response.Listener<ResponseModel<ResultData>> listener,
      Response.ErrorListener errorListener, ResponseParser<ResultData> responseParser) {
    super(method, url, errorListener);
    mClass = tClass;
    mRequestObj = requestObj;
    mListener = listener;
    mResponseParser = responseParser;
    setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
  }

  public GsonRequest(int method, String url, Object requestObj, Type type,
      Response.Listener<ResponseModel<ResultData>> listener,
      Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    mType = type;
    mRequestObj = requestObj;
    mListener = listener;
    setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
  }

  public GsonRequest(int method, String url, Object requestObj, Type type,
      Response.Listener<ResponseModel<ResultData>> listener,
      Response.ErrorListener errorListener, ResponseParser<ResultData> responseParser) {
    super(method, url, errorListener);
    mType = type;
    mRequestObj = requestObj;
    mListener = listener;
    mResponseParser = responseParser;
    setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
  }


  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    // The cookie is read each time Volley asks for headers, not at construction.
    String mCookie = CookieUtils.getCookie();
    sendHeader.put("Cookie", mCookie);
    // only header names are logged, the cookie value stays out of the log
    L.w("api_request_param=", NetworkUtils.getRequestId(this), sendHeader.keySet());
    return sendHeader;
  }

  /**
   * 请求参数从 requestObj 转换为 map
   */
  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    // Volley URL-encodes these with getParamsEncoding into the body for POST and PUT.
    HashMap<String, String> params = JsonUtils.objToMap(mRequestObj);
    return params;
  }

  @Override
  protected String getParamsEncoding() {
    return PROTOCOL_CHARSET;
  }

  @Override
  public String getBodyContentType() {
    return PROTOCOL_CONTENT_TYPE;
  }

  private final ResponseParser<ResultData> mDefaultResponseParser =
      new ResponseParser<ResultData>() {
        @Override
        public ResponseModel<ResultData> parseResponse(NetworkResponse response, String parsed)
            throws BaseException, JSONException {
          // The extracted JSON is decoded twice: once into the ResponseModel envelope, and once as
          // a JSONObject so the obj field can be inspected.
          String json = NetworkUtils.extractJson(parsed);
          L.w("api_request_response=", NetworkUtils.getRequestId(GsonRequest.this), json);
          ResponseModel<ResultData> responseModel =
              JsonUtils.fromJson(json, ResponseModel.class);
          // Throws before obj is read, so a rejected code never reaches data decoding.
          DispatchHandleResponse.interceptHandle(responseModel);
          JSONObject jsonObject = new JSONObject(json);
          // If obj is absent, JSON null, or of a shape the configured Class or Type does not
          // cover, data is left as the envelope decode set it.
          if (jsonObject.has("obj")){
            if (jsonObject.opt("obj") instanceof JSONObject && mClass != null) {
              JSONObject objJson = jsonObject.getJSONObject("obj");
              ResultData data = JsonUtils.fromJson(objJson.toString(), mClass);
              responseModel.setData(data);
            } else if (jsonObject.opt("obj") instanceof JSONArray && mType != null) {
              JSONArray objJson = jsonObject.getJSONArray("obj");
              ResultData data = JsonUtils.fromJson(objJson.toString(), mType);
              responseModel.setData(data);
            }
          }
          return responseModel;
        }
      };

  /**
   * 服务器返回的结果，转化成model
   */
  @Override
  public Response<ResponseModel<ResultData>> parseNetworkResponse(NetworkResponse response) {
    Response<ResponseModel<ResultData>> result;
    try {
      // The charset comes from the Content-Type header, falling back to UTF-8 when the header
      // names none.
      String parsed = new String(response.data,
          HttpHeaderParser.parseCharset(response.headers, getParamsEncoding()));
      L.w("api_request_response=", NetworkUtils.getRequestId(this), parsed);
      L.w("api_request_response=", NetworkUtils.getRequestId(this),
          "statusCode=", response.statusCode);
      if (mResponseParser == null) {
        mResponseParser = mDefaultResponseParser;
      }
      // Any parser exception, such as interceptHandle's BaseException or a JSONException, becomes
      // a Response.error. Volley then calls deliverError and the ApiConnection error listener
      // instead of deliverResponse.
      ResponseModel<ResultData> resultResposeModel = mResponseParser.parseResponse(response, parsed);
      // The cache headers are attached so Volley's cache can store the entry.
      result = Response
          .success(resultResposeModel, HttpHeaderParser.parseCacheHeaders(response));
    } catch (Exception e) {
      L.e("api_request_response_error=", NetworkUtils.getRequestId(this), e);
      result = Response.error(DispatchHandleResponse.handleException(e));
    }
    return result;
  }

  /**
   * 请求结果
   */
  @Override
  protected void deliverResponse(ResponseModel<ResultData> dataResponseModel) {
    if (mListener != null) {
      mListener.onResponse(dataResponseModel);
    }
  }

  @Override
  public void deliverError(VolleyError error) {
    // networkResponse is null when there was no HTTP reply, such as on a connection failure, so
    // the status is logged only when present.
    NetworkResponse networkResponse = error.networkResponse;
    if (networkResponse != null) {
      L.w("api_request_response=", NetworkUtils.getRequestId(this) + "\n",
          "statusCode=", networkResponse.statusCode);
    }
    super.deliverError(error);
  }
}
