/*
 * Builds SalesPromotionActivity with a selected address set in setUp. It then waits for three
 * time-slot buttons in the RadioGroup and for the first fragment's list to hold at least two rows.
 * Both checks are waits, so the test passes once each condition holds.
 */
package dj.o2o.main;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flash sale: one tab per time slot, the current slot's products near the address. */
@RunWith(RobolectricTestRunner.class)
public class SalesPromotionActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("人民广场").setLat("31.2304").setLng("121.4737"));
    }

    @Test
    public void showsTheSlotsAndTheCurrentSlotsProducts() {
        SalesPromotionActivity sale = Robolectric.buildActivity(SalesPromotionActivity.class).setup().get();
        RadioGroup slots = sale.findViewById(R.id.radioGroup);
        // The slot buttons appear only after the server answers, so their count is polled rather
        // than read once.
        TestServer.idleUntil(() -> slots.getChildCount() == 3);
        // The test takes the first fragment held by the manager as the current slot's page and
        // waits on its list.
        Fragment current = sale.getSupportFragmentManager().getFragments().get(0);
        TestServer.idleUntil(() -> ((ListView) current.getView().findViewById(R.id.xlv_view)).getAdapter().getCount() >= 2);
    }
}
