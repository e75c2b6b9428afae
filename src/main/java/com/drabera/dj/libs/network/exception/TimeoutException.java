/*
 * Wraps Volley's TimeoutError and keeps it as the cause.
 */
package com.drabera.dj.libs.network.exception;

public class TimeoutException extends BaseException {

  public TimeoutException(){

  }

  public TimeoutException(Throwable cause) {
    super(cause);
  }
}
