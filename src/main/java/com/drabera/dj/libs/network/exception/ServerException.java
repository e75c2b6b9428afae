/*
 * Wraps a Volley ServerError's NetworkResponse so that getStatusCode reports its status.
 * DispatchHandleResponse uses it for server errors whose status is not 603.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class ServerException extends BaseException {

  public ServerException(NetworkResponse networkResponse) {
    super(networkResponse);
  }

  public ServerException(ResponseModel responseModel) {
    super(responseModel);
  }

  public ServerException() {
  }

  public ServerException(Throwable cause) {
    super(cause);
  }

}
