/*
 * Connects CartActivity's view fields to views in its layout and sends clicks on the address view
 * to switchAddreess. The constructor looks each view up by id and throws when one is missing or
 * has the wrong type. unbind clears the fields and the click listener, and it may run only once,
 * because a second call throws.
 */
package dj.o2o.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
    protected T target;

    private View receiveAddressInfoView;

    public CartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The address view is kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.receiveAddressInfoView, "field 'mReceiveAddressInfoView' and method 'switchAddreess'");
        target.mReceiveAddressInfoView = Utils.castView(view, R.id.receiveAddressInfoView, "field 'mReceiveAddressInfoView'", ReceiveAddressInfoView.class);
        receiveAddressInfoView = view;
        // DebouncingOnClickListener collapses quick repeated taps, so a double tap does not open
        // the switch screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchAddreess();
            }
        });

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mCartList = Utils.findRequiredViewAsType(source, R.id.cartList, "field 'mCartList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check turns a second call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mReceiveAddressInfoView = null;
        target.mRefreshLayout = null;
        target.mCartList = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // click handler that refers to target.
        receiveAddressInfoView.setOnClickListener(null);
        receiveAddressInfoView = null;

        this.target = null;
    }

}
