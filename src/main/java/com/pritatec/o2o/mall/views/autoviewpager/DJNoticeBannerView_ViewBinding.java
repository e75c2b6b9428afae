/*
 * Assigns DJNoticeBannerView's pager, indicator and default image view from the inflated layout,
 * failing if any id is missing or has another type. unbind clears those three references and then
 * the target, so it may run only once.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class DJNoticeBannerView_ViewBinding<T extends DJNoticeBannerView> implements Unbinder {
  protected T target;

  public DJNoticeBannerView_ViewBinding(T target, View source) {
    this.target = target;

    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoScrollViewPager = null;
    target.indicatorView = null;
    target.defaultView = null;

    this.target = null;
  }
}
