/*
 * Covers checkout end to end. Cart lines are added through CartBusiness, and SettlementActivity is
 * opened for shop S001. The delivery drawer and the coupon picker change its totals. Submitting
 * leads to SubmitOrderResultActivity and from there to PayWayActivity. Each screen after the first
 * is built by hand from the intent that Robolectric recorded as the previous screen's next started
 * activity. The pay outcome comes from static fields of PayTask and WXAPIFactory, written by
 * reflection. tearDown sets them back to the values under which both answer unpaid, so one test's
 * choice does not carry into the next. Every wait goes through TestServer.idleUntil.
 */
package dj.o2o.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutCartList;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.ReceiveAddressEditView;
import com.pritatec.o2o.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dj.o2o.user.CouponActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Checkout of one shop's cart lines, the submitted order's screen, and paying it (the pay stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * The ShopServer returned by TestServer.start; aPaidAlipayShowsThePaidResult uses it to mark
     * an order paid through payNotify.
     */
    private ShopServer server;
    /**
     * The checkout screen built by checkout(); the text(int) helper and the waits read it.
     */
    private SettlementActivity settle;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Each test logs in as the same user, so cart and order calls act on that user's data.
        TestServer.login("13900000150");
        // No selected address, so the settlement screen shows its new-address form;
        // payWithNewAddress asserts on this.
        AddressBusiness.setSelectedAddress(null);
    }

    @After
    public void tearDown() throws Exception {
        // These are the values under which the tests expect both pay ways to answer unpaid, so
        // they are restored after every test.
        setPayStatus("6001");
        setWeChatErrCode(-2);
        // submit() leaves the newly saved address selected; clearing it here keeps it out of the
        // next test.
        AddressBusiness.setSelectedAddress(null);
    }

    /** Runs one of the app's business calls and waits for its answer's data. */
    private static <T> T await(Consumer<ResultCallback<T>> call) {
        // Holds the response so the idleUntil lambda can see it once the callback has set it; null
        // means no answer yet.
        AtomicReference<ResponseModel<T>> answer = new AtomicReference<>();
        call.accept(new ResultCallback<T>() {
            @Override public void onResponse(ResponseModel<T> response) {
                answer.set(response);
            }

            @Override public void onFailure(Exception e) {
                // A failed call becomes an AssertionError thrown from the callback, not a null
                // result.
                throw new AssertionError(e);
            }
        });
        TestServer.idleUntil(() -> answer.get() != null);
        // Only the data part of the response is returned; its code and message are not checked
        // here.
        return answer.get().getData();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String text(int id) {
        return text(settle.findViewById(id));
    }

    private static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, so the caller reads the screen after
        // that work has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy(Activity a) {
        View progress = a.findViewById(R.id.progressLayout);
        // A screen without a progress layout counts as not busy.
        return progress != null && progress.isShown();
    }

    /** Puts lines (product, quantity, ...) of shop S001 in the cart as the product screens do, then opens checkout as the cart does. */
    private void checkout(String... lines) {
        // Arguments come in pairs, product number then quantity, so the count must be even:
        // checkout("P1007", "2") adds one line of two.
        for (int i = 0; i < lines.length; i += 2) {
            OutAddCart.Param p = new OutAddCart.Param(lines[i], null, lines[i + 1], "1");
            // Each add is awaited, so the cart is complete before the settlement screen loads it.
            CheckoutTest.<AddCartResult>await(cb -> CartBusiness.addCart("test", p, cb));
        }
        settle = Robolectric.buildActivity(SettlementActivity.class, IntentHelper.settlement(
                RuntimeEnvironment.getApplication(), "S001", "街角便利店(人民广场店)")).setup().get();
        // An empty total or a showing progress layout means the settlement data has not been bound
        // yet.
        TestServer.idleUntil(() -> !text(R.id.payTotalPriceView).isEmpty() && !busy(settle));
    }

    /** Picks the delivery way at the position in the drawer (0 商家配送, 1 上门自提) and confirms the drawer. */
    private void choose(int deliver) {
        click(settle.findViewById(R.id.payAndShippingLayout));
        Dialog drawer = ShadowDialog.getLatestDialog();
        GridView grid = drawer.findViewById(R.id.grid_deliver);
        // The position is passed as both position and id; the view is null because the grid's
        // click handling is what is under test.
        grid.performItemClick(null, deliver, deliver);
        click(drawer.findViewById(R.id.confirmBtn));
        // Changing the delivery way makes the screen reprice, so the caller waits for the progress
        // layout to go.
        TestServer.idleUntil(() -> !busy(settle));
    }

    /** Types a new address (no address is stored) and taps pay. */
    private void payWithNewAddress(String phone) {
        ReceiveAddressEditView edit = settle.findViewById(R.id.receiveAddressEditView);
        // Holds only because setUp cleared the selected address; with one stored, the form would
        // not be shown.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setConsignee("张三");
        edit.setPhone(phone);
        edit.setDetailAddress("1号楼101室");
        click(settle.findViewById(R.id.toPayBtn));
    }

    private SubmitOrderResultActivity submit() {
        choose(0);
        payWithNewAddress("13800138000");
        // The settlement screen finishes after a successful submit, and its next started intent is
        // the result screen.
        TestServer.idleUntil(settle::isFinishing);
        return Robolectric.buildActivity(SubmitOrderResultActivity.class, shadowOf(settle).getNextStartedActivity()).setup().get();
    }

    /** An order of one line, opened on the pay screen from the result screen's pay button. */
    private PayWayActivity payScreen() {
        checkout("P1002", "1");
        SubmitOrderResultActivity result = submit();
        click(result.findViewById(R.id.toPayBtn));
        // The result screen's pay button records an intent for PayWayActivity, which is built from
        // it here.
        return Robolectric.buildActivity(PayWayActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
    }

    /** The Alipay stand-in's answer (test code only: "9000" is paid). */
    private static void setPayStatus(String status) throws Exception {
        Field f = PayTask.class.getDeclaredField("resultStatus");
        f.setAccessible(true);
        // The field is static, so set() gets a null receiver.
        f.set(null, status);
    }

    private static void setWeChatErrCode(int code) throws Exception {
        Field f = WXAPIFactory.class.getDeclaredField("payErrCode");
        f.setAccessible(true);
        // Written the same way as the PayTask field; tearDown resets it to -2.
        f.set(null, code);
    }

    @Test
    public void checkoutShowsTheShopLinesTotalsAndDefaultChoices() {
        checkout("P1002", "1", "P1008", "1");
        assertEquals("街角便利店(人民广场店)", text(R.id.shopNameView));
        ListView list = settle.findViewById(R.id.productListView);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("奥利奥夹心饼干 388g", text(row.findViewById(R.id.productNameView)));
        assertEquals("x 1", text(row.findViewById(R.id.numView)));
        // The product total for the two lines: 28.80 before the delivery fee.
        assertEquals("28.80", text(R.id.productTotalPriceView));
        assertEquals("5.00", text(R.id.shippingFeeView));
        // Worked total: 28.80 products plus 5.00 delivery fee is 33.80.
        assertEquals("33.80", text(R.id.payTotalPriceView));
        assertEquals("在线支付", text(R.id.payWayView));
        assertEquals("商家配送", text(R.id.shippingWayView));
        assertTrue(settle.findViewById(R.id.toPayBtn).isEnabled());
    }

    @Test
    public void selfPickupDropsTheDeliveryFeeAndDeliveryBringsItBack() {
        checkout("P1002", "1", "P1008", "1");
        choose(1);
        // Self pickup at position 1 sets the fee to 0.00, so the total falls to the product sum of
        // 28.80.
        assertEquals("0.00", text(R.id.shippingFeeView));
        assertEquals("28.80", text(R.id.payTotalPriceView));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.selfPickViewLayout).getVisibility());
        assertEquals("街角便利店(人民广场店)", text(R.id.pickShopNameView));
        choose(0);
        // Choosing delivery again at position 0 restores the 5.00 fee and the 33.80 total.
        assertEquals("5.00", text(R.id.shippingFeeView));
        assertEquals("33.80", text(R.id.payTotalPriceView));
    }

    @Test
    public void aUsableCouponLowersTheTotalAndCancellingItRestoresIt() {
        checkout("P1007", "2");
        assertEquals("74.80", text(R.id.payTotalPriceView)); // the shop takes 5 off from 50
        click(settle.findViewById(R.id.couponLayout));
        Intent picker = shadowOf(settle).getNextStartedActivityForResult().intent;
        // The amount passed to the picker is the order amount before any discount: 79.8. Less the
        // shop's 5, it gives the 74.80 shown.
        assertEquals("79.8", picker.getStringExtra("request_key_type_order_amount"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, picker).setup().get();
        ListView list = coupons.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        // Hands the picker's result back to the settlement screen as if the picker had finished.
        shadowOf(settle).receiveResult(picker, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        TestServer.idleUntil(() -> !busy(settle));
        assertEquals("可抵10.00元", text(R.id.couponInfoView));
        // The minus fee adds the coupon's 10.00 to the shop's 5.00, giving 15.00.
        assertEquals("15.00", text(R.id.minusFeeView));
        // Worked total: 79.80 minus 15.00 is 64.80.
        assertEquals("64.80", text(R.id.payTotalPriceView));

        // Unticking the use flag drops the coupon and makes the screen reprice.
        click(settle.findViewById(R.id.ck_couponuseflag));
        TestServer.idleUntil(() -> text(R.id.couponInfoView).isEmpty() && !busy(settle));
        // Only the shop's 5.00 remains, so the total is back to 79.80 minus 5.00, or 74.80.
        assertEquals("5.00", text(R.id.minusFeeView));
        assertEquals("74.80", text(R.id.payTotalPriceView));
    }

    @Test
    public void aCouponGivenBackForThePickerNoLongerLowersTheTotalWhenNoneIsPicked() {
        checkout("P1007", "2");
        click(settle.findViewById(R.id.couponLayout));
        Intent picker = shadowOf(settle).getNextStartedActivityForResult().intent;
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, picker).setup().get();
        ListView list = coupons.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(settle).receiveResult(picker, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Waits for the coupon to be applied at 64.80 before the picker is opened a second time.
        TestServer.idleUntil(() -> "64.80".equals(text(R.id.payTotalPriceView)) && !busy(settle));

        click(settle.findViewById(R.id.couponLayout)); // gives the coupon back, then opens the picker
        TestServer.idleUntil(() -> shadowOf(settle).peekNextStartedActivityForResult() != null);
        // A cancelled picker with no data stands for no coupon being picked.
        shadowOf(settle).receiveResult(shadowOf(settle).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", text(R.id.couponInfoView));
        // The coupon given back on the second click no longer counts, so the total stays at the
        // undiscounted 74.80.
        assertEquals("74.80", text(R.id.payTotalPriceView));
    }

    @Test
    public void aNewAddressWithAPhoneNotOf11DigitsIsRefused() {
        checkout("P1002", "1");
        choose(0);
        // Ten digits, one short of the eleven the screen asks for.
        payWithNewAddress("1380013800");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // The refused address means no activity is started.
        assertNull(shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void submittingCreatesTheOrderAndShowsTheResult() {
        checkout("P1002", "1");
        SubmitOrderResultActivity result = submit();
        // The order number is twelve digits.
        assertTrue(text(result.findViewById(R.id.orderNoView)).matches("\\d{12}"));
        assertEquals("17.90", text(result.findViewById(R.id.amountView)));
        assertEquals("在线支付", text(result.findViewById(R.id.payWayView)));
        assertEquals("去支付", text(result.findViewById(R.id.toPayBtn)));
        // Submitting saves the typed address, and it becomes the selected address, with a number
        // starting with A.
        assertTrue(AddressBusiness.getSelectedAddress().getAddressNo().startsWith("A"));
        List<CartItemWrapper> cart = await(cb -> CartBusiness.fetchCartList("test", new OutCartList.Param(), cb));
        // The submitted line has been removed from the cart.
        assertTrue(cart.isEmpty());
    }

    @Test
    public void alipayAndWeChatPayAnswerUnpaidAndTheAppSaysSo() throws Exception {
        PayWayActivity pay = payScreen();
        click(pay.findViewById(R.id.aliPayLayout));
        TestServer.idleUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid Alipay answer only shows a toast and opens no screen.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Reset so the toast checked next is the one from the WeChat answer, not the Alipay one.
        ShadowToast.reset();
        click(pay.findViewById(R.id.wechatPayLayout));
        TestServer.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wx = shadowOf(pay).getNextStartedActivity();
        // The entry activity must be exported for WeChat to start it from outside the app.
        assertTrue(pay.getPackageManager().getActivityInfo(wx.getComponent(), 0).exported); // WeChat starts it
        // The entry activity reads its answer while it is created, so the toast and finish are in
        // place once setup() returns.
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void aPaidAlipayShowsThePaidResult() throws Exception {
        PayWayActivity pay = payScreen();
        // Set after payScreen() and before the click, so only this pay attempt answers paid.
        setPayStatus("9000");
        click(pay.findViewById(R.id.aliPayLayout));
        TestServer.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Marks the order paid on the server, so the result screen's query finds it paid.
        assertTrue(server.payNotify(text(pay.findViewById(R.id.orderNoView))));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        // The result screen fills its text after the server answers, so it is polled before the
        // assertions.
        TestServer.idleUntil(() -> !text(result.findViewById(R.id.resultInfoView)).isEmpty());
        assertEquals("已支付", text(result.findViewById(R.id.resultInfoView)));
        assertEquals("支付宝支付", text(result.findViewById(R.id.payWayView)));
        assertEquals("支付成功，请查看订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidWeChatPayOpensTheResultAndLeavesNoSpinner() throws Exception {
        PayWayActivity pay = payScreen();
        setWeChatErrCode(0);
        click(pay.findViewById(R.id.wechatPayLayout));
        TestServer.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        // With error code 0, the entry activity starts the pay result screen itself.
        Intent result = shadowOf(answer).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("微信支付", result.getStringExtra("key_pay_name"));
        // The progress layout must not be left showing on the entry activity after a paid answer.
        assertFalse(busy(answer));
    }
}
