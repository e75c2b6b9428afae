/*
 * Covers activating a coupon by code, started from the signed-in user's coupon list. setUp logs
 * in, opens the list through CouponActivityTest's helper, and waits for its rows. It then clicks
 * the right header view and keeps the intent that click started for result. Each test builds
 * ActivateCouponActivity from that intent, enters a code and taps activate. A valid code finishes
 * the screen with RESULT_OK, and after the result is handed back the list shows two coupons. An
 * unknown code shows the server's message and leaves the screen open.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Activating a coupon by code from my coupons' "激活". */
@RunWith(RobolectricTestRunner.class)
public class ActivateCouponActivityTest {

    private CouponActivity coupons;
    private ListView list;
    /**
     * The same intent both builds the activate screen and is passed to receiveResult, which uses
     * it to match the result to the request it answers.
     */
    private Intent request;

    @Before
    public void setUp() {
        TestServer.start();
        // Login comes before the list opens, so the list loads this account's coupons.
        TestServer.login("13900000182");
        coupons = CouponActivityTest.openMyCoupons();
        list = coupons.findViewById(R.id.lv_view);
        // The list already has its first coupon before activation, so a later count of 2 means one
        // coupon was added.
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        coupons.findViewById(R.id.rightView).performClick();
        request = shadowOf(coupons).getNextStartedActivityForResult().intent;
    }

    private ActivateCouponActivity activate(String code) {
        ActivateCouponActivity activate = Robolectric.buildActivity(ActivateCouponActivity.class, request).setup().get();
        ((EditText) activate.findViewById(R.id.et_conponno)).setText(code);
        activate.findViewById(R.id.tv_activate).performClick();
        return activate;
    }

    @Test
    public void aValidCode_addsTheCouponToMyCoupons() {
        ActivateCouponActivity activate = activate("NEWUSER5");
        // isFinishing turns true when the screen closes after a successful activation, and the
        // result code is read after that.
        TestServer.idleUntil(activate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());

        // Robolectric does not pass a finished activity's result back to its caller, so the test
        // delivers it. The list then reloads.
        shadowOf(coupons).receiveResult(request, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("平台满50减10", "新人满20减5"), CouponActivityTest.names(list));
    }

    @Test
    public void anUnknownCode_showsTheServersMessage() {
        ActivateCouponActivity activate = activate("NOSUCHCODE");
        // Waits for any toast, then compares its text, so the message is read once it exists.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("激活码无效，请核对后重试", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the screen open for another try.
        assertFalse(activate.isFinishing());
    }
}
