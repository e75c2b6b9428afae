/*
 * Checks the tabbed storefront of shop S001: the header and banner, three tabs, product filtering
 * and sorting through popup menus, add to cart, and pull-to-refresh. open() builds the activity
 * and waits until the ViewPager has an adapter. tab() selects a page, settles posted frames and
 * waits for that page's RecyclerView to have items. ShopRows then reads titles from the laid-out
 * rows. Menus are driven through the popup window Robolectric recorded last, and started screens
 * through the application's shadow.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.DJBannerViewV2;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop's storefront: header, banners, tabs; the product tab's filters; add to cart; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityV3Test {

    /**
     * Both fields are set by open(), which every test calls before using them.
     */
    private ShopHomeActivityV3 shop;
    private ViewPager pager;

    @Before
    public void setUp() {
        TestServer.start();
    }

    private void open(String outletId) {
        shop = Robolectric.buildActivity(ShopHomeActivityV3.class,
                IntentHelper.shopHome(RuntimeEnvironment.getApplication(), outletId)).setup().get();
        pager = shop.findViewById(R.id.nav_layout_viewpager);
        // Tab counts, titles and fragments are all read from this adapter, so nothing can run
        // until it is non-null.
        TestServer.idleUntil(() -> pager.getAdapter() != null);
    }

    /** The tab's fragment once its list has rows. */
    private Fragment tab(int position) {
        // The page is selected and posted frames run before the fragment is fetched, so getView()
        // below is read after the pager has laid that page out.
        pager.setCurrentItem(position);
        ShopRows.settle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
        // The wait checks the adapter's item count. ShopRows settles again before it reads the
        // laid-out rows.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return f;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void opensWithNameBannersAndTabs() {
        open("S001");
        assertEquals("街角便利店(人民广场店)", ((TextView) shop.findViewById(R.id.titleView)).getText().toString());
        DJBannerViewV2 banner = shop.findViewById(R.id.imageViewPager);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Three pages; pullingDownReloadsEachTab loops over the same three positions.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("首页", "全部商品", "活动"), Arrays.asList(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        assertTrue(ShopRows.titles(list(tab(0))).contains("乐事原味薯片 104g"));

        // the "web" banner opens its page under the banner's title
        banner.onBannerItemClick(null, null, null, 1);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("本店公告", web.getStringExtra("CommonWebViewActivity_title"));
    }

    @Test
    public void productTabFiltersByCategoryAndSortsByPrice() {
        open("S001");
        Fragment products = tab(1);
        pick(products.getView().findViewById(R.id.categoryView), 1, 1); // 食品饮料 / 饮料冲调
        // The wait ends on two rows. After the category pick (root row 1, sub row 1), those two
        // drinks are all that remain.
        TestServer.idleUntil(() -> ShopRows.titles(list(products)).size() == 2);
        assertEquals(Arrays.asList("农夫山泉 550ml*12", "可口可乐 330ml*6"), ShopRows.titles(list(products)));

        // Child -1 skips the sub list, so the sort menu is picked by root row 3 alone.
        pick(products.getView().findViewById(R.id.sortView), 3, -1); // 价格从低到高
        TestServer.idleUntil(() -> ShopRows.titles(list(products)).size() == 2);
        // The same two titles, now reversed by price.
        assertEquals(Arrays.asList("可口可乐 330ml*6", "农夫山泉 550ml*12"), ShopRows.titles(list(products)));
    }

    /** Opens the category view's menu and taps a root row, then (child >= 0) a row of its sub list. */
    private static void pick(View categoryView, int root, int child) {
        // Clicking customView opens the popup. The latest popup window recorded is therefore the
        // one just opened, and its content holds both lists.
        categoryView.findViewById(R.id.customView).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView roots = menu.findViewById(R.id.root_listview);
        // The row index is also passed as the id. For pick(view, 1, 1), root row 1 is tapped, then
        // row 1 of the sub list it fills.
        roots.performItemClick(null, root, root);
        if (child >= 0) {
            ListView subs = menu.findViewById(R.id.sub_listview);
            subs.performItemClick(null, child, child);
        }
    }

    @Test
    public void addToCartFliesToTheCartAndTheCountRises() {
        TestServer.login("13900000031");
        open("S001");
        RelativeLayout container = shop.findViewById(R.id.relativeLayout);
        // Child count before the click. Adding the flying picture to this layout raises it by
        // exactly one.
        int children = container.getChildCount();
        // The row is found in tab 0 by a part of its title, and its own add button is clicked.
        ShopRows.row(list(tab(0)), "乐事原味薯片").findViewById(R.id.addCartView).performClick();
        assertEquals(children + 1, container.getChildCount()); // the flying copy of the picture

        TextView count = shop.findViewById(R.id.floatCartView).findViewById(R.id.numView);
        // The float cart's count turns visible once the add has gone through, and only then is its
        // text compared.
        TestServer.idleUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void pullingDownReloadsEachTab() {
        open("S001");
        // One pass per tab: 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            BGARefreshLayout refresh = tab(i).getView().findViewById(R.id.refreshLayout);
            refresh.beginRefreshing();
            // beginRefreshing sets REFRESHING at once. The wait below then requires the reload to
            // bring the layout back to IDLE, tab by tab.
            assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, refresh.getCurrentRefreshStatus());
            TestServer.idleUntil(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        }
    }
}
