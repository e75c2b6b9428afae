/*
 * Robolectric tests of the address switch screen against TestServer. picked waits for the screen
 * to finish and returns the AddressItem it handed back with RESULT_OK; pickRow builds a row and
 * clicks it. One test searches a place from Home and feeds the result back to MainActivity.
 * Another picks a city in OpenCityActivity and feeds it back to the screen. The rest locate the
 * device through the baidu.location system properties and compare the signed-out and signed-in
 * layouts.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.SupportAddress;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** The switch screen: place search in the shown city, switching city, locating me, the login button. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAddressActivityTest {

    private SwitchAddressActivity open() {
        return Robolectric.buildActivity(SwitchAddressActivity.class).setup().get();
    }

    /** What the screen hands back to its caller (Home reads KEY_ADDRESSITEM). */
    static AddressItem picked(Activity screen) {
        // Picking finishes the screen, in some cases after a server round trip, so the test waits
        // for that first.
        TestServer.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return (AddressItem) shadowOf(screen).getResultIntent().getSerializableExtra(SwitchAddressActivity.KEY_ADDRESSITEM);
    }

    static void pickRow(AdapterView<?> list, int position) {
        // The row is built with a null convertView and passed as the clicked view, with its
        // position doubling as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Before
    public void setUp() {
        TestServer.start();
        // the app locates itself at start (DJApp): the located city is shown
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // locateMeTakesTheDevicePosition sets these properties, and without clearing them they
        // would stay for later tests in the same JVM.
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    @Test
    public void fromHome_searchingAPlaceListsMatches_pickingOneSetsHomesAddress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeAddress = main.findViewById(R.id.homeAddrView);
        homeAddress.performClick();
        // Home opens the screen for a result. The captured intent both starts the screen here and
        // is matched when the result is handed back below.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        SwitchAddressActivity screen = Robolectric.buildActivity(SwitchAddressActivity.class, started.intent).setup().get();
        assertEquals("上海市", ((TextView) screen.findViewById(R.id.addressView)).getText().toString());
        EditText query = screen.findViewById(R.id.et_query);
        query.setText("博物");
        // The search runs from the keyboard's search action, not from a button.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> list = screen.findViewById(R.id.lv_view);
        // Exactly one match is expected for this query; the null check covers the time before any
        // adapter is set.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        pickRow(list, 0);
        AddressItem item = picked(screen);
        assertEquals("黄浦区", item.getDistrictName());
        // Robolectric does not return results on its own, so this hands the screen's result intent
        // to MainActivity as if it had come back.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("上海博物馆", homeAddress.getText().toString());
        assertEquals("31.2282", AddressBusiness.getSelectedAddress().getLat());
    }

    @Test
    public void switchingCityListsTheOpenCities() {
        SwitchAddressActivity screen = open();
        screen.findViewById(R.id.ll_switch).performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        OpenCityActivity cities = Robolectric.buildActivity(OpenCityActivity.class, started.intent).setup().get();
        AdapterView<?> grid = cities.findViewById(R.id.grid);
        TestServer.idleUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 of the two cities is picked, and its result intent is then fed back to the
        // switch screen.
        pickRow(grid, 1);
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("南京市", ((SupportAddress) result.getSerializableExtra(OpenCityActivity.KEY_RESULT_SUPPORT_ADDRESS)).getCityName());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("南京市", ((TextView) screen.findViewById(R.id.addressView)).getText().toString());
    }

    @Test
    public void locateMeTakesTheDevicePosition() {
        SwitchAddressActivity screen = open();
        // Set after the screen is open and before the click, so the click's locate request reads
        // them.
        System.setProperty("baidu.location.lat", "32.0416");
        System.setProperty("baidu.location.lng", "118.7843");
        screen.findViewById(R.id.getlocation).performClick();
        AddressItem item = picked(screen);
        assertEquals("新街口", item.getAddress());
        assertEquals("南京市", item.getCityName());
        // The returned latitude is the property's value exactly as given.
        assertEquals("32.0416", item.getLat());
    }

    @Test
    public void loginButtonWhenSignedOut_savedAddressesWhenSignedIn() {
        SwitchAddressActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rightView).getVisibility());
        // Signed out, the login button shows and the saved-address section is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_about_address).getVisibility());

        TestServer.login("13800000001");
        // Adds one saved address through the address list screen, then opens a new switch screen
        // so that it loads signed in.
        AddressListActivityTest.addAddress(Robolectric.buildActivity(AddressListActivity.class).setup().get(), "张三");
        screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.rightView).getVisibility());
        AdapterView<?> list = screen.findViewById(R.id.lv_view);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        pickRow(list, 0);
        assertEquals("张三", picked(screen).getRealName());
    }
}
