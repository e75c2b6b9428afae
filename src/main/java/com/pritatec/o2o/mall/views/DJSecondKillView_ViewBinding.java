/*
 * Looks up DJSecondKillView's five views by id in the inflated layout and assigns them to its
 * fields; each lookup throws if the view is absent or of the wrong type. unbind nulls all five
 * fields and drops the target, so it works once, and a second call throws IllegalStateException.
 * After unbind, DJSecondKillView methods that touch these fields would meet null. The page
 * listener is the exception, since it checks indicatorView for null first.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.autoviewpager.AutoScrollViewPager;
import com.pritatec.o2o.mall.views.autoviewpager.IndicatorView;

public class DJSecondKillView_ViewBinding<T extends DJSecondKillView> implements Unbinder {
  protected T target;

  public DJSecondKillView_ViewBinding(T target, View source) {
    this.target = target;

    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ImageView.class);
    target.timeRemainName = Utils.findRequiredViewAsType(source, R.id.timeRemainName, "field 'timeRemainName'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoScrollViewPager = null;
    target.indicatorView = null;
    target.defaultView = null;
    target.timeRemainName = null;
    target.countdownView = null;

    this.target = null;
  }
}
