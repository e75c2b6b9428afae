/*
 * Built by DispatchHandleResponse when a ServerError carries status 603. The NetworkResponse
 * constructor keeps that status readable through getStatusCode.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class TrickRequestException extends BaseException {

  public TrickRequestException(NetworkResponse networkResponse) {
    super(networkResponse);
  }

  public TrickRequestException(ResponseModel responseModel) {
    super(responseModel);
  }

  public TrickRequestException() {
  }

  public TrickRequestException(Throwable cause) {
    super(cause);
  }

}
