/*
 * Holds one process-wide Volley queue and enqueues wrapped requests on it, setting each request's
 * tag first so all requests sharing a tag can be cancelled together.
 */
package com.drabera.dj.libs.network.task;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drabera.dj.libs.base.utils.FrameworkHelper;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.network.config.NetworkUtils;
import com.drabera.dj.libs.network.request.RequestWrapper;
import com.drabera.dj.libs.network.request.RetryHttpStack;

public class TaskSender {
    /**
     * Created when the class loads, so FrameworkHelper must already return a Context by the first
     * TaskSender call.
     */
    private static final RequestQueue sRequestQueue = Volley
            .newRequestQueue(FrameworkHelper.getContext(), new RetryHttpStack());
    static {
        // Logs each finished request with its request id, whether it succeeded, failed or was
        // cancelled.
        sRequestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                L.d("api_request=", "请求结束" + NetworkUtils.getRequestId(request) + ":" + request);
            }
        });
    }

    public static <T> void add(RequestWrapper<T> request) {
        add(request, null);
    }

    public static <T> void add(RequestWrapper<T> request, Object tag) {
        // A null wrapper is ignored silently.
        if (request != null) {
            request.setTag(tag);
            sRequestQueue.add(request.getRequest());
        }
    }

    public static void cancelAll(Object tag) {
        sRequestQueue.cancelAll(tag);
    }
}
