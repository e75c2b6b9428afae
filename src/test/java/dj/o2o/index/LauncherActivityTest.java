/*
 * Starts LauncherActivity against the local TestServer and checks which activity it launches next,
 * read from the application shadow's queue of started activities. The saved guide flag and the
 * network state choose the route. With no flag saved, the guide opens at once. With the flag
 * cleared, the launcher opens StartWebActivity with a server URL, and that page's countdown then
 * opens MainActivity. With no active network, MainActivity opens directly.
 */
package dj.o2o.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.ShopServer;

/** The launcher's three ways: guide on a new version, start page from the start info, main screen on failure. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Kept so the start page's URL can be compared with the server's base URL.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next screen may only follow a network reply, so this polls through idleUntil and keeps
     * the first non-null intent in a one-slot array the lambda can write.
     */
    private static Intent awaitNext() {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = next()) != null);
        return next[0];
    }

    @Test
    public void newVersionShowsGuide() {
        // No guide flag is saved here, so the guide intent is already queued when setup returns
        // and is read without waiting.
        Robolectric.buildActivity(LauncherActivity.class).setup();

        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void startInfoShowsStartPageThenMain() {
        DJSPUtils.saveNeedStartGuide(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent start = awaitNext();
        assertEquals(StartWebActivity.class.getName(), start.getComponent().getClassName());
        String url = start.getStringExtra(StartWebActivity.KEY_URL);
        // Only the prefix is compared: the URL must start with the server's address, and any path
        // after it is not checked.
        assertEquals(server.getUrl(), url.substring(0, server.getUrl().length()));

        StartWebActivity page = Robolectric.buildActivity(StartWebActivity.class, start).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // the WebView's part: the page has finished, so the 5 s countdown runs
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // Advancing the looper clock by 6 s, one more than the countdown, fires it without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aStartPageClosedDuringItsCountdownOpensNothingLater() {
        DJSPUtils.saveNeedStartGuide(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent start = awaitNext();
        ActivityController<StartWebActivity> page = Robolectric.buildActivity(StartWebActivity.class, start).setup();
        WebView webView = page.get().findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, start.getStringExtra(StartWebActivity.KEY_URL));
        // The page is destroyed before the clock moves, so its pending countdown must not start
        // any activity afterwards.
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(next());
    }

    @Test
    public void failureShowsMain() {
        DJSPUtils.saveNeedStartGuide(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the start request fail, sending the launcher straight to
        // MainActivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LauncherActivity.class).setup();

        assertEquals(MainActivity.class.getName(), awaitNext().getComponent().getClassName());
    }
}
