/*
 * Wires a CartFragment's views to its fields and keeps the one clickable view so its listener can
 * be removed later. The constructor looks up the address view, refresh layout and cart list in the
 * source view and routes clicks on the address view to switchAddreess. unbind reverses all of this
 * and works only once per binding.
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

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  private View receiveAddressInfoView;

  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no view with this id, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.receiveAddressInfoView, "field 'mReceiveAddressInfoView' and method 'switchAddreess'");
    target.mReceiveAddressInfoView = Utils.castView(view, R.id.receiveAddressInfoView, "field 'mReceiveAddressInfoView'", ReceiveAddressInfoView.class);
    // Stored because unbind needs this view to detach its click listener after the target's field
    // is nulled.
    receiveAddressInfoView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls switchAddreess
    // once.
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
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReceiveAddressInfoView = null;
    target.mRefreshLayout = null;
    target.mCartList = null;

    receiveAddressInfoView.setOnClickListener(null);
    receiveAddressInfoView = null;

    this.target = null;
  }
}
