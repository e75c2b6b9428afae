/*
 * Fills three view fields on SalesPromotionActivity from the inflated source and clears them on
 * unbind. target is nulled last, so a second unbind throws.
 */
package dj.o2o.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DJBannerViewV2;

/**
 * Binds SalesPromotionActivity's slot pager, slot tabs and banner.
 */
public class SalesPromotionActivity_ViewBinding<T extends SalesPromotionActivity> implements Unbinder {
  protected T target;

  public SalesPromotionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Typed as the app's DJBannerViewV2; if the layout puts another view class at this id, the
    // type check throws during bind.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", DJBannerViewV2.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached only on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.radioGroup = null;
    target.bannerViewPager = null;

    this.target = null;
  }
}
