/*
 * Stores OrderFragment's TabLayout and ViewPager, found by id in the given source view, and nulls
 * both, then target, when unbound.
 */
package dj.o2o.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds the order tab's tab strip and pager. unbind() may run only once.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
    protected T target;

    public OrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws during bind if sliding_tabs is missing or isn't a TabLayout, naming slidingTabs
        // in the message.
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only a repeated unbind finds target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slidingTabs = null;
        target.viewPager = null;

        this.target = null;
    }
}
