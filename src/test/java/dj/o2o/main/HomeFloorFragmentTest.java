package dj.o2o.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.code.CodeMap.FloorStyle;
import com.drabera.dj.libs.data.view.ViewFloorItem;
import com.drabera.dj.libs.network.config.Api;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab: floors and recommend pages for the located address; pull to refresh, pull up to page on. */
@RunWith(RobolectricTestRunner.class)
public class HomeFloorFragmentTest {

    private Fragment home;
    private ListView list;

    @Before
    public void setUp() {
        TestServer.start();
        // the app locates itself at start (DJApp); no address has been picked yet
        ShadowLooper.idleMainLooper();
        AddressBusiness.setSelectedAddress(null);
    }

    private void openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        refresh.beginLoadingMore();
        TestServer.idleUntil(() -> pages() == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the load-more footer hides after 300 ms
        refresh.beginLoadingMore();
        TestServer.idleUntil(() -> styles().contains(FloorStyle.HomePageHint));
        assertEquals(3, pages());

        refresh.beginRefreshing();
        TestServer.idleUntil(() -> pages() == 1 && refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        assertTrue(styles().contains(FloorStyle.Banner));
    }

    @Test
    public void whileLocating_theAddressBarSaysSo() {
        AddressBusiness.setLocationAddress(null);
        openHome();
        assertEquals("正在定位中...", ((TextView) home.getView().findViewById(R.id.homeAddrView)).getText().toString());
    }

    @Test
    public void aRecommendAnswerWithoutData_keepsTheFloors() throws Exception {
        HttpServer noData = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noData.createContext("/", ex -> {
            byte[] body = "{\"code\":\"0\",\"msg\":\"成功\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noData.start();
        Api.QueryRecommend.url = Api.QueryRecommend.url.replaceFirst("//[^/]+", "//127.0.0.1:" + noData.getAddress().getPort());
        try {
            openHome();
            TestServer.idleUntil(() -> styles().contains(FloorStyle.Banner) && !home.getView().findViewById(R.id.progressLayout).isShown());
            assertFalse(styles().contains(FloorStyle.Recommend));
        } finally {
            noData.stop(0);
        }
    }
}
