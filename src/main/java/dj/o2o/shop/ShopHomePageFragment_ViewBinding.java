/*
 * The constructor looks up both views in the given root and stores them on the fragment, and
 * unbind() clears them again. The binder keeps its own reference to the fragment so that a second
 * unbind() can be detected.
 */
package dj.o2o.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

/**
 * Binds the shop home tab's list and refresh layout. unbind() may run only once.
 */
public class ShopHomePageFragment_ViewBinding<T extends ShopHomePageFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(), and null afterwards, which marks the binding as
     * cleared.
     */
    protected T target;

    public ShopHomePageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
