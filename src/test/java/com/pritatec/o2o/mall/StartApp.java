/*
 * Drives the whole app under Robolectric as a scripted run with no assertions. It starts the
 * ShopServer, launches LauncherActivity and follows each activity it starts, idling the main
 * looper in real time so network answers arrive between steps. show prints the visible texts,
 * selected state, pager position and WebView url, then draws the window and its dialogs into a
 * numbered PNG. The steps depend on one another: the second start relies on the first having
 * reached MainActivity and on main still holding its controller.
 */
package com.pritatec.o2o.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import dj.o2o.index.LauncherActivity;
import server.ShopServer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the shop server stand-in and runs the
 * app under Robolectric from its launcher activity, following the activities it starts, and prints what
 * each screen shows; screenshots go to target/screens where Robolectric's native graphics work.
 * A first start of this version (guide, main screen, each tab), then a second start (start page, main
 * screen), then Back twice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Controller of the one MainActivity built so far; follow reuses it so a later start delivers
     * a new intent instead of building a second instance.
     */
    private ActivityController<MainActivity> main;
    /**
     * Screenshot counter, incremented before use so file names start at 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        ShopServer server = TestServer.start();
        // Points the DJ_UPDATE_URL meta-data at the server's update path so the app's update check
        // reaches it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("DJ_UPDATE_URL", server.getUrl() + ShopServer.UPDATE_CHECK_PATH);
        System.out.println("shop server stand-in: " + server.getUrl());

        System.out.println("\n=== first start of this version");
        Activity guide = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        show(guide);
        guide.findViewById(R.id.jumpView).performClick();
        Activity home = follow(guide);
        idle(3);
        show(home);
        // Closes any update dialog through its btn_cancel so it does not cover the tabs clicked
        // next; dialogs without that button stay open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View later = dialog.findViewById(cn.com.pritatec.libs.downloader.R.id.btn_cancel);
            if (dialog.isShowing() && later != null) {
                System.out.println("(update dialog: " + ((TextView) later).getText() + ")");
                later.performClick();
            }
        }
        // Visits each tab and ends on homeView, so the main screen is back on the home tab before
        // the second start.
        for (int id : new int[] {R.id.cartView, R.id.orderView, R.id.meView, R.id.homeView}) {
            home.findViewById(id).performClick();
            idle(2);
            show(home);
        }

        System.out.println("\n=== second start");
        // Building the launcher again in the same sandbox runs it with the preferences the first
        // run left behind.
        Activity page = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        WebView webView = page.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Skipped when no url was loaded; the regexes drop tags and collapse whitespace so only
        // the page's text is printed.
        if (url != null) {
            // the WebView's part: load the page over HTTP, then report it finished
            try (InputStream in = new URL(url).openStream()) {
                System.out.println("start page " + url + ":\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        }
        show(page);
        // idleFor advances the looper clock by 6 s without sleeping, so delayed posts from the
        // start page run before the next activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        home = follow(page);
        idle(2);
        show(home);

        System.out.println("\n=== Back, Back");
        // The two presses come with no time between them; the printed line reports whether the
        // activity ended up finishing.
        home.onBackPressed();
        home.onBackPressed();
        System.out.println(home.isFinishing() ? "the app has left" : "the app is still open");
        server.stop();
    }

    /** Starts the activity the given one started; MainActivity (singleTask) gets a running instance the new intent. */
    private Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // Waits up to about 15 s for a started intent; each getNextStartedActivity call takes that
        // intent off Robolectric's queue.
        TestServer.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String name = next[0].getComponent().getClassName();
        // A MainActivity intent goes to the stored controller when one exists; otherwise the
        // activity is built and its controller kept. Any other class is built fresh from its name.
        if (name.equals(MainActivity.class.getName()) && main != null) {
            return main.newIntent(next[0]).get();
        }
        if (name.equals(MainActivity.class.getName())) {
            return (main = Robolectric.buildActivity(MainActivity.class, next[0]).setup()).get();
        }
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper for about that many seconds of real time (network answers arrive meanwhile). */
    private static void idle(int seconds) {
        // Runs seconds * 20 rounds of an idle and a 50 ms sleep, so idle(2) is 40 rounds and just
        // over 2 s. Unlike idleUntil, it waits for no condition.
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Prints the texts the screen shows (activity, then any dialog over it) and saves a screenshot. */
    private void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("--- " + activity.getClass().getSimpleName() + ":" + text);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                StringBuilder d = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), d);
                System.out.println("    dialog:" + d);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Any failure from native graphics, an exception or a linkage error, only skips the
        // screenshot, so the text output still appears.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View d = dialog.getWindow().getDecorView();
                    // Centres each dialog over the activity by shifting half the size difference,
                    // drawing, then shifting back. For example, a 1080x1920 root and an 800x400
                    // dialog shift by 140,760.
                    canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                    d.draw(canvas);
                    canvas.translate(-(root.getWidth() - d.getWidth()) / 2f, -(root.getHeight() - d.getHeight()) / 2f);
                }
            }
            File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    screenshot: " + file);
        } catch (Exception | LinkageError e) {
            System.out.println("    (no screenshot: " + e + ")");
        }
    }

    /**
     * Depth-first walk that skips any view not shown, along with its whole subtree. TextViews with
     * text print as [text], with * when selected; pagers with fewer than 100 pages print [page
     * n/count]; a WebView prints its last loaded url.
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(view.isSelected() ? "*]" : "]");
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null && ((ViewPager) view).getAdapter().getCount() < 100) {
            out.append(" [page ").append(((ViewPager) view).getCurrentItem() + 1).append('/').append(((ViewPager) view).getAdapter().getCount()).append(']');
        } else if (view instanceof WebView) {
            out.append(" [web page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
