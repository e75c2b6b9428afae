/*
 * Hosts a WebView built in code rather than from a layout. It runs with JavaScript enabled and
 * loads the URL passed under KEY_URL, while the navbar shows KEY_TITLE. BaseActivity wraps the
 * WebView in its root frame, and the WebView is destroyed together with the activity.
 */
package com.pritatec.o2o.mall.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.pritatec.o2o.mall.common.BaseActivity;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class WebViewActivity extends BaseActivity {
    private String mUrl;

    WebView mWebView;
    private String mTitle;

    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView(View) in BaseActivity adds this view to its common root without recording
        // it as the real content, so the tip methods never hide the WebView.
        mWebView = new WebView(mContext);
        setContentView(mWebView);

        initView();

        initData();
    }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    private void initData() {
        mUrl = getIntent().getStringExtra(KEY_URL);
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        mTitle = getIntent().getStringExtra(KEY_TITLE);
        navbar.setCenterText(mTitle);
        navbar.setLeftText("返回");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
