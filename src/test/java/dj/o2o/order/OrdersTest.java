/*
 * Exercises the order screens against the ShopServer. Orders are created straight through
 * CartBusiness and OrderBusiness, not through the checkout screens. The server's payNotify,
 * delivered and audit calls move them on to later states. The screens are then built under
 * Robolectric. Rows of the RecyclerView pages are created and bound by hand through their adapter,
 * so any position can be read without a layout pass. Tab pages are reached through the
 * FragmentPagerAdapter of R.id.view_pager, and the tests read position 0 as the handling page and
 * position 1 as the over page.
 */
package dj.o2o.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.drabera.dj.libs.base.adapter.recyclerview.BaseViewHolder;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.ApplyForReject;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutOrderCancel;
import com.drabera.dj.libs.data.request.OutOrderSubmit;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** The Order tab and order screens: lists by state, detail, cancel, confirm receipt, refund and after-sale. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Used to pay, deliver and audit orders without going through the app.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Each test logs in as the same user, so the orders it creates are the ones listed.
        TestServer.login("13900000160");
    }

    /**
     * Blocks through idleUntil until the callback sets an answer, then returns its data; a failure
     * is rethrown as an AssertionError.
     */
    private static <T> T await(Consumer<ResultCallback<T>> call) {
        AtomicReference<ResponseModel<T>> answer = new AtomicReference<>();
        call.accept(new ResultCallback<T>() {
            @Override public void onResponse(ResponseModel<T> response) {
                answer.set(response);
            }

            @Override public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        TestServer.idleUntil(() -> answer.get() != null);
        return answer.get().getData();
    }

    /** Submits an order (shop S001, delivered by the shop, paid online) of one of each product; its number. */
    private static String order(String... prodNos) {
        // Adds each product with quantity "1" and awaits each add, so the cart is complete when
        // the order is submitted from it.
        for (String p : prodNos) OrdersTest.<AddCartResult>await(cb -> CartBusiness.addCart("test", new OutAddCart.Param(p, null, "1", "1"), cb));
        OutOrderSubmit.Param p = new OutOrderSubmit.Param().setOutletId("S001").setDeliveryType("0").setPaymentType("4")
                .setContactName("张三").setCellphone("13800138000").setAddress("人民大道1号");
        OrderDetail submitted = await(cb -> OrderBusiness.submitOrderInfo("test", p, cb));
        // The order number is taken from the submitted order's detail and used as the key by the
        // other helpers.
        return submitted.getOrderNo();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page at the position of a tab pager (activity or fragment view holding R.id.view_pager). */
    private static View page(View tabs, int position) {
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // Takes the fragment at that position from the pager's adapter and returns its root view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** A bound row of an order list page. */
    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<BaseViewHolder> a = list.getAdapter();
        // A fresh holder is created and bound for each call, so positions beyond those shown on
        // screen can be read, such as row 10.
        BaseViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static int count(View page) {
        // The adapter's item count is the number of orders loaded on that page so far.
        return ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    private static OrdersDetailActivity detail(String orderNo) {
        OrdersDetailActivity d = open(OrdersDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrdersDetailActivity.class).putExtra("request_orderno_key", orderNo));
        // The order number is filled only after the detail answer arrives, so an empty field means
        // still loading.
        TestServer.idleUntil(() -> !text(d, R.id.tv_order_num).isEmpty());
        return d;
    }

    @Test
    public void theOrderTabListsOrdersUnderTheirStateNewestFirstAndPagesOn() {
        List<String> nos = new ArrayList<>();
        // Twelve orders of P1002, oldest at index 0 and newest at index 11.
        for (int i = 0; i < 12; i++) nos.add(order("P1002"));
        OutOrderCancel.Param cancel = new OutOrderCancel.Param();
        cancel.setOrderNo(nos.get(0));
        // Cancelling the oldest leaves 11 orders on the handling page and 1 on the over page.
        OrdersTest.<BaseBusinessModel>await(cb -> OrderBusiness.cancelOrder("test", cancel, cb));

        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.orderView).performClick();
        // Runs the tab switch's fragment commit, so the fragment can be found by its tag.
        ShadowLooper.idleMainLooper();
        View tab = main.getSupportFragmentManager().findFragmentByTag("OrderFragment").getView();
        View handling = page(tab, 0), over = page(tab, 1);
        // The first load shows 10 of the 11 live orders; the eleventh needs a pull-up.
        TestServer.idleUntil(() -> count(handling) == 10 && count(over) == 1);
        // Newest first, so row 0 is the last order created, nos.get(11).
        assertEquals("订单号:" + nos.get(11), text(row(handling, 0), R.id.tv_orderNo));
        assertEquals("未支付", text(row(handling, 0), R.id.tv_paystate));
        assertEquals("17.90", text(row(handling, 0), R.id.tv_jr));
        assertEquals("订单号:" + nos.get(0), text(row(over, 0), R.id.tv_orderNo));
        assertEquals("已取消", text(row(over, 0), R.id.tv_paystate));

        ((BGARefreshLayout) handling.findViewById(R.id.refreshLayout)).beginLoadingMore();
        // The pull-up appends one more row, bringing the page to 11.
        TestServer.idleUntil(() -> count(handling) == 11);
        // The appended row is the oldest live order, nos.get(1), since nos.get(0) was cancelled.
        assertEquals("订单号:" + nos.get(1), text(row(handling, 10), R.id.tv_orderNo));
    }

    @Test
    public void anOrdersDetailShowsItsLinesAndAmounts() {
        OrdersDetailActivity d = detail(order("P1002", "P1008"));
        ListView lines = d.findViewById(R.id.dListView);
        assertEquals(2, lines.getAdapter().getCount());
        assertTrue(text(lines.getAdapter().getView(0, null, lines), R.id.tv_name).endsWith("奥利奥夹心饼干 388g"));
        assertEquals("28.80", text(d, R.id.tv_sp_je));
        assertEquals("+5.00", text(d, R.id.tv_ps_je));
        // Worked total: 28.80 products plus the 5.00 fee shown as +5.00 gives 33.80.
        assertEquals("33.80", text(d, R.id.tv_yf_je));
        assertEquals("未支付", text(d, R.id.tv_paystate));
        assertEquals("商家配送", text(d, R.id.tv_delivery));
    }

    @Test
    public void cancellingAnOrderMovesItToTheCancelledState() {
        String no = order("P1002");
        OrdersDetailActivity d = detail(no);
        View cancel = d.findViewById(R.id.cancelView);
        assertTrue(cancel.isShown());
        cancel.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(d::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // A new detail screen is opened so the state is read fresh from the server.
        assertEquals("已取消", text(detail(no), R.id.tv_paystate));
    }

    @Test
    public void anUnpaidOrdersDetailPaysThroughThePayScreen() {
        OrdersDetailActivity d = detail(order("P1002"));
        View settle = d.findViewById(R.id.settleView);
        assertTrue(settle.isShown());
        // An unpaid order shows the pay action but not the refund action.
        assertEquals(View.GONE, d.findViewById(R.id.tv_applied).getVisibility());
        settle.performClick();
        PayWayActivity pay = open(PayWayActivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("17.90", text(pay, R.id.amountView));
        pay.findViewById(R.id.aliPayLayout).performClick();
        // With the pay field left at its default, the Alipay answer is unpaid and only a toast
        // appears.
        TestServer.idleUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmingReceiptOfADeliveredOrderCompletesIt() {
        String no = order("P1002");
        assertTrue(server.payNotify(no));
        // Paid and then delivered, so the handling row offers the confirm-receipt button.
        assertTrue(server.delivered(no));
        MyOrdersActivity orders = open(MyOrdersActivity.class, IntentHelper.toMyOrdersActivity(RuntimeEnvironment.getApplication(), 0));
        View handling = page(orders.getWindow().getDecorView(), 0), over = page(orders.getWindow().getDecorView(), 1);
        TestServer.idleUntil(() -> count(handling) == 1);
        View finish = row(handling, 0).findViewById(R.id.tv_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        // The confirmed order leaves the handling page.
        TestServer.idleUntil(() -> count(handling) == 0);
        ((BGARefreshLayout) over.findViewById(R.id.refreshLayout)).beginRefreshing();
        TestServer.idleUntil(() -> count(over) == 1);
        assertEquals("已完成", text(row(over, 0), R.id.tv_paystate));
    }

    /** The after-sale list's page (0 处理中, 1 已完成) opened on its only row. */
    private static AppliedStatusActivity afterSale(int position) {
        // Built with a null intent; the list on the chosen page must hold exactly one application.
        RefundActivity refunds = open(RefundActivity.class, null);
        ListView list = page(refunds.getWindow().getDecorView(), position).findViewById(R.id.xlv_view);
        TestServer.idleUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        return open(AppliedStatusActivity.class, shadowOf(refunds).getNextStartedActivity());
    }

    @Test
    public void aRefundOfAPaidOrderWithAPickedReasonShowsInTheAfterSaleList() {
        String no = order("P1002");
        assertTrue(server.payNotify(no));
        OrdersDetailActivity d = detail(no);
        assertEquals("申请退款", text(d, R.id.tv_applied));
        d.findViewById(R.id.tv_applied).performClick();
        AppliedActivity applied = open(AppliedActivity.class, shadowOf(d).getNextStartedActivity());
        TestServer.idleUntil(() -> !text(applied, R.id.tv_orderNo).isEmpty());
        applied.findViewById(R.id.tv_reason).performClick();
        ((NumberPicker) applied.findViewById(R.id.pickerOptions1)).setValue(3);
        applied.findViewById(R.id.pickerSubmit).performClick();
        assertEquals("不想要了", text(applied, R.id.tv_reason));
        ShadowLooper.idleMainLooper(); // the click debounce
        applied.findViewById(R.id.sumit).performClick();
        // The apply screen finishes once the server accepts the application.
        TestServer.idleUntil(applied::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        AppliedStatusActivity status = afterSale(0);
        assertEquals("订单号:" + no, text(status, R.id.tv_orderNo));
        assertEquals("原因:不想要了", text(status, R.id.tv_reason));
        assertEquals("17.90", text(status, R.id.tv_money));
        // Trimmed because the audit-state text may carry spaces around it.
        assertEquals("等待审核", text(status, R.id.tv_auditState).trim());
    }

    @Test
    public void aRefusedApplicationsStatusPageTitlesItByItsAuditState() {
        String no = order("P1002");
        assertTrue(server.payNotify(no));
        ApplyForReject.Param apply = new ApplyForReject.Param();
        apply.setOrderNo(no);
        apply.setProblemType("1");
        // Applies through the business call rather than the screen, so only the status page is
        // under test.
        OrdersTest.<BaseBusinessModel>await(cb -> OrderBusiness.applyForRejected("test", apply, cb));
        // Sets audit state "2", which this test treats as a refusal.
        assertTrue(server.audit(no, "2"));
        // A refused application is listed on page 1, not on page 0.
        AppliedStatusActivity status = afterSale(1);
        assertEquals("继续申请售后", text(status, R.id.tv_auditState));
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_hint).getVisibility());
    }
}
