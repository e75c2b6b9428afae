/*
 * Fallback BaseException. DispatchHandleResponse wraps any exception it cannot classify in it and
 * keeps the original as the cause, so callers and logs can still inspect it.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class UnknownException extends BaseException {


  public UnknownException() {
  }

  public UnknownException(ResponseModel responseModel) {
    super(responseModel);
  }

  public UnknownException(NetworkResponse response) {
    super(response);
  }

  public UnknownException(String exceptionMessage) {
    super(exceptionMessage);
  }

  public UnknownException(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
  }

  public UnknownException(Throwable cause) {
    super(cause);
  }

}
