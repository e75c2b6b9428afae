/*
 * Assigns ChannelNearShopLayout's nearShopLayout field from a required lookup by ID. unbind clears
 * it again, and a second unbind throws IllegalStateException.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ChannelNearShopLayout_ViewBinding<T extends ChannelNearShopLayout> implements Unbinder {
  protected T target;

  public ChannelNearShopLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming nearShopLayout if the ID is missing or not a DListView.
    target.nearShopLayout = Utils.findRequiredViewAsType(source, R.id.nearShopLayout, "field 'nearShopLayout'", DListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearShopLayout = null;

    this.target = null;
  }
}
