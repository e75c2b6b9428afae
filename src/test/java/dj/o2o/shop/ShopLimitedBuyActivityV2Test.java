/*
 * Opens a shop's limited-buy page through IntentHelper and checks three outcomes. Shop S001 lists
 * one offer. Shop S003 has none and shows a button that opens the shop's storefront with its
 * outlet id. Shop S999 fails to load, which shows a toast and leaves the progress view hidden.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shop's limited-buy page: its offers, or, without any, a way into the shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopLimitedBuyActivityV2Test {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Builds the page for one shop id; the load it starts is waited on by each test.
     */
    private static ShopLimitedBuyActivityV2 open(String shopId) {
        return Robolectric.buildActivity(ShopLimitedBuyActivityV2.class,
                IntentHelper.shopLimitedBuyProduct(RuntimeEnvironment.getApplication(), shopId)).setup().get();
    }

    @Test
    public void listsTheShopsOffers() {
        RecyclerView list = open("S001").findViewById(R.id.mRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The offer rows use tv_prodName rather than titleView, so ShopRows.texts is given that
        // id.
        assertEquals(Collections.singletonList("金龙鱼调和油 5L"), ShopRows.texts(list, R.id.tv_prodName));
    }

    @Test
    public void withoutOffersTheButtonOpensTheShop() {
        ShopLimitedBuyActivityV2 page = open("S003");
        // The null check comes before isShown, so the condition can be evaluated even while the
        // button cannot be found yet.
        TestServer.idleUntil(() -> page.findViewById(R.id.reLoadBtn) != null && page.findViewById(R.id.reLoadBtn).isShown());
        TextView button = page.findViewById(R.id.reLoadBtn);
        assertEquals("到门店逛逛", button.getText().toString());
        button.performClick();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The button starts ShopHomeActivityV3, and the next line checks that it passes the same
        // shop id under KEY_OUTLET_ID.
        assertEquals(ShopHomeActivityV3.class.getName(), shop.getComponent().getClassName());
        assertEquals("S003", shop.getStringExtra(ShopHomeActivityV3.KEY_OUTLET_ID));
    }

    @Test
    public void aShopThatFailsToLoadLeavesNoSpinner() {
        ShopLimitedBuyActivityV2 page = open("S999");
        // S999 matches no shop. Waiting on the toast's text makes sure the failure has been
        // handled before the progress view is checked.
        TestServer.idleUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.progressLayout).isShown());
    }
}
