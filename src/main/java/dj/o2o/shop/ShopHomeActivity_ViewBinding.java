/*
 * Connects ShopHomeActivity to its layout: the constructor finds eleven views by id, casts each to
 * its field's type and stores it on the activity. It then attaches a debounced click listener to
 * the all-products button that calls clickAllProduct. unbind nulls the eleven fields and then
 * target, which makes any second unbind throw.
 */
package dj.o2o.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

// Generated code from Butter Knife. Do not modify!
public class ShopHomeActivity_ViewBinding<T extends ShopHomeActivity> implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  protected T target;

  /**
   * Looks up every bound view in source and assigns it to target. findRequiredView fails when an
   * id is absent from the layout, and the message names the field.
   */
  public ShopHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup so findRequiredView and castView see the same instance.
    View view;
    // The slider container is bound only as a ViewGroup, so any container class passes the cast.
    view = Utils.findRequiredView(source, R.id.sliderLayout, "field 'mSliderLayout'");
    target.mSliderLayout = Utils.castView(view, R.id.sliderLayout, "field 'mSliderLayout'", ViewGroup.class);
    // The indicator and slider come from the slider library; castView checks them against its
    // PagerIndicator and SliderLayout classes.
    view = Utils.findRequiredView(source, R.id.custom_indicator, "field 'mCustomIndicator'");
    target.mCustomIndicator = Utils.castView(view, R.id.custom_indicator, "field 'mCustomIndicator'", PagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.slider, "field 'mSlider'");
    target.mSlider = Utils.castView(view, R.id.slider, "field 'mSlider'", SliderLayout.class);
    view = Utils.findRequiredView(source, R.id.iconView, "field 'mIconView'");
    target.mIconView = Utils.castView(view, R.id.iconView, "field 'mIconView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = Utils.castView(view, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressView, "field 'mAddressView'");
    target.mAddressView = Utils.castView(view, R.id.addressView, "field 'mAddressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.businessTimeView, "field 'mBusinessTimeView'");
    target.mBusinessTimeView = Utils.castView(view, R.id.businessTimeView, "field 'mBusinessTimeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopPhoneView, "field 'mShopPhoneView'");
    target.mShopPhoneView = Utils.castView(view, R.id.shopPhoneView, "field 'mShopPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.infoView, "field 'mInfoView'");
    target.mInfoView = Utils.castView(view, R.id.infoView, "field 'mInfoView'", TextView.class);
    // castView throws if the view at listView isn't a ListView, naming mListView in the message.
    view = Utils.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
    target.mFloatCartView = Utils.castView(view, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
    // This button is looked up only to attach the listener; neither the activity nor this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.allProductBtn, "method 'clickAllProduct'");
    // The debouncing listener suppresses rapid repeat taps, so clickAllProduct does not fire
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the tapped view; the handler ignores it and calls the activity's no-argument method.
      @Override public void doClick(
        View p0
      ) {
        target.clickAllProduct();
      }
    });
  }

  /**
   * Clears the view references so target no longer holds the views. The click listener set in bind
   * stays on its view.
   */
  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSliderLayout = null;
    target.mCustomIndicator = null;
    target.mSlider = null;
    target.mIconView = null;
    target.mTitleView = null;
    target.mAddressView = null;
    target.mBusinessTimeView = null;
    target.mShopPhoneView = null;
    target.mInfoView = null;
    target.mListView = null;
    target.mFloatCartView = null;

    // Cleared after the fields so the check above guards later calls.
    this.target = null;
  }
}
