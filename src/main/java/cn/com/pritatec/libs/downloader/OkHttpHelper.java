/*
 * Wraps OkHttpUtils GET and POST requests with a network check, request logging and a fixed
 * "User-Agent: Android" header, and supplies two StringCallback bases that pass response bodies to
 * an abstract ok method. Each request method first asks SystemHelper for the network type and
 * stops with a toast on -1; otherwise it logs the URL and parameters and runs the request with the
 * caller's callback. MyStringCallBack and GsonCallBack catch any exception thrown by ok, show it
 * through SystemHelper.makeExceptionToast and close the log block; GsonCallBack also hands ok the
 * shared Gson from getGson.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.common.LogHelper;
import cn.com.pritatec.libs.downloader.common.SystemHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description :HTTP请求帮助类
 */
public class OkHttpHelper {
    public static final String TAG = "OkHttpHelper";
    /**
     * Built on the first getGson call and then reused by every caller, including each GsonCallBack
     * response.
     */
    private static Gson gson;

    private OkHttpHelper() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test under the lock
     * stops a second thread that also saw null from building another one.
     */
    public static Gson getGson() {
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    gson = new GsonBuilder().create();
                }
            }
        }
        return gson;
    }

    /**
     * Sends a GET with the map added as query parameters; the callback runs only if the request is
     * actually sent.
     */
    public static void get(Context ctx, String url, Map<String, String> params, Callback<?> callback) {
        int netWorkType = SystemHelper.getNetWorkType(ctx);
        // A -1 network type shows the network_inavaible string as a short toast and returns, so no
        // request is made and the callback never fires.
        if (-1 == netWorkType) {
            String networkInavaible = ctx.getString(R.string.network_inavaible);
            Toast.makeText(ctx, networkInavaible, Toast.LENGTH_SHORT).show();
            return;
        }

        LogHelper.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        LogHelper.i(TAG, ">> GET请求URL-->" + url);
        // The map is printed with toString, so params must not be null in this overload.
        LogHelper.i(TAG, "param>>>>>" + params.toString());

        OkHttpUtils.get()
                .addHeader("User-Agent", "Android")
                .url(url)
                .params(params)
                .build()
                .execute(callback);
    }

    /**
     * Same network check and header as the overload above, but with no parameters, so nothing is
     * logged for them.
     */
    public static void get(Context ctx, String url, Callback<?> callback) {
        int netWorkType = SystemHelper.getNetWorkType(ctx);
        if (-1 == netWorkType) {
            String networkInavaible = ctx.getString(R.string.network_inavaible);
            Toast.makeText(ctx, networkInavaible, Toast.LENGTH_SHORT).show();
            return;
        }

        LogHelper.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        LogHelper.i(TAG, ">> GET请求URL-->" + url);
        LogHelper.i(TAG, ">> 没有请求参数");

        OkHttpUtils.get()
                .addHeader("User-Agent", "Android")
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * POST variant that also accepts a null map, unlike the GET overload with parameters.
     */
    public static void post(Context ctx, String url, Map<String, String> params, Callback<?> callback) {
        int netWorkType = SystemHelper.getNetWorkType(ctx);
        if (-1 == netWorkType) {
            String networkInavaible = ctx.getResources().getString(R.string.network_inavaible);
            Toast.makeText(ctx, networkInavaible, Toast.LENGTH_SHORT).show();
            return;
        }

        LogHelper.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        LogHelper.i(TAG, ">> POST请求URL-->" + url);
        // A null or empty map sends the POST without calling params, so params is only ever given
        // a non-empty map.
        if (null == params || params.isEmpty()) {
            LogHelper.i(TAG, ">> 没有请求参数");
            OkHttpUtils.post()
                    .addHeader("User-Agent", "Android")
                    .url(url)
                    .build()
                    .execute(callback);
            return;
        }

        OkHttpUtils.post()
                .addHeader("User-Agent", "Android")
                .url(url)
                .params(params)
                .build()
                .execute(callback);
    }

    public static void post(Context ctx, String url, Callback<?> callback) {
        int netWorkType = SystemHelper.getNetWorkType(ctx);
        if (-1 == netWorkType) {
            String networkInavaible = ctx.getResources().getString(R.string.network_inavaible);
            Toast.makeText(ctx, networkInavaible, Toast.LENGTH_SHORT).show();
            return;
        }

        LogHelper.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        LogHelper.i(TAG, ">> POST请求URL-->" + url);
        LogHelper.i(TAG, ">> 没有请求参数");

        OkHttpUtils.post()
                .addHeader("User-Agent", "Android")
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * Adapts StringCallback's id-based methods to the overloads onError(Request, Exception) and
     * onResponse(String), which subclasses may override, and requires only ok.
     */
    public static abstract class MyStringCallBack extends StringCallback {
        public Context ctx;

        public MyStringCallBack(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Passes the Call's Request and drops the id, so overriding the two-argument onError
            // replaces the default toast and log.
            onError(call.request(), e);
        }

        @Override
        public void onResponse(String resp, int id) {
            onResponse(resp);
        }

        /**
         * Default failure handling: an exception toast built from ctx, then the error and a
         * closing separator in the log.
         */
        public void onError(Request request, Exception e) {
            SystemHelper.makeExceptionToast(ctx, e);
            LogHelper.i(TAG, "<< 响应失败-->", e);
            LogHelper.i(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        }

        public void onResponse(String resp) {
            LogHelper.i(TAG, "<< 响应成功--> 响应消息体内容=" + resp);
            // Exceptions thrown by ok are caught here and shown as a toast rather than passed on,
            // and the closing separator is logged either way.
            try {
                ok(resp);
            } catch (Exception e) {
                SystemHelper.makeExceptionToast(ctx, e);
                LogHelper.i(TAG, "<< 数据处理失败-->", e);
            } finally {
                LogHelper.i(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            }
        }

        /**
         * Receives the raw response body; it may throw, and the caller turns any exception into a
         * toast.
         */
        public abstract void ok(String resp) throws Exception;
    }

    /**
     * Like MyStringCallBack, but ok also receives the shared Gson so subclasses can parse the body
     * directly.
     */
    public static abstract class GsonCallBack extends StringCallback {
        public Context ctx;

        public GsonCallBack(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are handled directly in the id-based override, with no Request overload to
            // hook into.
            SystemHelper.makeExceptionToast(ctx, e);
            LogHelper.i(TAG, "<< 响应失败-->", e);
            LogHelper.i(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        }

        @Override
        public void onResponse(String resp, int id) {
            LogHelper.i(TAG, "<< 响应成功--> 响应消息体内容=" + resp);
            try {
                // The Gson comes from getGson, so every GsonCallBack shares one instance.
                ok(resp, getGson());
            } catch (Exception e) {
                SystemHelper.makeExceptionToast(ctx, e);
                LogHelper.i(TAG, "<< 数据处理失败-->", e);
            } finally {
                LogHelper.i(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            }
        }

        public abstract void ok(String resp, Gson gson) throws Exception;
    }
}
