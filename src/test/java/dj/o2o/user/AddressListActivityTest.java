/*
 * Drives the signed-in address list through add, edit, set default and delete, and checks
 * door-number text and the phone-length rule. An add passes through three screens. The list starts
 * the edit screen for result, and the edit screen starts the map picker for result. The picked
 * place flows back into the edit screen before the fields are typed and saved, and the saved
 * result is handed back to the list, which reloads. Robolectric does not deliver results between
 * the activities built here, so each hand-off uses receiveResult. Rows are read only after a
 * RecyclerView layout is forced.
 */
package dj.o2o.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Managing addresses, signed in: add (area from the map screen), edit, set default, delete; the phone check. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        ShadowLooper.idleMainLooper();
        TestServer.login("13800000001");
    }

    /** Fills the edit screen opened from the list; the area is the first place the map screen lists. */
    private static AddAddressActivity fill(Activity list, String name, String phone) {
        // Uses a fixed door number; the area always comes from the first place listed on the map
        // screen.
        return fill(list, name, phone, "1号楼101");
    }

    private static AddAddressActivity fill(Activity list, String name, String phone, String door) {
        // The list must already have started the edit screen, by add or edit. Otherwise no
        // intent-for-result is recorded, and reading its intent fails.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, started.intent).setup().get();
        edit.findViewById(R.id.tv_user_area).performClick();
        IntentForResult toMap = shadowOf(edit).getNextStartedActivityForResult();
        PickLocationActivity map = Robolectric.buildActivity(PickLocationActivity.class, toMap.intent).setup().get();
        AdapterView<?> places = map.findViewById(R.id.lv_view);
        // The map screen lists places after a load, so the wait needs at least one before row 0 is
        // picked.
        TestServer.idleUntil(() -> places.getCount() > 0);
        SwitchAddressActivityTest.pickRow(places, 0);
        // The map's result is handed back under the intent that started the map, filling the area
        // before the text fields are typed and saved.
        shadowOf(edit).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        ((EditText) edit.findViewById(R.id.et_user_address)).setText(door);
        ((EditText) edit.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_user_phone)).setText(phone);
        // Returns right after clicking save without waiting. Callers then either wait for the
        // screen to finish in save() or check a refusal.
        edit.findViewById(R.id.tv_save).performClick();
        return edit;
    }

    /** Saves the edit screen and hands its result back to the list, which reloads. */
    private static void save(Activity list, AddAddressActivity edit) {
        // A refused save never finishes, so this wait only ends for valid input.
        TestServer.idleUntil(edit::isFinishing);
        // A new intent naming AddAddressActivity stands for the request the list started, and the
        // edit screen's result intent is handed back with RESULT_OK.
        shadowOf(list).receiveResult(new Intent(list, AddAddressActivity.class), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    static void addAddress(AddressListActivity list, String name) {
        list.findViewById(R.id.tv_bottom_add_new_address).performClick();
        // Uses an eleven-digit phone so the save passes the length check.
        save(list, fill(list, name, "13912345678"));
    }

    private static View row(RecyclerView rows, int position) {
        // measure(0, 0) uses UNSPECIFIED mode for both sides, then a 480 by 2000 layout gives room
        // for the rows. Without a layout, findViewHolderForAdapterPosition would have no holder to
        // return.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    @Test
    public void addEditSetDefaultDelete() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        addAddress(list, "张三");
        TestServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The address column joins the picked area and the door number with a space.
        assertEquals("人民广场 1号楼101", text(rows, 0, R.id.tv_address));

        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("1号楼101", ((EditText) edit.findViewById(R.id.et_user_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("李四");
        edit.findViewById(R.id.tv_save).performClick();
        // Saves the edited name and hands the result back, and the list reloads with row 0
        // renamed.
        save(list, edit);
        TestServer.idleUntil(() -> "李四".equals(text(rows, 0, R.id.tv_name)));

        addAddress(list, "王五");
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second address added. Setting it as default should show a success toast and
        // switch its mark to the checked drawable.
        row(rows, 1).findViewById(R.id.ll_default).performClick();
        TestServer.idleUntil(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView mark = row(rows, 1).findViewById(R.id.im_bg);
        // getCreatedFromResId names the resource the drawable was loaded from, so the checked
        // image is compared by id.
        assertEquals(R.drawable.ic_checkbox_checked, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // Deleting row 0 leaves only the second address, which moves up to position 0.
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(rows, 0, R.id.tv_name));
    }

    @Test
    public void editingAnAddressKeepsADoorNumberWithASpace() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        list.findViewById(R.id.tv_bottom_add_new_address).performClick();
        save(list, fill(list, "张三", "13912345678", "1号楼 101室"));
        TestServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The door text comes back unchanged, with its inner space, when the saved address is
        // opened for editing.
        assertEquals("1号楼 101室", ((EditText) edit.findViewById(R.id.et_user_address)).getText().toString());
    }

    @Test
    public void aPhoneOfOtherThanElevenDigitsIsRefused() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        list.findViewById(R.id.tv_bottom_add_new_address).performClick();
        // A ten-digit phone is one short of eleven. The save click is refused with a toast, and
        // the edit screen stays open, so save() is not called.
        AddAddressActivity edit = fill(list, "张三", "1391234567");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
