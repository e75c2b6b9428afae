/*
 * Builds the pay and shipping dialog on a set-up plain Activity and presets a pay way and a
 * shipping way. It then clicks the radio views and reads the pay way handed to the selection
 * listener once the dialog is dismissed.
 */
package com.pritatec.o2o.mall.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;

import com.drabera.dj.libs.data.code.CodeMap;
import com.pritatec.o2o.mall.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay and shipping drawer keeps the pay way it is given, and the user's, when the shipping way changes. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePayShippingDialogTest {

    @Test
    public void aShippingChangeKeepsThePayWay() {
        ChoosePayShippingDialog dialog = new ChoosePayShippingDialog(Robolectric.buildActivity(Activity.class).setup().get());
        AtomicReference<CodeMap.PayWay> reported = new AtomicReference<>();
        dialog.setOnSelectedListener((payWay, shippingWay) -> reported.set(payWay));
        dialog.setPayWay(CodeMap.PayWay.StorePay);
        dialog.setShippingWay(CodeMap.ShippingWay.SelfPick);
        dialog.show();
        assertTrue(((RadioButton) dialog.findViewById(R.id.storePayView)).isChecked());

        // The pay way is picked before the shipping way, so this checks whether switching shipping
        // resets the user's pay choice. AfterPay is expected, not the preset StorePay.
        dialog.findViewById(R.id.afterPayView).performClick();
        dialog.findViewById(R.id.sellerSendView).performClick();
        dialog.dismiss();
        // Runs any work the dismiss queued on the main looper, so a listener call posted there has
        // happened before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CodeMap.PayWay.AfterPay, reported.get());
    }
}
