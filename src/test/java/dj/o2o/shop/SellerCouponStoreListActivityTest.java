/*
 * Opens the list of shops that accept seller coupon SC02, with only a latitude and longitude
 * selected. It checks the two shop names in order and the first row's distance text. Names come
 * from the adapter's ShopItem objects, and the distance comes from an inflated row view.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.ShopItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shops where a seller coupon can be used, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class SellerCouponStoreListActivityTest {

    @Test
    public void listsTheShopsThatTakeTheCoupon() {
        TestServer.start();
        // Only coordinates are set, with no address text, which is enough for the distances shown.
        AddressBusiness.setSelectedAddress(new AddressItem().setLat("31.2304").setLng("121.4737"));
        SellerCouponStoreListActivity stores = Robolectric.buildActivity(SellerCouponStoreListActivity.class,
                IntentHelper.toSellerCouponStoreListActivity(RuntimeEnvironment.getApplication(), "SC02")).setup().get();
        ListView list = stores.findViewById(R.id.listView);
        // Any row count above zero ends the wait, and the exact pair of names is compared after
        // it.
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("鲜果园(南京东路店)", "邻里超市(静安寺店)"), names(list));
        TextView distance = list.getAdapter().getView(0, null, list).findViewById(R.id.distanceView);
        // matches needs the whole string to fit, so "350m" passes while "1.2km" or "350 m" fail.
        // The text itself is the failure message.
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("\\d+m")); // whole metres
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Walks every adapter position, so rows that are not on screen are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ShopItem) list.getAdapter().getItem(i)).getShopName());
        }
        return names;
    }
}
