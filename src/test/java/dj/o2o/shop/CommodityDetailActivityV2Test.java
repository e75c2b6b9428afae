/*
 * Opens a product's detail screen by SKU and checks the name, price, shop and layout, the
 * add-to-cart button, and the separate image-text page. open() builds the activity through
 * IntentHelper and waits until the title has text. Every assertion therefore runs on a bound
 * product. Clicks that start another screen are read from the application's shadow, and that
 * screen is built by hand from the recorded intent. Its float cart is then checked the same way as
 * the detail's.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's detail: name, price, whether it is in stock, adding it to the cart; its image-text page. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityV2Test {

    private CommodityDetailActivityV2 detail;

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Every test opens through here, so each one starts only after the title view is non-empty.
     */
    private void open(String sku) {
        detail = Robolectric.buildActivity(CommodityDetailActivityV2.class,
                IntentHelper.productDetail(RuntimeEnvironment.getApplication(), sku)).setup().get();
        TextView title = detail.findViewById(R.id.titleView);
        TestServer.idleUntil(() -> title.getText().length() > 0);
    }

    private View addCart() {
        return detail.findViewById(R.id.floatCartView).findViewById(R.id.addCart);
    }

    @Test
    public void showsPriceAndStockAndAddsToTheCart() {
        // Tests that click add to cart log in first, each with its own number. The out-of-stock
        // test only reads the button's enabled state and does not log in.
        TestServer.login("13900000032");
        open("P1003");
        assertEquals("农夫山泉 550ml*12", ((TextView) detail.findViewById(R.id.titleView)).getText().toString());
        // endsWith lets the price carry any prefix, such as a currency sign, before 18.00.
        assertTrue(((TextView) detail.findViewById(R.id.pcsPriceView)).getText().toString().endsWith("18.00"));
        assertEquals("街角便利店(人民广场店)", ((TextView) detail.findViewById(R.id.shopName)).getText().toString());
        // getLocationInWindow fills index 0 with x and index 1 with y in window coordinates.
        int[] price = new int[2], cart = new int[2];
        detail.findViewById(R.id.pcsPriceView).getLocationInWindow(price);
        detail.findViewById(R.id.floatCartView).getLocationInWindow(cart);
        // For example, a price view with top y 300 and height 40 ends at 340. The cart's top y
        // must be 340 or more.
        assertTrue(price[1] + detail.findViewById(R.id.pcsPriceView).getHeight() <= cart[1]); // the float cart is a bar below

        assertTrue(addCart().isEnabled());
        addCart().performClick();
        TextView count = detail.findViewById(R.id.floatCartView).findViewById(R.id.numView);
        // The count view becomes visible once the cart holds something, so visibility is the wait
        // condition before the text is compared.
        TestServer.idleUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void imageTextDetailShowsTheDescriptionAndAddsToTheCart() {
        TestServer.login("13900000033");
        open("P1002");
        detail.findViewById(R.id.imageTextDetail).performClick();
        // Robolectric records the started intent instead of launching the screen, so the page is
        // built from that intent on the next line.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageTextDetailActivity page = Robolectric.buildActivity(ImageTextDetailActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // getLastLoadDataWithBaseURL returns the HTML last passed to loadDataWithBaseURL. Finding
        // the product's name in it ties the page to SKU P1002.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("奥利奥夹心饼干 388g"));

        // The image-text page has its own float cart, and its count is read from that page, not
        // from the detail screen.
        page.findViewById(R.id.floatCartView).findViewById(R.id.addCart).performClick();
        TextView count = page.findViewById(R.id.floatCartView).findViewById(R.id.numView);
        TestServer.idleUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void outOfStockCannotBeAdded() {
        // P1004 is expected to be out of stock, so the button is checked for being disabled, with
        // no click and no login.
        open("P1004");
        assertFalse(addCart().isEnabled());
    }
}
