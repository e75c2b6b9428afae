package com.pritatec.o2o.mall.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.CookieUtils;
import com.drabera.dj.libs.network.config.Host;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * Test support: runs the shop server stand-in (stubs/server) in-process and points the app at it.
 * Robolectric loads this class in its sandbox class loader, so there is one server per sandbox.
 */
public final class TestServer {

    private static final String UPDATE_URL_KEY = "DJ_UPDATE_URL";
    private static ShopServer server;

    private TestServer() {
    }

    /**
     * Starts the stand-in once (on a free port), seeds its state afresh, and points Host and every
     * Api url at it. Call it in @Before (after the Application has set Host from its resources).
     */
    public static synchronized ShopServer start() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        server.reset();
        // ButterKnife's click debounce is one static flag, re-enabled by a post on the clicked view;
        // a test that ends before that post runs would leave every later test's clicks ignored.
        // AddressBusiness keeps the addresses in static fields over the preferences: a new process
        // starts with none, as each test's fresh preferences do.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (String name : new String[] {"sSelectedAddress", "sLocationAddress"}) {
                java.lang.reflect.Field address = com.drabera.dj.libs.business.AddressBusiness.class.getDeclaredField(name);
                address.setAccessible(true);
                address.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String host = "127.0.0.1:" + server.getPort();
        Host.sApiHost = host;
        Host.sImgHost = "http://" + host;
        Host.sOneLoginUrl = server.getUrl() + ShopServer.LOGIN_PATH;
        for (Api api : Api.values()) {
            api.url = api == Api.LoginOne ? Host.sOneLoginUrl : api.url.replaceFirst("^(https?://)[^/]+", "$1" + host);
        }
        // The update check's address (manifest meta-data DJ_UPDATE_URL, read by CheckUpdateManager).
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        if (meta != null) {
            meta.putString(UPDATE_URL_KEY, server.getUrl() + ShopServer.UPDATE_CHECK_PATH);
        }
        return server;
    }

    /** Idles the main looper (sleeping a little between) until done, failing after about 15 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("not done after 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in on the stand-in's login page over HTTP and stores the session cookie as LoginActivity does. */
    public static void login(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.sOneLoginUrl).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("phone=" + URLEncoder.encode(phone, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            String setCookie = c.getHeaderField("Set-Cookie");
            int status = c.getResponseCode();
            c.disconnect();
            if (setCookie == null) {
                fail("sign-in set no cookie (status " + status + ")");
            }
            CookieUtils.save(setCookie.split(";")[0]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
