/*
 * Robolectric tests of the message list, signed in on TestServer with two shop chats recorded in
 * setUp. answer turns a callback-style UserBusiness call into a blocking one: it stores the
 * response and idles until it arrives. chat uses it to record a chat, and onServer uses it to read
 * the server's message count. row lays the list out at a fixed size so its rows exist as children,
 * and title reads a row's title. The tests swipe-delete a row, check that the server count
 * follows, tap to start a chat through Ntalker, and check that swipe is reset on a recycled row.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.daimajia.swipe.SwipeLayout;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutMsgList;
import com.drabera.dj.libs.data.request.RecordXNChart;
import com.drabera.dj.libs.data.response.MsgPageWrapper;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Messages, signed in: the shops chatted with are listed; a swiped row is deleted (on the server too); a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MsgListSwipeActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        ShadowLooper.idleMainLooper();
        TestServer.login("13900000191");
        chat("S001", "kf_S001"); // as the shop pages' chat buttons record it
        // Recorded after S001, so this shop's chat is the latest and comes first in the list.
        chat("S002", "kf_S002");
    }

    private static <T> T answer(java.util.function.Consumer<ResultCallback<T>> call) {
        AtomicReference<ResponseModel<T>> got = new AtomicReference<>();
        call.accept(new ResultCallback<T>() {
            @Override public void onResponse(ResponseModel<T> response) {
                got.set(response);
            }

            @Override public void onFailure(Exception e) {
                // Any failed call fails the test; the error is thrown inside the callback, on
                // whatever thread runs it.
                throw new AssertionError(e);
            }
        });
        TestServer.idleUntil(() -> got.get() != null);
        // Only the response's data is returned; chat ignores it.
        return got.get().getData();
    }

    private static void chat(String shopId, String settingId) {
        RecordXNChart.Param p = new RecordXNChart.Param();
        p.setShopId(shopId);
        p.setXnSettingId(settingId);
        MsgListSwipeActivityTest.<ResponseModel>answer(cb -> UserBusiness.recordXNChat("test", p, cb));
    }

    private static int onServer() {
        MsgPageWrapper page = MsgListSwipeActivityTest.<MsgPageWrapper>answer(cb -> UserBusiness.fetchMsgList("test", new OutMsgList.Param(), cb));
        return page.getTotal();
    }

    private static View row(ListView list, int position) {
        // Without measure and layout the ListView has no children. getChildAt counts visible
        // children, so it matches the adapter position only while the first row sits at the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.msgTitle)).getText().toString();
    }

    @Test
    public void listsTheChats_swipeDeletes_tapOpensTheChat() {
        MsgListSwipeActivity msgs = Robolectric.buildActivity(MsgListSwipeActivity.class).setup().get();
        ListView list = msgs.findViewById(R.id.xlv_view);
        TestServer.idleUntil(() -> list.getCount() == 3); // the two shops, latest first, and the service desk
        assertEquals("鲜果园(南京东路店)", title(list, 0));
        assertEquals("街角便利店(人民广场店)", title(list, 1));

        SwipeLayout swipe = row(list, 0).findViewById(R.id.msg_swipe);
        // Passing false opens the swipe without animation, so the delete button can be clicked at
        // once.
        swipe.open(false);
        swipe.findViewById(R.id.btn_msg_del).performClick();
        // The row leaves the list before any server round trip; the server's own count is checked
        // separately below.
        assertEquals(2, list.getCount());
        assertEquals("街角便利店(人民广场店)", title(list, 0));
        TestServer.idleUntil(() -> onServer() == 2);

        list.performItemClick(row(list, 0), 0, 0);
        // Ntalker.REQUESTS records each call, and its last entry must be the chat start with the
        // remaining shop's setting id and name.
        assertEquals("startChat kf_S001 街角便利店(人民广场店)", Ntalker.REQUESTS.get(Ntalker.REQUESTS.size() - 1));
    }

    @Test
    public void aRecycledRowOfTheServiceDeskCanBeSwipedForAShopChat() {
        MsgListSwipeActivity msgs = Robolectric.buildActivity(MsgListSwipeActivity.class).setup().get();
        ListView list = msgs.findViewById(R.id.xlv_view);
        TestServer.idleUntil(() -> list.getCount() == 3);
        View desk = list.getAdapter().getView(2, null, list);
        // Row 2 is the service desk, whose swipe is off; its view is then reused for row 0, which
        // must turn swipe back on.
        assertFalse(((SwipeLayout) desk.findViewById(R.id.msg_swipe)).isSwipeEnabled());
        View shop = list.getAdapter().getView(0, desk, list);
        assertTrue(((SwipeLayout) shop.findViewById(R.id.msg_swipe)).isSwipeEnabled());
    }
}
