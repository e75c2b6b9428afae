package dj.o2o.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritatec.o2o.mall.R;

public class CommodityDetailActivity$$ViewBinder<T extends dj.o2o.shop.CommodityDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout. The quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.slider, "field 'mSlider'");
        target.mSlider = finder.castView(view, R.id.slider, "field 'mSlider'");
        view = finder.findRequiredView(source, R.id.custom_indicator, "field 'mCustomIndicator'");
        target.mCustomIndicator = finder.castView(view, R.id.custom_indicator, "field 'mCustomIndicator'");
        view = finder.findRequiredView(source, R.id.sliderLayout, "field 'mSliderLayout'");
        target.mSliderLayout = finder.castView(view, R.id.sliderLayout, "field 'mSliderLayout'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.addCartView, "field 'addCartView' and method 'addCart'");
        target.addCartView = finder.castView(view, R.id.addCartView, "field 'addCartView'");
        // The debouncing listener drops rapid repeated clicks, so a double tap doesn't call
        // addCart twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.addCart();
                    }
                });
        view = finder.findRequiredView(source, R.id.pcsPriceView, "field 'mPriceView'");
        target.mPriceView = finder.castView(view, R.id.pcsPriceView, "field 'mPriceView'");
        view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView' and method 'openShopHome'");
        target.mShopNameView = finder.castView(view, R.id.shopNameView, "field 'mShopNameView'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.openShopHome();
                    }
                });
        view = finder.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
        target.mFloatCartView = finder.castView(view, R.id.floatCartView, "field 'mFloatCartView'");
    }

    @Override
    public void unbind(T target) {
        target.mSlider = null;
        target.mCustomIndicator = null;
        target.mSliderLayout = null;
        target.titleView = null;
        target.addCartView = null;
        target.mPriceView = null;
        target.mShopNameView = null;
        target.mFloatCartView = null;
    }
}
