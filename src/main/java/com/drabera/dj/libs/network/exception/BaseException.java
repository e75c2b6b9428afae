/*
 * Base type for the network error classes below. It is a VolleyError that can also carry the
 * server's parsed ResponseModel, so code on Volley's error path can read either the business reply
 * or the HTTP status.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.drabera.dj.libs.data.base.ResponseModel;

public class BaseException extends VolleyError {


  /**
   * Non-null only when built from a ResponseModel; every other constructor sets it to null.
   */
  public final ResponseModel responseModel;

  public BaseException() {
    responseModel = null;
  }

  public BaseException(ResponseModel responseModel) {
    this.responseModel = responseModel;
  }

  public BaseException(NetworkResponse response) {
    super(response);
    responseModel = null;
  }

  public BaseException(String exceptionMessage) {
    super(exceptionMessage);
    responseModel = null;
  }

  public BaseException(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
    responseModel = null;
  }

  public BaseException(Throwable cause) {
    super(cause);
    responseModel = null;
  }

  /**
   * Returns the HTTP status as text, for example "404". It is null unless the error was built from
   * a NetworkResponse.
   */
  public String getStatusCode() {
    return networkResponse != null ? String.valueOf(networkResponse.statusCode) : null;
  }

}
