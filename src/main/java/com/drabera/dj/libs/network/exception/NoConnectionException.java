/*
 * Signals a missing network connection. ApiConnection throws it before building a request, and
 * DispatchHandleResponse wraps Volley's NoConnectionError in it.
 */
package com.drabera.dj.libs.network.exception;

public class NoConnectionException extends BaseException {


  public NoConnectionException() {
  }

  public NoConnectionException(String exceptionMessage) {
    super(exceptionMessage);
  }

  public NoConnectionException(String exceptionMessage, Throwable reason) {
    super(exceptionMessage, reason);
  }

  public NoConnectionException(Throwable reason) {
    super(reason);
  }
}
