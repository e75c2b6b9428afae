/*
 * Runs LoginActivity against the ShopServer and plays the WebView's part by hand. It posts the
 * sign-in form itself, copies Set-Cookie into CookieManager, resolves the redirect target and
 * reports that page as finished. It then waits for the activity to finish and checks the stored
 * user, Ntalker's last request and the firstLogin flag.
 */
package com.pritatec.o2o.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import cn.xiaoneng.uiapi.Ntalker;

import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.config.Api;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login: the one-login page in the WebView; once it reports signed in, the session is kept and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signingInOnThePageLogsTheUserIn() throws Exception {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView webView = login.findViewById(R.id.webView);
        assertEquals(Api.LoginOne.url, shadowOf(webView).getLastLoadedUrl());

        // the WebView's part: sign in on the page, keep its cookie, report the page it lands on finished
        HttpURLConnection c = (HttpURLConnection) new URL(Api.LoginOne.url).openConnection();
        // Redirects are not followed, so the Location header and Set-Cookie of the sign-in answer
        // itself can be read.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("phone=13900000021".getBytes("UTF-8"));
        }
        CookieManager.getInstance().setCookie(Api.LoginOne.url, c.getHeaderField("Set-Cookie"));
        // Location may be relative, so it is resolved against the login url.
        String landed = new URL(new URL(Api.LoginOne.url), c.getHeaderField("Location")).toString();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, landed);

        TestServer.idleUntil(login::isFinishing);
        assertTrue(UserBusiness.isLogin());
        UserInfo user = DJSPUtils.getUserInfo();
        assertEquals("13900000021", user.getMobile());
        // Ntalker's most recent request must be a login carrying the user's id and mobile, in
        // exactly this format.
        assertEquals("login " + user.getId() + " 13900000021", Ntalker.REQUESTS.get(Ntalker.REQUESTS.size() - 1));
        assertEquals("1", DJSPUtils.get("firstLogin", "0"));
    }
}
