/*
 * Robolectric tests of BaiduLocationActivity and PickLocationActivity against TestServer. The
 * first test waits for the list to fill, reads the first row's name, taps it and checks the three
 * extras handed back. The second builds both pickers, runs the main looper, destroys both, and
 * reads LocationHelper's private listener list by reflection, expecting it to be empty.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.LocationHelper;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older address picker (nothing opens it): places around the map centre; a tap returns the place. Both pickers stop locating when they close. */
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
        // The places arrive asynchronously, so row 0 is read only once the adapter holds at least
        // one; reading earlier would fail on an empty adapter.
        TestServer.idleUntil(() -> places.getAdapter().getCount() > 0);
        TextView first = places.getAdapter().getView(0, null, places).findViewById(R.id.tv_name);
        // The list marks the current place with a prefix, while the extras below carry the bare
        // name.
        assertEquals("[当前]人民广场", first.getText().toString());

        // A null view is passed, so the tap relies on position 0 alone.
        places.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("人民广场", result.getStringExtra("area_return"));
        assertEquals("上海市", result.getStringExtra("city_return"));
        assertEquals("黄浦区", result.getStringExtra("derect_return"));
    }

    /** Both address pickers give their location listener back when they close, so locating stops. */
    @Test
    public void closedPickersLeaveNoLocationListener() throws Exception {
        ActivityController<BaiduLocationActivity> older = Robolectric.buildActivity(BaiduLocationActivity.class).setup();
        ActivityController<PickLocationActivity> picker = Robolectric.buildActivity(PickLocationActivity.class).setup();
        // Runs what the two screens posted during setup, so both close after that work has run
        // rather than before it.
        shadowOf(Looper.getMainLooper()).idle();
        older.pause().stop().destroy();
        picker.pause().stop().destroy();
        // mListeners is private and looked up by name, so renaming that field in LocationHelper
        // makes this throw NoSuchFieldException.
        Field listeners = LocationHelper.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        // List.equals compares contents, so any empty list passes, while a null field fails.
        assertEquals(Collections.emptyList(), listeners.get(LocationHelper.getInstance()));
    }
}
