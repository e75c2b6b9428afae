/*
 * Wraps one Volley Request and forwards every call to it, so callers such as TaskSender can tag,
 * enqueue, cancel and inspect the request through a single object. The inner request is set only
 * in the constructor, so a wrapper stays bound to one request for its whole life. Setters return
 * the inner Request rather than the wrapper, so chained calls continue on the Volley object
 * itself.
 */
package com.drabera.dj.libs.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Map;

public class RequestWrapper<T> {
    /**
     * The only state; every method reads or calls through it, so a null request makes each call
     * throw.
     */
    private Request<T> mRequest;

    public RequestWrapper(Request<T> request) {
        this.mRequest = request;
    }

    /**
     * Gives the raw request that TaskSender hands to the RequestQueue; the queue is given this
     * Request, not the wrapper.
     */
    public Request<T> getRequest() {
        return mRequest;
    }

    public int getMethod() {
        return mRequest.getMethod();
    }

    public int getSequence() {
        return mRequest.getSequence();
    }

    /**
     * Mirrors Volley's deprecated POST content-type accessor; getBodyContentType is the current
     * one.
     */
    @Deprecated
    public String getPostBodyContentType() {
        return mRequest.getPostBodyContentType();
    }

    public String getBodyContentType() {
        return mRequest.getBodyContentType();
    }

    public String getUrl() {
        return mRequest.getUrl();
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return mRequest.getHeaders();
    }

    public boolean isCanceled() {
        return mRequest.isCanceled();
    }

    public boolean shouldCache() {
        return mRequest.shouldCache();
    }

    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        return mRequest.setRequestQueue(requestQueue);
    }

    @Deprecated
    public byte[] getPostBody() throws AuthFailureError {
        return mRequest.getPostBody();
    }

    public byte[] getBody() throws AuthFailureError {
        return mRequest.getBody();
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        return mRequest.setRetryPolicy(retryPolicy);
    }

    public Cache.Entry getCacheEntry() {
        return mRequest.getCacheEntry();
    }

    public Request<?> setSequence(int sequence) {
        return mRequest.setSequence(sequence);
    }

    /**
     * Hands the error to the inner request, which passes it on to its error listener.
     */
    public void deliverError(VolleyError volleyError) {
        mRequest.deliverError(volleyError);
    }

    public Request.Priority getPriority() {
        return mRequest.getPriority();
    }

    public boolean hasHadResponseDelivered() {
        return mRequest.hasHadResponseDelivered();
    }

    public Request<?> setShouldCache(boolean shouldCache) {
        return mRequest.setShouldCache(shouldCache);
    }

    public int getTimeoutMs() {
        return mRequest.getTimeoutMs();
    }

    public String getCacheKey() {
        return mRequest.getCacheKey();
    }

    public void addMarker(String tag) {
        mRequest.addMarker(tag);
    }

    public void cancel() {
        mRequest.cancel();
    }

    public int getTrafficStatsTag() {
        return mRequest.getTrafficStatsTag();
    }

    public Request<?> setCacheEntry(Cache.Entry entry) {
        return mRequest.setCacheEntry(entry);
    }

    public Object getTag() {
        return mRequest.getTag();
    }

    /**
     * TaskSender.add stores its tag here before enqueueing, and that tag is what
     * RequestQueue.cancelAll(tag) later matches.
     */
    public void setTag(Object tag) {
        mRequest.setTag(tag);
    }

    public void markDelivered() {
        mRequest.markDelivered();
    }

    /**
     * Compares against a raw Request, not another wrapper, using Volley's ordering by priority and
     * then sequence.
     */
    public int compareTo(Request<T> another) {
        return mRequest.compareTo(another);
    }

    public Response.ErrorListener getErrorListener() {
        return mRequest.getErrorListener();
    }

    public RetryPolicy getRetryPolicy() {
        return mRequest.getRetryPolicy();
    }
}
