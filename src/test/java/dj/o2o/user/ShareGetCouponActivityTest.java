/*
 * A Robolectric test of the invite screen, signed in on TestServer. It waits for the share info to
 * show and checks the count and the rules. It then opens the share dialog and decodes the dialog's
 * QR image with ZXing, comparing the link against the server's URL. Finally it shares to WeChat
 * and reads the recorded ShareAction.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** Invite friends, signed in: the share info from the server; the dialog's QR code encodes the share link; sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareGetCouponActivityTest {

    /**
     * Kept from TestServer.start so the expected link can be built from the server's URL.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        ShadowLooper.idleMainLooper();
        TestServer.login("13900000193");
    }

    private static String decode(Bitmap qr) throws Exception {
        // ZXing's RGBLuminanceSource takes packed ARGB ints, so the bitmap's pixels are copied row
        // by row into one array of width times height.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // decode throws when no QR code can be read, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsShareInfo_qrCodeOfTheLink_sharesToWeChat() throws Exception {
        ShareGetCouponActivity invite = Robolectric.buildActivity(ShareGetCouponActivity.class).setup().get();
        // Waits until the information block is shown before reading anything in it.
        TestServer.idleUntil(() -> invite.findViewById(R.id.ll_information).isShown());
        assertEquals("0", ((TextView) invite.findViewById(R.id.tv_share_count)).getText().toString());
        LinearLayout rules = invite.findViewById(R.id.view_group);
        assertEquals(3, rules.getChildCount());
        assertEquals("1、每邀请一位好友注册，得5元优惠券一张", ((TextView) rules.getChildAt(0)).getText().toString());

        invite.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is a framework DialogFragment found under an empty tag in the framework
        // FragmentManager, and its view holds the QR image and the share buttons.
        View dialog = ((DialogFragment) invite.getFragmentManager().findFragmentByTag("")).getView();
        String link = decode(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.shareImage)).getDrawable()).getBitmap());
        assertTrue(link, link.startsWith(server.getUrl() + "/wap/share.html?inviter="));

        dialog.findViewById(R.id.share_to_wx).performClick();
        // ShareAction.SHARED records each share, and its last entry is the one this click made.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals(link, shared.targetUrl);
        assertEquals("邀请好友领优惠券", shared.title);
    }
}
