/*
 * Robolectric tests of the settings screen against TestServer, each opening a fresh
 * SettingActivity. The version check waits for the downloader library's ConfirmDialog and reads
 * its message. Clearing the cache confirms an AlertDialog and waits for the toast. Logging out
 * signs in first and clicks exit, then checks the session, the last Ntalker request and the cart
 * tab of a new MainActivity.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.com.pritatec.libs.downloader.widget.ConfirmDialog;
import cn.xiaoneng.uiapi.Ntalker;

import com.drabera.dj.libs.business.UserBusiness;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings: the version check offers the stand-in's newer version; clearing the image cache; logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        ShadowLooper.idleMainLooper();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void versionCheck_showsTheUpdateDialog() {
        open().findViewById(R.id.checkVersionLayout).performClick();
        // The check is asynchronous, so the test polls until the latest dialog is the update
        // dialog.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog update = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // txt_msg belongs to the downloader library's R, not the app's.
        String info = ((TextView) update.findViewById(cn.com.pritatec.libs.downloader.R.id.txt_msg)).getText().toString();
        // The message text doubles as the assertion's failure message, so a mismatch shows what
        // was displayed.
        assertTrue(info, info.contains("2.0.0"));
    }

    @Test
    public void clearCache_confirms() {
        open().findViewById(R.id.clearImageCache).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "已清除缓存".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOut_endsTheSession() {
        // Signed in before the screen is built, so that the exit button is shown.
        TestServer.login("13900000192");
        SettingActivity settings = open();
        View exit = settings.findViewById(R.id.bt_exitButton);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        TestServer.idleUntil(settings::isFinishing);
        assertFalse(UserBusiness.isLogin());
        assertEquals("logout", Ntalker.REQUESTS.get(Ntalker.REQUESTS.size() - 1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cartView).performClick();
        // Runs the tab switch posted by the click, so the cart fragment exists before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        View cart = main.getSupportFragmentManager().findFragmentByTag("CartFragment").getView();
        assertTrue(cart.findViewById(R.id.reLoadLayout).isShown());
    }
}
