/*
 * Exercises UserBusiness end to end against the ShopServer that TestServer starts and reseeds
 * before each test. Each call hands a Result to UserBusiness, and await idles the main looper
 * until the callback has recorded either a decoded response or a failure. Tests that need a
 * session first sign in over HTTP through TestServer.login. They then check both the decoded data
 * and the login state UserBusiness keeps. The failure tests check which exception type each kind
 * of bad outcome reaches the callback as.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.DelXNChart;
import com.drabera.dj.libs.data.request.OutMsgList;
import com.drabera.dj.libs.data.request.RecordXNChart;
import com.drabera.dj.libs.data.response.MsgItem;
import com.drabera.dj.libs.data.response.MsgPageWrapper;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.CookieUtils;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * UserBusiness calls go Task -> TaskSender -> Volley -> GsonRequest/DispatchHandleResponse to the
 * shop server stand-in and come back decoded, or as the failure HandleResultCallback is given.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBusinessTest {

    /** Keeps what one call delivered. */
    static class Result<T> extends HandleResultCallback<T> {
        ResponseModel<T> response;
        Exception failure;

        @Override
        public void onHandleResponse(ResponseModel<T> response) {
            this.response = response;
        }

        @Override
        public boolean onHandleFailure(Exception e, String errorInfo) {
            failure = e;
            return true;
        }

        /**
         * Polls through TestServer.idleUntil, so a call that never calls back fails the test after
         * about 15 s instead of hanging. It returns this so the recorded field can be read in the
         * same expression.
         */
        Result<T> await() {
            TestServer.idleUntil(() -> response != null || failure != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void fetchUserInfo_decodesAndKeepsTheSignedInUser() {
        TestServer.login("13900000001");
        assertTrue(UserBusiness.isLogin());

        Result<UserInfo> r = new Result<>();
        UserBusiness.fetchUserInfo(this, r);
        UserInfo user = r.await().response.getData();

        assertEquals("13900000001", user.getMobile());
        // The matching id in the stored user shows that fetchUserInfo also saved the decoded user
        // to DJSPUtils.
        assertEquals(user.getId(), DJSPUtils.getUserInfo().getId());
    }

    @Test
    public void exitUser_endsTheSession() {
        TestServer.login("13900000002");
        // The cookie is copied before logging out so it can be put back afterwards to probe the
        // server side.
        String cookie = CookieUtils.getCookie();

        Result<ResponseModel> r = new Result<>();
        UserBusiness.exitUser(this, r);
        assertNull(r.await().failure);
        assertFalse(UserBusiness.isLogin());

        // the server ended it too
        CookieUtils.save(cookie);
        Result<UserInfo> again = new Result<>();
        UserBusiness.fetchUserInfo(this, again);
        assertTrue(again.await().failure instanceof NoLoginException);
    }

    @Test
    public void chatRecords_recordListAndDelete() {
        TestServer.login("13900000003");
        RecordXNChart.Param chat = new RecordXNChart.Param();
        chat.setShopId("S001");
        chat.setXnSettingId("kf_S001");
        Result<ResponseModel> recorded = new Result<>();
        UserBusiness.recordXNChat(this, chat, recorded);
        assertNull(recorded.await().failure);

        // The recorded chat must appear in the message list under its xnSettingId, and it is
        // deleted by the id that list reports.
        MsgItem item = findChat(fetchMsgs(), "kf_S001");
        assertNotNull(item);

        DelXNChart.Param del = new DelXNChart.Param();
        del.setId(item.getId());
        Result<ResponseModel> deleted = new Result<>();
        UserBusiness.delXNChat(this, del, deleted);
        assertNull(deleted.await().failure);
        assertNull(findChat(fetchMsgs(), "kf_S001"));
    }

    @Test
    public void notLoggedInAnswer_clearsTheSessionAndFailsAsNoLogin() {
        // The server never issued this cookie, so the answer must both fail as NoLoginException
        // and clear the local login.
        CookieUtils.save("JSESSIONID=expired");
        Result<UserInfo> r = new Result<>();
        UserBusiness.fetchUserInfo(this, r);

        assertTrue(r.await().failure instanceof NoLoginException);
        assertFalse(UserBusiness.isLogin());
    }

    @Test
    public void otherCode_failsAsUnknownResponse() {
        TestServer.login("13900000004");
        RecordXNChart.Param chat = new RecordXNChart.Param();
        // The server is not seeded with this shop id; the failure must be neither a login nor a
        // transport error, and the session must survive it.
        chat.setShopId("NO_SUCH_SHOP");
        Result<ResponseModel> r = new Result<>();
        UserBusiness.recordXNChat(this, chat, r);

        assertTrue(r.await().failure instanceof UnknownResponseException);
        assertTrue(UserBusiness.isLogin());
    }

    @Test
    public void refusedConnection_failsAsNoConnection() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the request is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // Only this one Api url is redirected; TestServer.start rewrites every Api url again
        // before the next test.
        Api.QueryUserInfo.url = "http://127.0.0.1:" + closedPort + "/pano/member/getmemberdetailinfo.ihtml";
        Result<UserInfo> r = new Result<>();
        UserBusiness.fetchUserInfo(this, r);

        assertTrue(r.await().failure instanceof NoConnectionException);
    }

    private MsgPageWrapper fetchMsgs() {
        Result<MsgPageWrapper> r = new Result<>();
        // Awaits one page of the message list; findChat only sees the rows that come back on that
        // page.
        UserBusiness.fetchMsgList(this, new OutMsgList.Param(null, 1, 50), r);
        return r.await().response.getData();
    }

    /**
     * Linear search by xnSettingId that returns null when no row matches, which the delete check
     * relies on.
     */
    private static MsgItem findChat(MsgPageWrapper page, String xnSettingId) {
        for (MsgItem m : page.getRows()) {
            if (xnSettingId.equals(m.getXnSettingId())) {
                return m;
            }
        }
        return null;
    }
}
