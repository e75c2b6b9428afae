/*
 * Turns a Volley NetworkResponse plus its body text into a ResponseModel, throwing BaseException
 * or JSONException when the body cannot be mapped.
 */
package com.drabera.dj.libs.network.request;

import com.android.volley.NetworkResponse;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.network.exception.BaseException;

import org.json.JSONException;

public interface ResponseParser<ResultData> {
    public ResponseModel<ResultData> parseResponse(NetworkResponse response, String jsonString) throws BaseException, JSONException;
}
