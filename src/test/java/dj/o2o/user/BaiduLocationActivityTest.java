package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older address picker (nothing opens it): places around the map centre; a tap returns the place. */
@RunWith(RobolectricTestRunner.class)
public class BaiduLocationActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void listsThePlacesAroundTheMapCentre_aTapReturnsThePlace() {
        BaiduLocationActivity picker = Robolectric.buildActivity(BaiduLocationActivity.class).setup().get();
        ListView places = picker.listview;
        TestServer.idleUntil(() -> places.getAdapter().getCount() > 0);
        TextView first = places.getAdapter().getView(0, null, places).findViewById(R.id.tv_name);
        assertEquals("[当前]人民广场", first.getText().toString());

        places.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("人民广场", result.getStringExtra("area_return"));
        assertEquals("上海市", result.getStringExtra("city_return"));
        assertEquals("黄浦区", result.getStringExtra("derect_return"));
    }
}
