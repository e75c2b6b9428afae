package dj.o2o.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support: what a product list on the shop screens shows, row by row. */
final class ShopRows {

    private ShopRows() {
    }

    /** Lets pending layout passes run (they are posted as frames). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The titles of the laid-out product rows, in list order. */
    static List<String> titles(RecyclerView list) {
        return texts(list, R.id.titleView);
    }

    /** The texts of one view of the laid-out rows, in list order (rows without it are skipped). */
    static List<String> texts(RecyclerView list, int id) {
        settle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(id);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The first laid-out product row whose title contains the text. */
    static View row(RecyclerView list, String title) {
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.titleView);
            if (t != null && t.getText().toString().contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }
}
