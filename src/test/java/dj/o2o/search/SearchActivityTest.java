/*
 * Searches the product catalogue near a fixed selected address and checks what the result grid
 * shows. Each test builds SearchActivity for one keyword through IntentHelper and waits on a
 * condition about the grid or the tip view. It then reads product names from the adapter's
 * ProductItem objects, or reads text from a TextView by id. One test covers a two-item result, its
 * re-sort after the price header is clicked, and adding the first item to the float cart. The
 * other covers a keyword with no results.
 */
package dj.o2o.search;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.ProductItem;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search near the selected address: matches listed, sorting by price, add to cart into the float cart, the empty message. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;
    private GridView grid;

    @Before
    public void setUp() {
        TestServer.start();
        // Set before any test calls open(), so each activity is created with this address, and its
        // fixed latitude and longitude, already selected.
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("人民广场").setLat("31.2304").setLng("121.4737"));
    }

    private void open(String word) {
        // setup() drives the activity through create, start, resume and visible. The grid looked
        // up next therefore already exists, though its rows may still be loading.
        search = Robolectric.buildActivity(SearchActivity.class,
                IntentHelper.toSearchActivity(RuntimeEnvironment.getApplication(), word)).setup().get();
        grid = search.findViewById(R.id.gridView);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not the grid's child views, so positions that are not laid
        // out still count. An empty adapter gives an empty list.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ProductItem) grid.getAdapter().getItem(i)).getProductName());
        }
        return names;
    }

    private String text(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMatches_sortsByPrice_addsToTheFloatCart() {
        TestServer.login("13900000041");
        open("牛奶");
        // Waiting for exactly two rows before comparing names keeps the assertion off a grid that
        // is still filling.
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("伊利纯牛奶 250ml*16", "德芙丝滑牛奶巧克力 252g"), names());

        search.findViewById(R.id.ll_search_price).performClick();
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);
        // The same two names swap places. Once ordered by price, index 0 holds the item that the
        // cart below totals at 32.90.
        assertEquals(Arrays.asList("德芙丝滑牛奶巧克力 252g", "伊利纯牛奶 250ml*16"), names());

        // getView with a null convertView inflates a fresh row bound to item 0. Its add button
        // adds one unit, so the count reads 1 and the amount reads that item's price.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.addCartView).performClick();
        TestServer.idleUntil(() -> "1".equals(text(R.id.numView)));
        assertEquals("32.90", text(R.id.amountView));
    }

    @Test
    public void noMatch_showsTheEmptyMessage() {
        // No login here, unlike the first test, which logs in before adding to the cart.
        open("榴莲");
        TestServer.idleUntil(() -> search.findViewById(R.id.tipView).isShown());
        assertEquals(search.getString(R.string.pruduct_empty), text(R.id.tipView));
    }
}
