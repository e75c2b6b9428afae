/*
 * Searches inside shop S001. It types a keyword into the search field, presses the keyboard's
 * search action, waits for results, and checks that exactly one product title is listed. Titles
 * are read from laid-out RecyclerView rows through ShopRows.titles.
 */
package dj.o2o.shop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.testing.TestServer;
import com.pritatec.o2o.mall.utlis.IntentHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching inside one shop lists that shop's matching products. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeSearchProductActivityTest {

    @Test
    public void searchListsTheShopsMatchingProducts() {
        TestServer.start();
        ShopHomeSearchProductActivity search = Robolectric.buildActivity(ShopHomeSearchProductActivity.class,
                IntentHelper.toShopHomeSearchProductActivity(RuntimeEnvironment.getApplication(), "S001")).setup().get();
        EditText keyWord = search.findViewById(R.id.keyWord);
        keyWord.setText("饼干");
        // setText alone sends no query. IME_ACTION_SEARCH stands in for the keyboard's search key.
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // Any item ends the wait, and the exact list is compared below.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // singletonList makes the match exact: one title and no others.
        assertEquals(Collections.singletonList("奥利奥夹心饼干 388g"), ShopRows.titles(list));
    }
}
