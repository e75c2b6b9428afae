/*
 * Opens ChannelActivity for channel CH01 near a picked address and reads the floor styles of its
 * ListView adapter to check their order. It then builds the child-channel row directly from the
 * adapter and clicks the first grid cell, expecting SearchActivity to open with that channel's
 * word.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.code.CodeMap.FloorStyle;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.view.ViewFloorItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.views.ChannelLayout;

import dj.o2o.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A channel: its banner, child channels (opening a search) and the shops near the address. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("人民广场").setLat("31.2304").setLng("121.4737"));
    }

    /**
     * Collects each adapter item's floor style in list order; the cast fails the test on any item
     * that is not a ViewFloorItem.
     */
    private static List<FloorStyle> styles(ListView list) {
        List<FloorStyle> styles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            styles.add(((ViewFloorItem) list.getAdapter().getItem(i)).getFloorStyle());
        }
        return styles;
    }

    @Test
    public void showsChildChannelsAndNearShops_aChildChannelOpensItsSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra(ChannelActivity.KEY_CHANNEL_ID, "CH01");
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        ListView list = channel.findViewById(R.id.listView);
        // Waits until the NearShop floor is present, then compares the whole sequence of styles.
        TestServer.idleUntil(() -> styles(list).contains(FloorStyle.NearShop));
        assertEquals(Arrays.asList(FloorStyle.Banner, FloorStyle.ChildChannel, FloorStyle.Section, FloorStyle.NearShop), styles(list));

        View row = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(1, row, list); // bound again, as a recycled row is
        ChannelLayout children = row.findViewById(R.id.channelLayout);
        // After the second bind the layout must still hold one child, so rebinding a reused row
        // does not add a second channel grid.
        assertEquals(1, children.getChildCount());

        GridView grid = children.findViewById(R.id.channelInnerLayout);
        // Clicking position 0 with a null view reaches the grid's item click listener, which
        // starts the search.
        grid.performItemClick(null, 0, 0);
        assertEquals("休闲零食", shadowOf(channel).getNextStartedActivity().getStringExtra(SearchActivity.KEY_WORD));
    }
}
