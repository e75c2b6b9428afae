/*
 * Calls CommonWebViewActivity.open from a bare Activity, builds the web screen from the intent it
 * started and checks that the WebView loaded the same URL; the title argument is not asserted.
 */
package dj.o2o.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page screen loads the page it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void loadsTheGivenPage() {
        Activity from = Robolectric.setupActivity(Activity.class);
        CommonWebViewActivity.open(from, "http://127.0.0.1/wap/couponsIntro.html", "使用说明");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/wap/couponsIntro.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
