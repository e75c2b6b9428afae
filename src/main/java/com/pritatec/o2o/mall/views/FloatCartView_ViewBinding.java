/*
 * Binds the cart bar's child views into a FloatCartView and wires a click on the cart area to its
 * toCart method. The constructor looks up each required view by id from the source view and stores
 * it in the target's fields. unbind clears those fields, detaches the click listener and drops the
 * target, so unbind can succeed only once after construction.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class FloatCartView_ViewBinding<T extends FloatCartView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same cart layout view it was set on.
   */
  private View view2131558970;

  public FloatCartView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cartLayout, "field 'cartLayout' and method 'toCart'");
    target.cartLayout = Utils.castView(view, R.id.cartLayout, "field 'cartLayout'", FrameLayout.class);
    view2131558970 = view;
    // The debouncing listener forwards each accepted click to target.toCart; target is final so
    // the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCart();
      }
    });
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancelView, "field 'cancelView'", Button.class);
    target.settleView = Utils.findRequiredViewAsType(source, R.id.settleView, "field 'settleView'", Button.class);
    target.addCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'addCart'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numView = null;
    target.cartLayout = null;
    target.amountView = null;
    target.cancelView = null;
    target.settleView = null;
    target.addCart = null;

    view2131558970.setOnClickListener(null);
    view2131558970 = null;

    this.target = null;
  }
}
