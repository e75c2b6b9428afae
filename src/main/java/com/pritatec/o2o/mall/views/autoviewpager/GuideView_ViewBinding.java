/*
 * Fills GuideView's pager, indicator, skip view and continue view from the inflated layout. Each
 * lookup fails if its id is absent, and the pager lookup also fails if the view is not a
 * ViewPager. unbind nulls all four references and the target, so a second call throws.
 */
package com.pritatec.o2o.mall.views.autoviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class GuideView_ViewBinding<T extends GuideView> implements Unbinder {
  protected T target;

  public GuideView_ViewBinding(T target, View source) {
    this.target = target;

    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    // Plain findRequiredView is used because these fields are typed as View, so no type check is
    // made.
    target.jumpView = Utils.findRequiredView(source, R.id.jumpView, "field 'jumpView'");
    target.goNextView = Utils.findRequiredView(source, R.id.goNextView, "field 'goNextView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoScrollViewPager = null;
    target.indicatorView = null;
    target.jumpView = null;
    target.goNextView = null;

    this.target = null;
  }
}
