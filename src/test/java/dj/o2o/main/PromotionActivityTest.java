/*
 * Opens PromotionActivity with a promotion id in its intent, with the selected address set in
 * setUp, and checks its shop list and header against the TestServer. The paging test puts a
 * FixedAnswer server on the QueryPromotion API for the length of the test. That server's answer
 * depends on the pageNo in the request body, so a pull-up has to request page 2 and add its single
 * shop as a second row. The server is stopped in a finally block, so a failed wait still closes
 * it.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.network.config.Api;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A promotion: its nearby shops with their products; pulling up appends the next page. */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    private PromotionActivity promotion;
    private ListView list;

    @Before
    public void setUp() {
        TestServer.start();
        // Set before each test because open() builds the activity, and the activity reads the
        // address while it is created.
        AddressBusiness.setSelectedAddress(new AddressItem().setAddress("人民广场").setLat("31.2304").setLng("121.4737"));
    }

    private void open(String promotionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionActivity.class)
                .putExtra(PromotionActivity.KEY_PROMOTION_ID, promotionId);
        // setup() runs the activity through create, start and resume, so its first request has
        // been sent when open() returns.
        promotion = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
        // Kept in a field so the idleUntil lambdas in each test can read the adapter as rows
        // arrive.
        list = promotion.findViewById(R.id.listView);
    }

    @Test
    public void listsThePromotionsNearbyShops() {
        open("PM01");
        // Polls for exactly 3 rows, one per nearby shop in the server's answer, before the header
        // text is read.
        TestServer.idleUntil(() -> list.getAdapter().getCount() == 3);
        // The header is built from the same answer, so it shows 3 shops and 5 products in all.
        assertEquals("附近3个门店，共5个商品", ((TextView) promotion.findViewById(R.id.infoView)).getText().toString());
    }

    @Test
    public void loadMore_appendsTheNextPage() throws Exception {
        HttpServer pages = FixedAnswer.serve(Api.QueryPromotion, body -> {
            // Any request whose body holds pageNo 1 gets page 1 with hasNext true. Every other
            // request gets page 2 with hasNext false, so only one further load is offered.
            boolean first = body.contains("\"pageNo\":1");
            return "{\"code\":\"0\",\"msg\":\"成功\",\"obj\":{\"promotionTitle\":\"周末特惠\",\"total\":2,\"productNum\":0,"
                    + "\"pageNo\":" + (first ? 1 : 2) + ",\"hasNext\":" + first + ",\"shopList\":[{\"shopId\":\""
                    + (first ? "S001" : "S002") + "\",\"shopName\":\"shop\",\"productList\":[]}]}}";
        });
        try {
            open("PM01");
            // Each page holds one shop, so one row means page 1 has been bound.
            TestServer.idleUntil(() -> list.getAdapter().getCount() == 1);
            ((BGARefreshLayout) promotion.findViewById(R.id.refreshLayout)).beginLoadingMore();
            // Two rows means page 2 was appended after page 1 rather than replacing it.
            TestServer.idleUntil(() -> list.getAdapter().getCount() == 2);
        } finally {
            // stop(0) closes the server without waiting for exchanges in progress.
            pages.stop(0);
        }
    }
}
