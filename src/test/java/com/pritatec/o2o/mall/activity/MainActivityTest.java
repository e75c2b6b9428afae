/*
 * Each test builds a new MainActivity after TestServer.start has reset the server. It checks tab
 * state through fragment tags, and Back through isFinishing and the latest toast.
 */
package com.pritatec.o2o.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the tab bar switches the tab fragments; two Back presses within 3 s leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabSwitch() {
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("HomeFloorFragment").isVisible());

        main.findViewById(R.id.cartView).performClick();
        // Idling the main looper lets any pending fragment transaction run before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.findViewById(R.id.cartView).isSelected());
        assertTrue(fm.findFragmentByTag("CartFragment").isVisible());
        // Switching tabs hides the home fragment rather than removing it, so it is still found by
        // its tag.
        assertTrue(fm.findFragmentByTag("HomeFloorFragment").isHidden());
    }

    @Test
    public void twoBackPressesWithin3sLeave() {
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first press only shows this toast text; no time passes before the second press, so
        // that press finishes the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
