/*
 * Marks a reply that could not be decoded. DispatchHandleResponse wraps encoding and JSON syntax
 * failures in it through the Throwable constructor.
 */
package com.drabera.dj.libs.network.exception;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;

public class ParseException extends BaseException {


  public ParseException() {
  }

  public ParseException(NetworkResponse response) {
    super(response);
  }

  public ParseException(ResponseModel responseModel) {
    super(responseModel);
  }

  public ParseException(Throwable cause) {
    super(cause);
  }
}
