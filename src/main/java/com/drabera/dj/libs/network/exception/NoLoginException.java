/*
 * Signals a not-logged-in state. DispatchHandleResponse.interceptHandle throws it with the
 * ResponseModel attached when the message or the response code shows no login, so catchers can
 * read responseModel.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class NoLoginException extends BaseException {


  public NoLoginException() {
  }

  public NoLoginException(ResponseModel responseModel) {
    super(responseModel);
  }

  public NoLoginException(NetworkResponse response) {
    super(response);
  }

  public NoLoginException(String exceptionMessage) {
    super(exceptionMessage);
  }

  public NoLoginException(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
  }

  public NoLoginException(Throwable cause) {
    super(cause);
  }

}
