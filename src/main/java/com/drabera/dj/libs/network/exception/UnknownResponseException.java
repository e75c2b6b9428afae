/*
 * Thrown by DispatchHandleResponse.interceptHandle when a parsed reply has a code other than
 * Success or NoLogin. The ResponseModel is attached so the caller can still read the server's code
 * and message.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class UnknownResponseException extends BaseException {


  public UnknownResponseException(ResponseModel responseModel) {
    super(responseModel);
  }

  public UnknownResponseException(NetworkResponse response) {
    super(response);
  }

  public UnknownResponseException(String exceptionMessage) {
    super(exceptionMessage);
  }

  public UnknownResponseException(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
  }

  public UnknownResponseException(Throwable cause) {
    super(cause);
  }

}
