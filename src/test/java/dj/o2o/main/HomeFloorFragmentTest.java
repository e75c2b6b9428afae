/*
 * Drives the Home tab of MainActivity against the local TestServer through its ListView, whose
 * adapter items are ViewFloorItems, each tagged with a FloorStyle. openHome fills the main, home
 * and list fields that the styles, pages, row and next helpers read, so it runs first in each
 * test. Paging is counted as the number of Recommend floors, and waits poll the adapter through
 * TestServer.idleUntil. Two tests point one Api entry at a FixedAnswer server to get an empty or a
 * failing reply, and stop that server in finally.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.code.CodeMap.FloorStyle;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.view.ViewFloorItem;
import com.drabera.dj.libs.network.config.Api;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.common.CommonWebViewActivity;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.testing.TestServer;
import com.sun.net.httpserver.HttpServer;

import dj.o2o.search.SearchActivity;
import dj.o2o.shop.CommodityDetailActivityV2;
import dj.o2o.user.SwitchAddressActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Home tab: floors and recommend pages for the located or picked address; pull to refresh, pull up to page on;
 * cells open their screens; the search overlay opens a search and keeps its history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFloorFragmentTest {

    private MainActivity main;
    private Fragment home;
    private ListView list;

    @Before
    public void setUp() {
        TestServer.start();
        // the app locates itself at start (DJApp); no address has been picked yet
        ShadowLooper.idleMainLooper();
        // Cleared after the start-up idle so the tab shows the located address, which the first
        // test compares with the address bar.
        AddressBusiness.setSelectedAddress(null);
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Looked up by tag right after setup with no idle, so the fragment is already attached
        // when setup returns.
        home = main.getSupportFragmentManager().findFragmentByTag("HomeFloorFragment");
        list = home.getView().findViewById(R.id.listView);
    }

    private List<FloorStyle> styles() {
        List<FloorStyle> styles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            styles.add(((ViewFloorItem) adapter.getItem(i)).getFloorStyle());
        }
        return styles;
    }

    /**
     * Each Recommend floor is one page of recommendations, so a count of 1 means the first page
     * has arrived.
     */
    private int pages() {
        return Collections.frequency(styles(), FloorStyle.Recommend);
    }

    @Test
    public void showsFloorsForTheLocation_pullsToRefreshAndPagesOn() {
        openHome();
        TestServer.idleUntil(() -> pages() == 1);
        assertEquals("人民广场", ((TextView) home.getView().findViewById(R.id.homeAddrView)).getText().toString());
        assertTrue(styles().containsAll(Arrays.asList(FloorStyle.Banner, FloorStyle.Channel, FloorStyle.S004,
                FloorStyle.NearbyCoupon, FloorStyle.Section, FloorStyle.Promotion, FloorStyle.NoticeBanner,
                FloorStyle.RecommendSection)));

        BGARefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        // The first pull-up brings a second page; the second brings a third plus the HomePageHint
        // floor, three pages in all.
        refresh.beginLoadingMore();
        TestServer.idleUntil(() -> pages() == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the load-more footer hides after 300 ms
        refresh.beginLoadingMore();
        TestServer.idleUntil(() -> styles().contains(FloorStyle.HomePageHint));
        assertEquals(3, pages());

        // A refresh drops back to one page and must bring the layout back to IDLE with the Banner
        // floor rebuilt.
        refresh.beginRefreshing();
        TestServer.idleUntil(() -> pages() == 1 && refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        assertTrue(styles().contains(FloorStyle.Banner));
    }

    /**
     * Builds a fresh row for the first floor of the given style straight from the adapter, so the
     * floor need not be on screen.
     */
    private View row(FloorStyle style) {
        return list.getAdapter().getView(styles().indexOf(style), null, list);
    }

    /**
     * Passes the cell's own view and uses its position as the id, reaching the grid's item click
     * listener.
     */
    private void clickCell(View row, int gridId, int position) {
        GridView grid = row.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Fails unless the next started intent targets the given screen, and returns the intent so its
     * extras can be checked.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachFloorCellOpensItsScreen() {
        openHome();
        TestServer.idleUntil(() -> pages() == 1);
        // Intents started while loading are cleared so next() sees only those caused by the
        // clicks.
        shadowOf(main).clearNextStartedActivities();

        DJBannerViewV2 banner = row(FloorStyle.Banner).findViewById(R.id.bannerViewPager);
        // Banner positions 0 to 4 each open a different screen, and each intent's extra is checked
        // where one is expected.
        banner.onBannerItemClick(null, null, null, 0);
        assertEquals("PM01", next(PromotionActivity.class).getStringExtra(PromotionActivity.KEY_PROMOTION_ID));
        banner.onBannerItemClick(null, null, null, 1);
        assertEquals("限时秒杀", next(SalesPromotionActivity.class).getStringExtra(SalesPromotionActivity.KEY_SKILL_TITLE));
        banner.onBannerItemClick(null, null, null, 2);
        next(CommonWebViewActivity.class);
        banner.onBannerItemClick(null, null, null, 3);
        assertEquals("CC01", next(CategoryCollectProductActivity.class).getStringExtra(CategoryCollectProductActivity.CATEGORY_NO));
        banner.onBannerItemClick(null, null, null, 4);
        assertEquals("限购活动", next(NearbyLimitedBuyActivity.class).getStringExtra(NearbyLimitedBuyActivity.TITLE));

        clickCell(row(FloorStyle.Channel), R.id.channelInnerLayout, 0);
        assertEquals("CH01", next(ChannelActivity.class).getStringExtra(ChannelActivity.KEY_CHANNEL_ID));
        // Cell 2 opens ChannelActivity with the category flag set, while cell 0 carries the
        // channel id CH01.
        clickCell(row(FloorStyle.Channel), R.id.channelInnerLayout, 2);
        assertTrue(next(ChannelActivity.class).getBooleanExtra(ChannelActivity.KEY_CATE_FLAG, false));

        clickCell(row(FloorStyle.Promotion), R.id.promotionInnerLayout, 0);
        assertTrue(next(CommodityDetailActivityV2.class).hasExtra("key_commo_sku_no"));
    }

    /**
     * The 4000 dp tall screen lets the ListView lay out every floor at once, which the
     * last-visible-position assertion checks.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void everyFloorLaysOut_andANoticeBannerPageOpensItsScreen() {
        openHome();
        TestServer.idleUntil(() -> pages() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(list.getAdapter().getCount() - 1, list.getLastVisiblePosition());

        // Children are indexed from the first visible position, so subtracting it turns the
        // adapter index into a child index.
        View notice = list.getChildAt(styles().indexOf(FloorStyle.NoticeBanner) - list.getFirstVisiblePosition());
        ViewPager pager = notice.findViewById(R.id.autoScrollViewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false); // the second notice: 限购商品 数量有限
        ShadowLooper.idleMainLooper();
        // The ViewPager keeps neighbouring pages as children; only the child whose left edge
        // equals the scroll position is on screen, and its image is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.imageView).performClick();
            }
        }
        assertEquals("限购商品 数量有限", next(NearbyLimitedBuyActivity.class).getStringExtra(NearbyLimitedBuyActivity.TITLE));
    }

    @Test
    public void searchOverlay_opensSearchAndKeepsTheWordInHistory() {
        openHome();
        View view = home.getView();
        // The search button shows the overlay. The IME search action opens SearchActivity with the
        // typed word and hides the overlay.
        view.findViewById(R.id.searchBtn).performClick();
        assertTrue(view.findViewById(R.id.searchBar).isShown());
        EditText keyWord = view.findViewById(R.id.keyWord);
        keyWord.setText("牛奶");
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("牛奶", next(SearchActivity.class).getStringExtra(SearchActivity.KEY_WORD));
        assertFalse(view.findViewById(R.id.searchBar).isShown());

        // Idles queued work before reopening the overlay, whose history list then holds the word
        // at position 1.
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.searchBtn).performClick();
        ListView history = view.findViewById(R.id.searchListView);
        assertEquals("牛奶", history.getAdapter().getItem(1)); // after the header
    }

    @Test
    public void addressBar_picksAnotherAddress_andHomeReloadsForIt() {
        openHome();
        TestServer.idleUntil(() -> pages() == 1);
        // The address bar opens SwitchAddressActivity; returning RESULT_OK with another address
        // makes the tab reload for it and show its text.
        home.getView().findViewById(R.id.homeAddrView).performClick();
        AddressItem nanjing = new AddressItem().setAddress("中山路18号").setLat("32.0410").setLng("118.7840");
        shadowOf(main).receiveResult(next(SwitchAddressActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(SwitchAddressActivity.KEY_ADDRESSITEM, nanjing));
        TestServer.idleUntil(() -> pages() == 1 && ((ViewFloorItem) list.getAdapter().getItem(styles().indexOf(FloorStyle.Recommend)))
                .getFloorData().getFloorCellData().size() == 2); // the two products of the shop there
        assertEquals("中山路18号", ((TextView) home.getView().findViewById(R.id.homeAddrView)).getText().toString());
    }

    @Test
    public void whileLocating_theAddressBarSaysSo() {
        // With the location cleared and no address picked, the address bar shows its locating
        // text.
        AddressBusiness.setLocationAddress(null);
        openHome();
        assertEquals("正在定位中...", ((TextView) home.getView().findViewById(R.id.homeAddrView)).getText().toString());
    }

    @Test
    public void aRecommendAnswerWithoutData_keepsTheFloors() throws Exception {
        // The recommend reply has code 0 but no data, so the floors load without any Recommend
        // floor and the progress cover must still go away.
        HttpServer noData = FixedAnswer.serve(Api.QueryRecommend, body -> "{\"code\":\"0\",\"msg\":\"成功\"}");
        try {
            openHome();
            TestServer.idleUntil(() -> styles().contains(FloorStyle.Banner) && !home.getView().findViewById(R.id.progressLayout).isShown());
            assertFalse(styles().contains(FloorStyle.Recommend));
        } finally {
            noData.stop(0);
        }
    }

    @Test
    public void aFailedFloorLoad_reloadsFromItsButtonRatherThanPickingAnAddress() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Every floor request gets code 500 and is counted. The reload button must send another
        // request rather than open an address picker, so no activity is started.
        HttpServer failing = FixedAnswer.serve(Api.QueryHomeFloor, body -> {
            asked.incrementAndGet();
            return "{\"code\":\"500\",\"msg\":\"服务器繁忙\"}";
        });
        try {
            openHome();
            View reload = home.getView().findViewById(R.id.reLoadBtn);
            TestServer.idleUntil(() -> reload.isShown());
            assertEquals("重新加载", ((TextView) reload).getText().toString());
            // The count is read before the click so only a new request ends the wait.
            int before = asked.get();
            reload.performClick();
            TestServer.idleUntil(() -> asked.get() > before);
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        } finally {
            failing.stop(0);
        }
    }
}
