/*
 * ButterKnife binding that sets FloorChannelLayout.channelInnerLayout from the source view and
 * clears it again on unbind.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds FloorChannelLayout's channel grid from its inflated inner layout.
 */
public class FloorChannelLayout_ViewBinding<T extends FloorChannelLayout> implements Unbinder {
  protected T target;

  public FloorChannelLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails at this point if the view with this id is missing or is not a GridView.
    target.channelInnerLayout = Utils.findRequiredViewAsType(source, R.id.channelInnerLayout, "field 'channelInnerLayout'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.channelInnerLayout = null;

    this.target = null;
  }
}
