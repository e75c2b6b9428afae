// Stand-in for zhy okhttputils' RequestCall: runs a built request on okhttp3 and delivers the outcome on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** A failed call, an HTTP status other than 2xx or a parse failure reach onError; otherwise onResponse. */
    public <T> void execute(final Callback<T> callback) {
        // Every callback here gets id 0, and only onResponse or onError is called. The real
        // library passes the id set on the request, and its Callback also gets onBefore and
        // onAfter.
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        error(call, new IOException("HTTP " + r.code() + " from " + call.request().url()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(r, 0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    error(call, e);
                }
            }

            private void error(final Call call, final Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }
        });
    }
}
