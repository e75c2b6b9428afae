/*
 * Opens CategoryCollectProductActivity for collection CC01 near a picked address. It waits for
 * three category tabs and for the first tab's fragment list to fill, then clicks the list footer
 * to move to the next tab.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category collection: one tab per category, each listing the nearby shops' products; the footer moves on. */
@RunWith(RobolectricTestRunner.class)
public class CategoryCollectProductActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        // A picked address with coordinates is set before the activity starts, so its shop queries
        // have a location.
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("人民广场").setLat("31.2304").setLng("121.4737"));
    }

    @Test
    public void tabsPerCategory_listShopsWithProducts_footerOpensTheNextCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryCollectProductActivity.class)
                .putExtra(CategoryCollectProductActivity.CATEGORY_NO, "CC01");
        CategoryCollectProductActivity collect = Robolectric.buildActivity(CategoryCollectProductActivity.class, intent).setup().get();
        TabLayout tabs = collect.findViewById(R.id.sliding_tabs);
        TestServer.idleUntil(() -> tabs.getTabCount() == 3);

        Fragment first = collect.getSupportFragmentManager().getFragments().get(0);
        ListView shops = first.getView().findViewById(R.id.lv_data);
        // Two shop rows plus the footer give a count of 3. The footer view is built straight from
        // the adapter at position 2, and clicking its text moves the selected tab from 0 to 1.
        TestServer.idleUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3); // 2 shops + footer
        shops.getAdapter().getView(2, null, shops).findViewById(R.id.footTextView).performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
