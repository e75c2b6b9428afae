/*
 * Maps each HTTP verb to Volley's method constant. ApiConnection passes volleyMethod to
 * GsonRequest and builds a query string only for GET.
 */
package com.drabera.dj.libs.network.request;

public enum Method {
  GET(com.android.volley.Request.Method.GET),
  POST(com.android.volley.Request.Method.POST),
  PUT(com.android.volley.Request.Method.PUT),
  DELETE(com.android.volley.Request.Method.DELETE),;

  public final int volleyMethod;

  Method(int method) {
    this.volleyMethod = method;
  }

}
