/*
 * Each test builds a fresh MainActivity under Robolectric, switches to the Me tab and clicks its
 * entries, checking the class of the activity each click starts. TestServer.start runs before
 * every test. In the logged-in test, TestServer.login is called before the activity is built.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import dj.o2o.order.RefundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab: a login entry when logged out; the user's mobile number and the personal entries when logged in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentralFragmentTest {

    /**
     * Set by openMeTab; assertOpens reads the started activities from this activity, so openMeTab
     * has to run first in every test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private View openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.meView).performClick();
        // Drains the main looper so that work the click posted has run before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started while building and switching, so the next started activity
        // that assertOpens reads is the one its own click started.
        shadowOf(main).clearNextStartedActivities();
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
    }

    private void assertOpens(View me, int entryId, Class<?> screen) {
        me.findViewById(entryId).performClick();
        // getNextStartedActivity also takes the intent off the queue, so consecutive assertOpens
        // calls each see only their own click.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOut_showsTheLoginEntry() {
        View me = openMeTab();
        assertEquals(View.VISIBLE, me.findViewById(R.id.loginView).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.mobileView).getVisibility());
        assertOpens(me, R.id.loginView, LoginActivity.class);
        // Logged out, the coupon entry leads to LoginActivity rather than CouponActivity.
        assertOpens(me, R.id.couponView, LoginActivity.class);
    }

    @Test
    public void loggedIn_showsTheMobileAndEachEntryOpensItsScreen() {
        TestServer.login("13900000031");
        View me = openMeTab();
        TextView mobile = me.findViewById(R.id.mobileView);
        // The number shows up only after work against the test server, so the test waits for it
        // before checking the other views.
        TestServer.idleUntil(() -> "13900000031".contentEquals(mobile.getText()));
        assertEquals(View.GONE, me.findViewById(R.id.loginView).getVisibility());

        assertOpens(me, R.id.couponView, CouponActivity.class);
        assertOpens(me, R.id.addressView, AddressListActivity.class);
        assertOpens(me, R.id.msgView, MsgListSwipeActivity.class);
        assertOpens(me, R.id.refundView, RefundActivity.class);
        assertOpens(me, R.id.shareView, ShareGetCouponActivity.class);
        assertOpens(me, R.id.settingView, SettingActivity.class);
    }
}
