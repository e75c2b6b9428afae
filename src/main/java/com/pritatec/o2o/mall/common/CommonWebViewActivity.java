/*
 * Shows a web page in a full-screen WebView, opened through open(), which passes the URL, title
 * and zoom flag as intent extras. onCreate inflates the layout and binds the WebView. It then
 * turns on JavaScript, DOM storage, database and geolocation storage, third-party cookies and
 * optional zoom, and loads the URL if it is not blank. In the navbar, back walks the page history
 * before leaving and close finishes at once, and page titles from the WebView replace the intent
 * title. Link clicks go to ActivityUtils.openAppLink first and otherwise stay inside this WebView.
 */
package com.pritatec.o2o.mall.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.ViewUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    private boolean supportZoom = false;
    private String url;
    private String title;

    public static void open(Context context, String url, String title){
        open(context, url, title, false);
    }

    /**
     * The extras use these exact keys, and onCreate and onNavbarCreate read them back.
     */
    public static void open(Context context, String url, String title, boolean supportZoom){
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("CommonWebViewActivity_url", url);
        intent.putExtra("CommonWebViewActivity_title", title);
        intent.putExtra("CommonWebViewActivity_supportZoom", supportZoom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding has to follow setContentView, since the WebView exists only once the layout is
        // inflated into the activity's root.
        ButterKnife.bind(this);
        // Read before initView, which uses it for both zoom settings.
        supportZoom = getIntent().getBooleanExtra("CommonWebViewActivity_supportZoom", false);
        initView();
    }

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        // 设置webview的一些属性
        webSettings.setJavaScriptEnabled(true);
        // The on-screen zoom buttons stay hidden even when pinch zoom is enabled through
        // supportZoom.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(supportZoom);
        webSettings.setBuiltInZoomControls(supportZoom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // The geolocation database lives in the app's private "database" directory, which getDir
        // creates if it is absent.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);

        // 启用localStorage 和 sessionStorage 注意：H5的本地存储在webview上默认是关闭的
		webSettings.setDomStorageEnabled(true);
        WebChromeClient wvcc = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                final String requestOrigin = origin;
                final GeolocationPermissions.Callback requestCallback = callback;
                new AlertDialog.Builder(CommonWebViewActivity.this)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Grants access for this origin; the last argument, false, means
                                // the choice is not remembered, so the dialog appears again on the
                                // next request.
                                requestCallback.invoke(requestOrigin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestCallback.invoke(requestOrigin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each loaded page's title replaces the title taken from the intent.
                getNavbar().setCenterText(title);
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.setWebViewClient(new MyWebViewClient());
        url = getIntent().getStringExtra("CommonWebViewActivity_url");
        L.w(
                "intent data=",
                title, url);
        // A blank or missing URL leaves the WebView empty.
        if(StringUtils.isNotBlank(url)){
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        // Replaces the default left view: back goes through onBackEvent and its page history, and
        // close ends the activity at once.
        View leftView = View.inflate(mContext, R.layout.navi_leftview, null);
        ViewUtils.getView(leftView ,R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackEvent();
            }
        });
        ViewUtils.getView(leftView ,R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.this.finish();
            }
        });
        navbar.setLeftView(leftView);

        title = getIntent().getStringExtra("CommonWebViewActivity_title");
        navbar.setCenterText(title);
    }

    /**
     * 网页可后退时先后退，否则执行默认的返回
     */
    @Override
    protected void onBackEvent() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackEvent();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.w(url);
            // When openAppLink handles the URL, returning true keeps the WebView from loading it.
            if (ActivityUtils.openAppLink(CommonWebViewActivity.this, url)) {
                return true;
            }
            // Any other URL is loaded here and true is returned, so navigation never leaves this
            // WebView for an outside browser.
            view.loadUrl(url);
            return true; // 在当前WebView中打开链接
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.w(url);
        }

    }
}
