/*
 * Puts the address list and its refresh layout into activity fields and makes the bottom add
 * button call addAddress(). unbind() undoes both in that order and then forgets the activity.
 */
package dj.o2o.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

/**
 * Binds the address list and its refresh layout, and wires the add-address button. unbind() may run
 * only once.
 */
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
    protected T target;

    /**
     * The add button has no activity field, so this reference is kept only to remove its listener
     * in unbind().
     */
    private View tvBottomAddNewAddressView;

    public AddressListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        // The message says only "method" because this id feeds a click handler and no field. A
        // missing view still throws here.
        view = Utils.findRequiredView(source, R.id.tv_bottom_add_new_address, "method 'addAddress'");
        tvBottomAddNewAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.mRefreshLayout = null;

        // Clearing the listener means a later click on this view no longer calls addAddress() on
        // the unbound activity.
        tvBottomAddNewAddressView.setOnClickListener(null);
        tvBottomAddNewAddressView = null;

        this.target = null;
    }
}
