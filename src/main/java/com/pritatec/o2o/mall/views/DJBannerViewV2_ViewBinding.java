/*
 * Binds DJBannerViewV2's banner field to the BGABanner with id banner_main_default in the inflated
 * view, and throws if the view is absent or of another type. unbind clears that field and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritatec.o2o.mall.R;

public class DJBannerViewV2_ViewBinding<T extends DJBannerViewV2> implements Unbinder {
  protected T target;

  public DJBannerViewV2_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerMainDefault = Utils.findRequiredViewAsType(source, R.id.banner_main_default, "field 'bannerMainDefault'", BGABanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerMainDefault = null;

    this.target = null;
  }
}
