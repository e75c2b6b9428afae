/*
 * Drives NearbyLimitedBuyActivity under Robolectric against the local TestServer. The selected
 * address is chosen before the activity is built, so the first query uses those coordinates. One
 * test waits for the list to fill and counts its rows. The other waits for the reload button,
 * starts a pull-down refresh and passes once the refresh layout is back to IDLE.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Limited-buy products near the address, by shop; an empty answer still ends the pull-down header. */
@RunWith(RobolectricTestRunner.class)
public class NearbyLimitedBuyActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private NearbyLimitedBuyActivity open(String lat, String lng) {
        // Set before buildActivity, so the screen that setup() creates reads these coordinates and
        // not ones left by an earlier test.
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("here").setLat(lat).setLng(lng));
        return Robolectric.buildActivity(NearbyLimitedBuyActivity.class).setup().get();
    }

    @Test
    public void listsTheLimitedProductsOfNearbyShops() {
        NearbyLimitedBuyActivity limited = open("31.2304", "121.4737");
        ListView list = limited.findViewById(R.id.lv_view);
        // The answer arrives after setup() returns, so the count is polled; reading it at once
        // would see an empty adapter.
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(6, list.getAdapter().getCount()); // banner, section, 3 shops, end hint
    }

    @Test
    public void anEmptyAnswer_endsThePullDownHeader() {
        NearbyLimitedBuyActivity limited = open("32.0410", "118.7840"); // a shop without limited products
        // The reload button is the sign that the empty answer has been handled, so the pull-down
        // starts only after the first load is over.
        TestServer.idleUntil(() -> limited.findViewById(R.id.reLoadBtn).isShown());
        BGARefreshLayout refresh = limited.findViewById(R.id.refreshLayout);
        refresh.beginRefreshing();
        // This wait is the test's check: it passes only if the refresh status gets back to IDLE
        // after an empty answer.
        TestServer.idleUntil(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
    }
}
