/*
 * Looks up four views in the given root and writes them into the fragment's fields. unbind() sets
 * the same four fields to null and drops the fragment reference, so those views are no longer held
 * through this binder.
 */
package dj.o2o.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.CategoryView;

/**
 * Binds the product tab's list, category and sort pickers and refresh layout. unbind() may run only
 * once.
 */
public class ShopHomeProductFragment_ViewBinding<T extends ShopHomeProductFragment> implements Unbinder {
    protected T target;

    public ShopHomeProductFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // categoryView and sortView are both typed as CategoryView, so the two pickers share one
        // widget class and differ only by id.
        target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'mCategoryView'", CategoryView.class);
        target.mSortView = Utils.findRequiredViewAsType(source, R.id.sortView, "field 'mSortView'", CategoryView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mCategoryView = null;
        target.mSortView = null;
        target.refreshLayout = null;

        // This is cleared last, so a second call fails on the check above instead of nulling the
        // fields twice.
        this.target = null;
    }
}
