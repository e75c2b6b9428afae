/*
 * Opens WebViewActivity with a url and a title in its intent extras, after TestServer has pointed
 * the Api urls at the ShopServer. It checks that the WebView was asked to load exactly that url
 * and that some view shows the title.
 */
package com.pritatec.o2o.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drabera.dj.libs.network.config.Api;
import com.pritatec.o2o.mall.testing.TestServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older web page screen (nothing opens it): loads the page it is given under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void loadsTheGivenPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.KEY_URL, Api.HelpCenter.url)
                .putExtra(WebViewActivity.KEY_TITLE, "帮助中心");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Reads the activity's mWebView field directly and compares the url the Robolectric shadow
        // recorded.
        assertEquals(Api.HelpCenter.url, shadowOf(web.mWebView).getLastLoadedUrl());
        ArrayList<View> title = new ArrayList<>();
        // Searches the whole decor view by text, so the title passes wherever it is shown.
        web.getWindow().getDecorView().findViewsWithText(title, "帮助中心", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
    }
}
