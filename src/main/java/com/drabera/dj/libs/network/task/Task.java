/*
 * Builds a request for an Api call at construction time, then enqueues it with its tag when
 * execute runs, and can cancel it afterwards. Each constructor delegates request creation to
 * ApiConnection.getGsonRequest. The Type overloads serve generic result types that a Class cannot
 * express, and the five-argument forms pass no custom parser.
 */
package com.drabera.dj.libs.network.task;

import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.request.ApiConnection;
import com.drabera.dj.libs.network.request.RequestWrapper;
import com.drabera.dj.libs.network.request.ResponseParser;

import java.lang.reflect.Type;

public class Task<T> {
    private RequestWrapper mRequestWrapper;
    private Object requestTag;

    public Task(Object requestTag, Api api, RequestModel requestObj, Class<T> klzz, ResultCallback<T> resultCallback) {
        this(requestTag, api, requestObj, klzz, resultCallback, null);
    }

    public Task(Object requestTag, Api api, RequestModel requestObj, Type type, ResultCallback<T> resultCallback) {
        this(requestTag, api, requestObj, type, resultCallback, null);
    }

    public Task(Object requestTag, Api api, RequestModel requestObj, Class<T> klzz, ResultCallback<T> resultCallback, ResponseParser<T> parse) {
        this.requestTag = requestTag;
        mRequestWrapper = ApiConnection.getGsonRequest(api, requestObj, klzz, resultCallback, parse);
    }

    public Task(Object requestTag, Api api, RequestModel requestObj, Type type, ResultCallback<T> resultCallback, ResponseParser<T> parse) {
        this.requestTag = requestTag;
        mRequestWrapper = ApiConnection.getGsonRequest(api, requestObj, type, resultCallback, parse);
    }

    /**
     * Enqueues under requestTag so TaskSender.cancelAll(requestTag) can stop it; returns this for
     * chaining.
     */
    public Task execute() {
        TaskSender.add(mRequestWrapper, requestTag);
        return this;
    }

    public void cancel() {
        // Guards against a wrapper that getGsonRequest left null.
        if (mRequestWrapper != null) {
            mRequestWrapper.cancel();
        }
    }
}
