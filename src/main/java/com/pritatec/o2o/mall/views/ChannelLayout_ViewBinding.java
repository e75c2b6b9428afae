/*
 * Finds the grid, triangle layout and white bar by ID and assigns them to ChannelLayout's fields.
 * unbind nulls them, and a second unbind throws IllegalStateException.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ChannelLayout_ViewBinding<T extends ChannelLayout> implements Unbinder {
  protected T target;

  public ChannelLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required; binding fails if the view is missing or has another type.
    target.channelInnerLayout = Utils.findRequiredViewAsType(source, R.id.channelInnerLayout, "field 'channelInnerLayout'", GridView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", PercentLinearLayout.class);
    target.whiteBar = Utils.findRequiredViewAsType(source, R.id.whiteBar, "field 'whiteBar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.channelInnerLayout = null;
    target.triangle = null;
    target.whiteBar = null;

    this.target = null;
  }
}
