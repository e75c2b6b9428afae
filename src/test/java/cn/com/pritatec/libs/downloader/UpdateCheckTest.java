/*
 * Robolectric tests of the update check that runs when the app starts. setUp() starts a local test
 * server and points the app's DJ_UPDATE_URL meta-data at its check path. startMain() launches
 * MainActivity, waits for the check's listener and looks for a shown ConfirmDialog, while
 * announced() queries the same endpoint directly for expected values. The tests cover an optional
 * update that downloads the announced APK, a repeated start, an up-to-date build and a forced
 * update.
 */
package cn.com.pritatec.libs.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.com.pritatec.libs.downloader.widget.ConfirmDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ShopServer;

/** Starting the main screen asks the stand-in for a newer version and offers it (optional or forced). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    /**
     * Result code from the update listener. null means no answer yet, and it must be reset to null
     * before a second startMain(), or the wait ends at once.
     */
    private Integer returned;

    @Before
    public void setUp() {
        server = TestServer.start();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("DJ_UPDATE_URL", server.getUrl() + ShopServer.UPDATE_CHECK_PATH);
    }

    /** Starts MainActivity as the app does, waits for the check's answer and returns the update dialog shown, if any. */
    private ConfirmDialog startMain() {
        CheckUpdateManager.setDjUpdateListener((code, data) -> returned = code);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs until the listener has fired, so the dialog scan below sees the outcome of this
        // start's check.
        TestServer.idleUntil(() -> returned != null);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) {
                return (ConfirmDialog) dialog;
            }
        }
        return null;
    }

    /** What the stand-in announces to an old build. */
    private JsonObject announced() throws Exception {
        // appKey=k and build=1 are fixed query values. The returned obj member supplies the
        // expected updateInfo, url and build values for the tests.
        URL url = new URL(server.getUrl() + ShopServer.UPDATE_CHECK_PATH + "?appKey=k&build=1");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("obj");
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsApk() throws Exception {
        JsonObject version = announced();
        ConfirmDialog dialog = startMain();
        assertEquals(version.get("updateInfo").getAsString(), text(dialog, R.id.txt_msg));

        dialog.findViewById(R.id.btn_update).performClick();

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadUtils.downloadId holds the id of the enqueued request, so this checks that the
        // update button enqueued the announced url.
        assertEquals(version.get("url").getAsString(), shadowOf(shadowOf(dm).getRequest(DownloadUtils.downloadId)).getUri().toString());
    }

    @Test
    public void aSecondStartLeavesOneDownloadObserver() {
        startMain();
        returned = null;
        startMain();
        // Each start builds a new MainActivity. A count of one shows that the second start left a
        // single observer on DownloadManagerPro.CONTENT_URI rather than adding another.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(DownloadManagerPro.CONTENT_URI).size());
    }

    @Test
    public void currentVersionShowsNothing() throws Exception {
        // Setting the installed versionCode to the announced build makes the app current, so the
        // check answers but startMain() finds no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = announced().get("build").getAsInt();

        assertNull(startMain());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdateOrLeave() throws Exception {
        // Reads the server's private fields store, then d, then version through reflection and
        // sets updateType to "2", which the assertions below expect to give a forced update.
        Object version = field(field(field(server, "store"), "d"), "version");
        Field type = version.getClass().getDeclaredField("updateType");
        type.setAccessible(true);
        type.set(version, "2");
        ConfirmDialog dialog = startMain();
        assertEquals("立即更新", text(dialog, R.id.btn_update));
        assertEquals("退出应用", text(dialog, R.id.btn_cancel));

        // A full back key press, down then up, followed by idling the main looper, must leave the
        // forced dialog open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
