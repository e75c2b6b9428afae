/*
 * Opens the shop detail screen for two shops. For S001 it waits for the address text, clicks the
 * phone view, confirms the CallPhone dialog fragment's positive button, and checks the tel: URI of
 * the intent that follows. For S002 it waits for two promotion rows and checks the first row's
 * text and that its name view has no background.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop's detail page: its address, and its phone to call. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeDetailsActivityTest {

    @Test
    public void showsAddressAndCallsThePhone() {
        TestServer.start();
        ShopHomeDetailsActivity details = Robolectric.buildActivity(ShopHomeDetailsActivity.class,
                IntentHelper.toShopHomeDetailsActivity(RuntimeEnvironment.getApplication(), "S001")).setup().get();
        TextView address = details.findViewById(R.id.address);
        // The address view is empty until the shop loads, so a non-empty text is the ready signal.
        TestServer.idleUntil(() -> address.getText().length() > 0);
        // endsWith allows a label before the address itself.
        assertTrue(address.getText().toString().endsWith("上海市黄浦区西藏中路268号"));

        View phone = details.findViewById(R.id.phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        phone.performClick();
        // The click shows a DialogFragment through a transaction. Settling lets it commit so
        // findFragmentByTag finds it with its dialog created.
        ShopRows.settle();
        DialogFragment call = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("CallPhone");
        ((AlertDialog) call.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles again so the dial intent started by the positive button is recorded before it is
        // read.
        ShopRows.settle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The data string is a tel: URI built from the shop's phone.
        assertEquals("tel:021-63500001", dial.getDataString());
    }

    @Test
    public void aSecKillPromotionRowShowsNoOtherTagsImage() {
        TestServer.start();
        ShopHomeDetailsActivity details = Robolectric.buildActivity(ShopHomeDetailsActivity.class,
                IntentHelper.toShopHomeDetailsActivity(RuntimeEnvironment.getApplication(), "S002")).setup().get();
        ListView tags = details.findViewById(R.id.activityList);
        // getChildCount counts laid-out rows, so the wait needs both rows laid out, not just
        // loaded.
        TestServer.idleUntil(() -> tags.getChildCount() == 2);
        assertEquals("每日限时秒杀", ((TextView) tags.getChildAt(0).findViewById(R.id.activityContent)).getText().toString());
        // A null background on the first row's name view means no tag image is shown for this
        // seckill row.
        assertNull(tags.getChildAt(0).findViewById(R.id.activityName).getBackground());
    }
}
