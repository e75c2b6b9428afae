/*
 * Drives the Cart tab of MainActivity against the local TestServer. Each test logs in a phone
 * number, adds products through CartBusiness and opens the tab, then taps checkboxes, quantity,
 * delete and pay views in RecyclerView rows. openCart fills the main, cart and list fields that
 * every row helper reads, so it must run before them. Waits on the cart go through waitFor, which
 * idles the main looper in small steps and accepts a state only once the progress cover is hidden.
 */
package dj.o2o.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import dj.o2o.order.SettlementActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Cart tab: lines grouped by shop with the stand-in's totals; check, quantity, delete and settle a shop. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    private MainActivity main;
    private Fragment cart;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.start();
        ShadowLooper.idleMainLooper(); // the app locates itself at start (DJApp); no address picked yet
        // Cleared after the start-up idle so the cart uses the located address, which the first
        // test compares with the address view.
        AddressBusiness.setSelectedAddress(null);
    }

    /** Adds one of a product as the product screens do (fixed-price products only). */
    private static void add(String prodNo) {
        // Set from the network callback so idleUntil can stop; onFailure throws instead, turning a
        // failed add into a test failure.
        AtomicBoolean done = new AtomicBoolean();
        CartBusiness.addCart("test", new OutAddCart.Param(prodNo, null, "1", "1"), new ResultCallback<AddCartResult>() {
            @Override public void onResponse(ResponseModel<AddCartResult> response) {
                done.set(true);
            }

            @Override public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        TestServer.idleUntil(done::get);
    }

    private void openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab view and idling lets the fragment transaction commit, so the fragment
        // can be found by its tag right afterwards.
        main.findViewById(R.id.cartView).performClick();
        ShadowLooper.idleMainLooper();
        cart = main.getSupportFragmentManager().findFragmentByTag("CartFragment");
        list = cart.getView().findViewById(R.id.cartList);
    }

    /** Idles (letting the list lay out) until done and the cart's progress cover is gone. */
    private void waitFor(BooleanSupplier done) {
        // Each poll idles 20 ms so rows lay out and replies are delivered, and it requires the
        // cover to be hidden before checking done, so a total read while a request is pending is
        // not accepted.
        TestServer.idleUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return !busy() && done.getAsBoolean();
        });
    }

    /**
     * isShown is true only when the cover and all its ancestors are visible.
     */
    private boolean busy() {
        return cart.getView().findViewById(R.id.progressLayout).isShown();
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    /**
     * Off-screen rows have no view holder, so the list is scrolled to the row and idled briefly to
     * bind one before the child view is looked up.
     */
    private View view(int row, int id) {
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.scrollToPosition(row);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    private void tap(int row, int id) {
        view(row, id).performClick();
    }

    /**
     * Totals are compared as formatted text with two decimals, for example 30.90.
     */
    private void waitTotal(int row, String total) {
        waitFor(() -> total.equals(text(row, R.id.totalPriceView)));
    }

    @Test
    public void listsLinesByShop_checkQuantityDeleteAndSettle() {
        TestServer.login("13900000141");
        add("P1002"); // 12.90, shop S001
        add("P1003"); // 18.00, shop S001
        add("P2004"); //  7.90, shop S002
        openCart();
        // Three lines from two shops give three rows, and each shop's total is shown on its last
        // line.
        waitFor(() -> rows() == 3);
        TextView address = cart.getView().findViewById(R.id.detailAddressView);
        assertEquals(AddressBusiness.getLocationAddress().getAddress(), address.getText().toString());
        assertEquals("街角便利店(人民广场店)", text(0, R.id.shopNameView));
        // Lines of one shop form a group: row 0 hides its bottom part and row 1 hides its top, so
        // the shop name is on row 0 and the total 12.90 + 18.00 = 30.90 is on row 1.
        assertEquals(View.GONE, view(0, R.id.cartItemBottomLayout).getVisibility());
        assertEquals(View.GONE, view(1, R.id.cartItemTopLayout).getVisibility());
        assertEquals("30.90", text(1, R.id.totalPriceView));
        assertEquals("鲜果园(南京东路店)", text(2, R.id.shopNameView));
        assertEquals("7.90", text(2, R.id.totalPriceView));

        // Unchecking the 18.00 line leaves only P1002 counted, 12.90; plus doubles it to 25.80 and
        // minus brings it back to 12.90.
        tap(1, R.id.saveCheckbox);
        waitTotal(1, "12.90");
        tap(0, R.id.plusView);
        waitTotal(1, "25.80");
        tap(0, R.id.minusView);
        waitTotal(1, "12.90");
        // Tapping the number opens an edit dialog; entering 3 gives 3 × 12.90 = 38.70.
        tap(0, R.id.numView);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editNum)).setText("3");
        edit.findViewById(R.id.editConfirmBtn).performClick();
        waitTotal(1, "38.70");

        // Deleting the unchecked 18.00 line leaves two rows: row 0 is S001's P1002, still 38.70,
        // and row 1 is the S002 line.
        tap(1, R.id.deleteBtn);
        waitFor(() -> rows() == 2);
        assertEquals("38.70", text(0, R.id.totalPriceView));

        // Paying from row 1 settles shop S002 alone, passed as the outlet id extra.
        tap(1, R.id.toPayBtn);
        Intent settle = shadowOf(main).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("S002", settle.getStringExtra(SettlementActivity.KEY_OUTLET_ID));
    }

    @Test
    public void loggedOut_showsTheLoginWall() {
        openCart();
        assertTrue(cart.getView().findViewById(R.id.reLoadLayout).isShown());
        cart.getView().findViewById(R.id.reLoadBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minusStopsAtOne_shopBoxChecksAllLines_lineBoxKeepsTheOthers() {
        TestServer.login("13900000142");
        add("P1002");
        add("P1003");
        openCart();
        waitFor(() -> rows() == 2);

        // At quantity 1 the minus sends no request, so the cover stays hidden and the number stays
        // 1.
        tap(0, R.id.minusView);
        assertFalse(busy()); // no request sent
        // A condition of true makes waitFor wait only for the cover to be hidden.
        waitFor(() -> true);
        assertEquals("1", text(0, R.id.numView));

        tap(0, R.id.checkboxAll);
        waitTotal(1, "0.00");
        assertFalse(view(1, R.id.toPayBtn).isEnabled());
        tap(1, R.id.saveCheckbox);
        waitTotal(1, "18.00");
        assertFalse(((CheckBox) view(0, R.id.saveCheckbox)).isChecked());
        tap(0, R.id.checkboxAll);
        waitTotal(1, "30.90");
        assertTrue(((CheckBox) view(0, R.id.saveCheckbox)).isChecked());
    }

    @Test
    public void noAddress_pullDownEnds() {
        TestServer.login("13900000143");
        AddressBusiness.setLocationAddress(null);
        openCart();
        assertPullDownEnds(cart.getView().findViewById(R.id.refreshLayout));
        assertPullDownEnds(Robolectric.setupActivity(CartActivity.class).findViewById(R.id.refreshLayout));
    }

    private static void assertPullDownEnds(BGARefreshLayout refresh) {
        refresh.beginRefreshing();
        ShadowLooper.idleMainLooper();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
    }

    @Test
    public void firstLogin_offersToActivateCoupons_noStopsAsking() {
        TestServer.login("13900000144");
        // The firstLogin preference set to 1 makes opening the cart show the coupon prompt;
        // cancelling dismisses it and stores 0.
        DJSPUtils.put("firstLogin", "1");
        openCart();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("亲，要激活优惠券吗?", ((TextView) prompt.findViewById(R.id.confirmTitle)).getText().toString());
        prompt.findViewById(R.id.cancelBtn).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("0", DJSPUtils.get("firstLogin", ""));
    }
}
