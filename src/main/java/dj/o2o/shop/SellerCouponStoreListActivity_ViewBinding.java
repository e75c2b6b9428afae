/*
 * Stores SellerCouponStoreListActivity's ListView and BGARefreshLayout, found by id in the
 * inflated source, and nulls both, then target, on unbind.
 */
package dj.o2o.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

/**
 * Binds the coupon shop list and its refresh layout. unbind() may run only once.
 */
public class SellerCouponStoreListActivity_ViewBinding<T extends SellerCouponStoreListActivity> implements Unbinder {
    protected T target;

    public SellerCouponStoreListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Throws during bind if refreshLayout is missing or isn't a BGARefreshLayout, naming
        // mRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so repeated calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
