/*
 * Stores the refresh layout and list view of the given root in the fragment's fields, and unbind()
 * sets both back to null.
 */
package dj.o2o.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

/**
 * Binds the shop list and its refresh layout. unbind() may run only once.
 */
public class ShopListFragment_ViewBinding<T extends ShopListFragment> implements Unbinder {
    protected T target;

    public ShopListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The fragment field is mRefreshLayout while the id is refreshLayout. The description
        // string names the field, so a lookup failure points to it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.listView = null;

        this.target = null;
    }
}
