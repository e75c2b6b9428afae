package dj.o2o.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritatec.o2o.mall.R;

// Generated code from Butter Knife. Do not modify!
public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every bound view in source and assigns it to target. findRequiredView fails when an
   * id is absent from the layout, and the message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliderLayout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.sliderLayout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.custom_indicator, "field 'mCustomIndicator'");
    target.mCustomIndicator = finder.castView(view, R.id.custom_indicator, "field 'mCustomIndicator'");
    view = finder.findRequiredView(source, R.id.slider, "field 'mSlider'");
    target.mSlider = finder.castView(view, R.id.slider, "field 'mSlider'");
    view = finder.findRequiredView(source, R.id.iconView, "field 'mIconView'");
    target.mIconView = finder.castView(view, R.id.iconView, "field 'mIconView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, R.id.addressView, "field 'mAddressView'");
    view = finder.findRequiredView(source, R.id.businessTimeView, "field 'mBusinessTimeView'");
    target.mBusinessTimeView = finder.castView(view, R.id.businessTimeView, "field 'mBusinessTimeView'");
    view = finder.findRequiredView(source, R.id.shopPhoneView, "field 'mShopPhoneView'");
    target.mShopPhoneView = finder.castView(view, R.id.shopPhoneView, "field 'mShopPhoneView'");
    view = finder.findRequiredView(source, R.id.infoView, "field 'mInfoView'");
    target.mInfoView = finder.castView(view, R.id.infoView, "field 'mInfoView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
    target.mFloatCartView = finder.castView(view, R.id.floatCartView, "field 'mFloatCartView'");
    view = finder.findRequiredView(source, R.id.allProductBtn, "method 'clickAllProduct'");
    // The debouncing listener suppresses rapid repeat taps, so clickAllProduct does not fire
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
  @Override public void unbind(T target) {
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
  }
}
