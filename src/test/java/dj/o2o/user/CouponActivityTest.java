/*
 * Robolectric tests of the coupon screens, signed in as one test account on TestServer.
 * openMyCoupons and names are shared with SellerCouponActivityTest: the first opens CouponActivity
 * with no picker type, and the second reads the coupon names out of a list's adapter. The main
 * test checks the usable list and the history list, then drives CouponListAdapter directly. It
 * checks the option button both on a screen where it must do nothing and on a recycled row. The
 * last test opens the screen in picker mode and leaves through its back button.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dj.libs.data.view.ViewCouponItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import dj.o2o.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons (as the Me tab opens it) lists the usable coupons; its history screen the used and expired ones. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.login("13900000181");
    }

    /**
     * Package-private and static so other test classes can open the same screen; the two nulls
     * leave the picker arguments unset.
     */
    static CouponActivity openMyCoupons() {
        return Robolectric.buildActivity(CouponActivity.class, IntentHelper.coupon(RuntimeEnvironment.getApplication(),
                CouponActivity.REQUEST_KEY_TYPE_NONE, null, null)).setup().get();
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to ViewCouponItem, so a list holding anything else fails
            // here with ClassCastException.
            names.add(((ViewCouponItem) list.getAdapter().getItem(i)).getCouponsName());
        }
        return names;
    }

    @Test
    public void myCoupons_listsTheUsableOnes_historyTheExpiredOnes() {
        CouponActivity coupons = openMyCoupons();
        ListView list = coupons.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(Collections.singletonList("平台满50减10"), names(list));

        coupons.findViewById(R.id.historyCoupon).performClick();
        // The history screen is built from the intent the click started, so it receives whatever
        // extras the click put there.
        HistoryCouponActivity history = Robolectric.buildActivity(HistoryCouponActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        ListView past = history.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> past.getAdapter().getCount() > 0);
        assertEquals(Collections.singletonList("平台无门槛5元"), names(past));

        // an unused platform coupon's option, shown by the history screen's adapter, does nothing there
        ViewCouponItem unused = (ViewCouponItem) list.getAdapter().getItem(0);
        // A fresh adapter bound to the history screen renders the usable coupon with a null
        // convertView, so that its option button can be clicked.
        new CouponListAdapter(history, Collections.singletonList(unused)).getView(0, null, past)
                .findViewById(R.id.option).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());

        // a row that showed the expired coupon, reused for the usable one, offers it for use again
        ViewCouponItem expired = (ViewCouponItem) past.getAdapter().getItem(0);
        CouponListAdapter both = new CouponListAdapter(coupons, Arrays.asList(expired, unused));
        // Row 0 is built for the expired coupon and then passed back as convertView for position
        // 1, so anything left over from the first bind would show in the second.
        View row = both.getView(0, null, list);
        assertEquals("去使用", ((TextView) both.getView(1, row, list).findViewById(R.id.option)).getText().toString());
    }

    @Test
    public void thePickerClosesFromBackWhenThePreselectedCouponIsNotListed() {
        CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, IntentHelper.coupon(RuntimeEnvironment.getApplication(),
                CouponActivity.REQUEST_KEY_TYPE_PICKER, "100", "NOT-LISTED")).setup().get();
        ListView list = picker.findViewById(R.id.lv_view);
        // The null check lets the wait begin before any adapter is set on the list.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        picker.findViewById(R.id.leftView).performClick();
        assertTrue(picker.isFinishing());
    }
}
