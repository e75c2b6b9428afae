/*
 * Exercises the older shop screens by building each one from an explicit intent. The shop list
 * instead adds its fragment to a bare AppCompatActivity. Tests read the activities' view fields
 * (such as mTitleView or mListView) or views by id, and wait on a condition over data for shop
 * S001. They then check the intent the screen starts next. Failed or empty loads are checked
 * through the latest toast and, for the detail, the hidden progress view.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shop screens of an older version that nothing opens (shop home v1, all commodities, detail v1, shop list). */
@RunWith(RobolectricTestRunner.class)
public class LegacyShopScreensTest {

    /**
     * The expected name of shop S001. It is compared with the home title, the search extra, the
     * detail's shop field and the first shop-list row.
     */
    private static final String SHOP = "街角便利店(人民广场店)";

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopHome_showsTheShopAndItsProductColumns_allProductsOpensTheSearch() {
        // Built directly with KEY_OUTLET_ID rather than through IntentHelper, so the outlet id is
        // the only extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class)
                .putExtra(ShopHomeActivity.KEY_OUTLET_ID, "S001");
        ShopHomeActivity home = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
        // The title is the wait condition. The info text, opening hours and columns read after it
        // come from the same shop and are read once the title matches.
        TestServer.idleUntil(() -> SHOP.equals(home.mTitleView.getText().toString()));
        assertEquals("满39元免配送费", home.mInfoView.getText().toString());
        assertTrue(home.mBusinessTimeView.getText().toString().startsWith("营业时间："));
        ListView columns = home.mListView;
        // Column 0 is inflated through the adapter with a null convertView. Its own grid must hold
        // 8 products, the same count the all-commodity screen pages in below.
        View column = columns.getAdapter().getView(0, null, columns);
        assertEquals("全部商品", text(column, R.id.categoryNameView));
        GridView grid = column.findViewById(R.id.productGridView);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("乐事原味薯片 104g", text(grid.getAdapter().getView(0, null, grid), R.id.titleView));

        home.findViewById(R.id.allProductBtn).performClick();
        ShadowLooper.idleMainLooper(); // lets the debounced click listeners take clicks again
        // Read from the activity's shadow, since the button starts the search screen from this
        // activity.
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(AllCommodityActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SHOP, search.getStringExtra(AllCommodityActivity.KEY_SHOP_NAME));
    }

    @Test
    public void allCommodity_pagesTheShopsProductsAndSearchesByKeyword() {
        // IntentHelper.searchProduct carries the outlet id and the shop name; the name reappears
        // inside the search hint checked below.
        Intent intent = IntentHelper.searchProduct(RuntimeEnvironment.getApplication(), "S001", SHOP);
        AllCommodityActivity all = Robolectric.buildActivity(AllCommodityActivity.class, intent).setup().get();
        GridView grid = all.mProductGridView;
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 8);
        assertEquals("在［" + SHOP + "］搜索商品", all.mSearchView.getHint().toString());

        // setText alone does not search. onEditorAction with IME_ACTION_SEARCH plays the
        // keyboard's search key.
        all.mSearchView.setText("可乐");
        all.mSearchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count drops from the 8 products of the full page to 1 match. It drops to 0 for the
        // second keyword below.
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 1);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("可口可乐 330ml*6", text(cell, R.id.titleView));
        assertFalse(cell.findViewById(R.id.addCartView).isEnabled()); // out of stock

        all.mSearchView.setText("榴莲");
        all.mSearchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 0);
        // A keyword with no match leaves the grid empty and reports through a toast instead.
        assertEquals("没有相关宝贝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commodityDetail_showsTheProductAndItsShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra(CommodityDetailActivity.KEY_COMMO_SKU_NO, "P1001");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> SHOP.equals(detail.mShopNameView.getText().toString()));
        assertEquals("乐事原味薯片 104g", detail.titleView.getText().toString());
        assertTrue(detail.addCartView.isEnabled());
        // The slider layout being visible shows the product's images were set up along with its
        // text.
        assertEquals(View.VISIBLE, detail.mSliderLayout.getVisibility());

        detail.mShopNameView.performClick();
        ShadowLooper.idleMainLooper();
        // The shop screen is opened with the outlet id under the literal key OUTLET_ID, not under
        // a constant.
        assertEquals("S001", shadowOf(detail).getNextStartedActivity().getStringExtra("OUTLET_ID"));
    }

    @Test
    public void commodityDetail_ofAProductThatFailsToLoadLeavesNoSpinner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra(CommodityDetailActivity.KEY_COMMO_SKU_NO, "P9999");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // P9999 matches no product. Waiting on the toast text makes sure the failure has been
        // handled before the progress view is checked.
        TestServer.idleUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.progressLayout).isShown());
    }

    @Test
    public void shopList_locatesAndListsTheNearbyShops() {
        // Runs pending main-looper tasks, then clears the selected address, so the fragment starts
        // with no address chosen.
        ShadowLooper.idleMainLooper();
        AddressBusiness.setSelectedAddress(null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShopListFragment shops = new ShopListFragment();
        // commitNow attaches the fragment synchronously, so its listView field is read on the next
        // line only after the fragment's views exist.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shops).commitNow();
        ListView list = shops.listView;
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(SHOP, text(list.getAdapter().getView(0, null, list), R.id.titleView));

        // performItemClick with a null view, position 0 and id 0 fires the list's item listener
        // for the first shop.
        list.performItemClick(null, 0, 0);
        assertEquals("S001", shadowOf(host).getNextStartedActivity().getStringExtra("OUTLET_ID"));
    }
}
