/*
 * Puts one GridView, found by the id grid, into the activity's gridView field and clears it in
 * unbind(). No click handling is wired here.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds the grid of open cities. unbind() may run only once.
 */
public class OpenCityActivity_ViewBinding<T extends OpenCityActivity> implements Unbinder {
    protected T target;

    public OpenCityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws at bind time if grid is missing or is not a GridView.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridView = null;

        this.target = null;
    }
}
