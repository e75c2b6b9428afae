/*
 * Connects a MoreDialog's three shortcut views to its handler methods and undoes that on unbind.
 * The constructor finds each required view in source, keeps it in a field and attaches a
 * debouncing click listener that forwards to target. unbind removes those listeners, drops the
 * view references and clears target.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class MoreDialog_ViewBinding<T extends MoreDialog> implements Unbinder {
  protected T target;

  private View view2131559036;

  private View view2131559037;

  private View view2131559038;

  public MoreDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // affected method in the error.
    view = Utils.findRequiredView(source, R.id.toHome, "method 'toHome'");
    view2131559036 = view;
    // The debouncing listener suppresses clicks repeated in quick succession before calling into
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.toCart, "method 'toCart'");
    view2131559037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.toMessage, "method 'toMessage'");
    view2131559038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131559036.setOnClickListener(null);
    view2131559036 = null;
    view2131559037.setOnClickListener(null);
    view2131559037 = null;
    view2131559038.setOnClickListener(null);
    view2131559038 = null;

    this.target = null;
  }
}
