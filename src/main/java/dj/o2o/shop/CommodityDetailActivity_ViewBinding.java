/*
 * Connects CommodityDetailActivity to its layout: eight views are looked up by id and cast to
 * their field types. Two of them also get debounced click listeners that call addCart and
 * openShopHome on the activity. unbind nulls the eight fields and then target, so it can run only
 * once.
 */
package dj.o2o.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * The type parameter lets subclasses of the activity be bound by the same code.
 */
public class CommodityDetailActivity_ViewBinding<T extends dj.o2o.shop.CommodityDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the binding is spent.
     */
    protected T target;

    public CommodityDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout. The quoted text names the
        // field in that error.
        view = Utils.findRequiredView(source, R.id.slider, "field 'mSlider'");
        // castView throws if the view at slider isn't a SliderLayout, naming mSlider.
        target.mSlider = Utils.castView(view, R.id.slider, "field 'mSlider'", SliderLayout.class);
        view = Utils.findRequiredView(source, R.id.custom_indicator, "field 'mCustomIndicator'");
        target.mCustomIndicator = Utils.castView(view, R.id.custom_indicator, "field 'mCustomIndicator'", PagerIndicator.class);
        view = Utils.findRequiredView(source, R.id.sliderLayout, "field 'mSliderLayout'");
        // Bound only as a ViewGroup, so any container type works at this id.
        target.mSliderLayout = Utils.castView(view, R.id.sliderLayout, "field 'mSliderLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addCartView, "field 'addCartView' and method 'addCart'");
        // The listener below goes on this same Button, so addCartView and the addCart handler
        // share one view.
        target.addCartView = Utils.castView(view, R.id.addCartView, "field 'addCartView'", Button.class);
        // The debouncing listener drops rapid repeated clicks, so a double tap doesn't call
        // addCart twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.addCart();
                    }
                });
        // The layout id pcsPriceView fills the field mPriceView, so the two names differ.
        view = Utils.findRequiredView(source, R.id.pcsPriceView, "field 'mPriceView'");
        target.mPriceView = Utils.castView(view, R.id.pcsPriceView, "field 'mPriceView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView' and method 'openShopHome'");
        target.mShopNameView = Utils.castView(view, R.id.shopNameView, "field 'mShopNameView'", TextView.class);
        // Debounced like addCart, so a quick double tap opens the shop home once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.openShopHome();
                    }
                });
        view = Utils.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
        target.mFloatCartView = Utils.castView(view, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only a repeated unbind finds target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlider = null;
        target.mCustomIndicator = null;
        target.mSliderLayout = null;
        target.titleView = null;
        target.addCartView = null;
        target.mPriceView = null;
        target.mShopNameView = null;
        target.mFloatCartView = null;

        // Nulled after the fields so the guard above catches any later call.
        this.target = null;
    }
}
