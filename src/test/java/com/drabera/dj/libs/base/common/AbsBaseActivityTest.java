/*
 * Builds a minimal AbsBaseActivity subclass under Robolectric and checks the layout the base class
 * wraps around the content it is given. It also checks that the navbar's back view asks
 * canBackFinish. The one test runs the full setup lifecycle, inspects view parents and margins,
 * then clicks the back view twice, changing the subclass flag between the clicks.
 */
package com.drabera.dj.libs.base.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabera.dj.libs.base.R;
import com.drabera.dj.libs.base.view.DefNavbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** An AbsBaseActivity gets the default navbar and content wrapper; the navbar's back goes through onBackEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AbsBaseActivityTest {

    /**
     * Its only content is one TextView, kept in page so the test can find where the base class put
     * it; canBack lets the test choose what canBackFinish answers.
     */
    public static class PageActivity extends AbsBaseActivity {
        TextView page;
        boolean canBack;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(page = new TextView(this));
        }

        @Override
        public boolean canBackFinish() {
            return canBack;
        }
    }

    @Test
    public void defaultNavbarAndContent_backButtonObeysCanBackFinish() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();

        // content sits in the wrapper's container, below the toolbar that holds the DefNavbar
        FrameLayout container = activity.findViewById(R.id.contentContainer);
        assertSame(container, activity.page.getParent());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.getNavbar().getNavbar() instanceof DefNavbar);
        assertSame(toolbar, activity.getNavbar().getNavbar().getParent());
        assertTrue(activity.getSupportActionBar() != null);
        // The content's top margin equals the toolbar's height, so the page starts just below the
        // toolbar.
        assertEquals(toolbar.getLayoutParams().height,
                ((FrameLayout.LayoutParams) activity.page.getLayoutParams()).topMargin);

        View back = activity.findViewById(R.id.leftView);
        back.performClick();
        // canBack is still false, so the first click must leave the activity running; the second
        // click, after canBack is set to true, must finish it.
        assertFalse(activity.isFinishing());
        activity.canBack = true;
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
