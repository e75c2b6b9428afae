/*
 * Adapts GsonRequest to the RequestWrapper type that ApiConnection returns; each constructor
 * builds the matching GsonRequest and hands it to the superclass. Class-based constructors suit an
 * obj that is a single object, and Type-based ones an obj that is a JSON array. Omitting the
 * parser, or passing null, makes GsonRequest use its default parser.
 */
package com.drabera.dj.libs.network.request;

import com.android.volley.Response;
import com.drabera.dj.libs.data.base.ResponseModel;

import java.lang.reflect.Type;

public class GsonRequestWrapper<ResultData> extends RequestWrapper<ResponseModel<ResultData>> {

  /**
   * Choose between Class and Type by the shape of obj: GsonRequest fills only mClass or mType, so
   * the other shape is never decoded.
   */
  public GsonRequestWrapper(int method, String url, Object requestObj, Class<ResultData> tClass,
      Response.Listener<ResponseModel<ResultData>> resultCallback,
      Response.ErrorListener errorListener) {
    super(new GsonRequest<>(method, url, requestObj, tClass, resultCallback, errorListener));
  }

  public GsonRequestWrapper(int method, String url, Object requestObj, Type mType,
      Response.Listener<ResponseModel<ResultData>> resultCallback,
      Response.ErrorListener errorListener) {
    super(new GsonRequest<>(method, url, requestObj, mType, resultCallback, errorListener));
  }

  public GsonRequestWrapper(int method, String url, Object requestObj, Class<ResultData> tClass,
      Response.Listener<ResponseModel<ResultData>> resultCallback,
      Response.ErrorListener errorListener, ResponseParser<ResultData> responseParser) {
    super(new GsonRequest<>(method, url, requestObj, tClass, resultCallback, errorListener,
        responseParser));
  }

  public GsonRequestWrapper(int method, String url, Object requestObj, Type mType,
      Response.Listener<ResponseModel<ResultData>> resultCallback,
      Response.ErrorListener errorListener, ResponseParser<ResultData> responseParser) {
    super(new GsonRequest<>(method, url, requestObj, mType, resultCallback, errorListener,
        responseParser));
  }

}
