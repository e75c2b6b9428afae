/*
 * Fills Tabbar's three tab fields with TabItemView instances found by id in the source view;
 * unbind nulls them and then the target. Each lookup is required and cast-checked, so a missing or
 * differently typed tab view fails at bind time.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class Tabbar_ViewBinding<T extends Tabbar> implements Unbinder {
  protected T target;

  public Tabbar_ViewBinding(T target, View source) {
    this.target = target;

    target.homeView = Utils.findRequiredViewAsType(source, R.id.homeView, "field 'homeView'", TabItemView.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", TabItemView.class);
    target.meView = Utils.findRequiredViewAsType(source, R.id.meView, "field 'meView'", TabItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeView = null;
    target.cartView = null;
    target.meView = null;

    this.target = null;
  }
}
