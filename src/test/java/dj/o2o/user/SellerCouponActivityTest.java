/*
 * One Robolectric test follows a shop coupon from the nearby list to the stores that accept it. It
 * signs in, sets a selected address, opens the list through LaunchUtils' route and finds the row
 * for scheme SC02. Tapping that row opens a detail dialog, and the row's option then claims the
 * coupon. The test waits for the option to change and confirms the coupon in My coupons. It then
 * clicks the option again, which starts SellerCouponStoreListActivity with the coupon's number.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.FloorParams;
import com.drabera.dj.libs.data.view.ViewCouponItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.LaunchUtils;

import dj.o2o.shop.SellerCouponStoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Nearby shops' coupons (the home floors' "nearbyCouponPage"): a row shows its detail, "立即领取" claims it, "去使用" opens the shops that take it. */
@RunWith(RobolectricTestRunner.class)
public class SellerCouponActivityTest {

    @Test
    public void claimAShopCoupon_thenUseItAtTheShopsThatTakeIt() {
        TestServer.start();
        TestServer.login("13900000183");
        AddressBusiness.setSelectedAddress(new AddressItem().setLat("31.2304").setLng("121.4737"));
        LaunchUtils.router(RuntimeEnvironment.getApplication(), "nearbyCouponPage", (FloorParams) null);
        // The route starts the screen from the application context, so its intent is read from the
        // application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SellerCouponActivity shopCoupons = Robolectric.buildActivity(SellerCouponActivity.class, open).setup().get();
        ListView list = shopCoupons.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The last row with scheme SC02 wins; row stays -1 when none matches, which the
            // assertion below catches.
            if ("SC02".equals(((ViewCouponItem) list.getAdapter().getItem(i)).getSchemeNo())) row = i;
        }
        assertTrue(row >= 0);
        View rowView = list.getAdapter().getView(row, null, list);
        list.performItemClick(rowView, row, row);
        assertEquals("果蔬满60减8", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.couponType)).getText().toString());
        TextView option = rowView.findViewById(R.id.option);
        assertEquals("立即领取", option.getText().toString());

        option.performClick();
        // Copied into an effectively final variable so the lambda can use it.
        int claimed = row;
        // A fresh view is built on each poll so it reflects the adapter's current data;
        // contentEquals takes the CharSequence from getText as it is.
        TestServer.idleUntil(() -> "去使用".contentEquals(((TextView) list.getAdapter().getView(claimed, null, list)
                .findViewById(R.id.option)).getText()));
        String couponNo = ((ViewCouponItem) list.getAdapter().getItem(row)).getCouponsNo();

        CouponActivity mine = CouponActivityTest.openMyCoupons();
        ListView myList = mine.findViewById(R.id.lv_view);
        // Confirms that the claim reached the signed-in account, not only this list.
        TestServer.idleUntil(() -> CouponActivityTest.names(myList).contains("果蔬满60减8"));

        View use = list.getAdapter().getView(row, null, list).findViewById(R.id.option);
        use.performClick();
        Intent stores = shadowOf(shopCoupons).getNextStartedActivity();
        assertEquals(SellerCouponStoreListActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals(couponNo, stores.getStringExtra(SellerCouponStoreListActivity.KEY_COUPONSNO));
    }
}
