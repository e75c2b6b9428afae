/*
 * Drives login through a web page. The WebView loads the login page, and LoginWebViewClient keeps
 * every navigation inside it and checks each finished page; reaching LOGIN_SUCCESS_PATH triggers
 * onLoginSuccess. That method stores the WebView's cookies before fetching the user, then signs
 * the user in to XNUtils, marks the first login and closes the screen. The WebView is the only
 * state the activity holds, and it is destroyed with the activity.
 */
package com.pritatec.o2o.mall.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.CookieUtils;

/**
 * 登录: 一帐通登录页(Api.LoginOne)在WebView中打开。页面登录成功后保存会话cookie，
 * 获取用户信息，登录小能客服，然后关闭。打开登录的页面在onResume中重新判断UserBusiness.isLogin()。
 */
public class LoginActivity extends BaseActivity {

    /** 一帐通登录成功后跳转到的页面 */
    private static final String LOGIN_SUCCESS_PATH = "/login/success";

    /**
     * Null until onCreate assigns it, which is why onDestroy checks it before destroying.
     */
    WebView mWebView;

    public static void open(Context context) {
        ActivityUtils.launch(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so the first page also stays in this view and passes
        // through onPageFinished.
        mWebView.setWebViewClient(new LoginWebViewClient());
        mWebView.loadUrl(Api.LoginOne.url);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("登录");
    }

    /**
     * 保存WebView中API域名下的会话cookie(请求头Cookie由CookieUtils取得)，再获取并保存用户信息。
     */
    private void onLoginSuccess() {
        // Reads the cookies the WebView's CookieManager holds for the user-info API URL, so the
        // login pages and that API must share a cookie domain for the session to be captured. The
        // save happens before fetchUserInfo so that request can already send the session.
        CookieUtils.save(CookieManager.getInstance().getCookie(Api.QueryUserInfo.url));

        UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {
            @Override
            public void onHandleResponse(ResponseModel<UserInfo> response) {
                XNUtils.loginUser(response.getData());
                // 第一次登录(购物车页据此提示激活优惠券)
                if (!DJSPUtils.contains("firstLogin")) {
                    DJSPUtils.put("firstLogin", "1");
                }
                // The screen closes only from inside this callback, after the user info is
                // handled; the calling screen then re-checks the login state in its onResume.
                finish();
            }
        });
    }

    private class LoginWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the path is compared, so any host or query counts: a URL with the path
            // /login/success and a query ?x=1 still matches. A URL without a path gives null,
            // which equals treats as no match.
            if (LOGIN_SUCCESS_PATH.equals(Uri.parse(url).getPath())) {
                onLoginSuccess();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroying the WebView releases its resources; the null check covers the case where
        // onCreate never assigned it.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
