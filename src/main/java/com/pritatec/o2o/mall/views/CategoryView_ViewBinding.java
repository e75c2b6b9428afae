/*
 * Binds CategoryView's annotated fields to views found by ID in a source view. It attaches
 * debounced click listeners that call showMenu, clickDefault, clickHotSale and clickPrice. The
 * four clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind nulls every bound field on the target, removes the listeners and drops the target. A
 * second unbind throws IllegalStateException.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class CategoryView_ViewBinding<T extends CategoryView> implements Unbinder {
  protected T target;

  /**
   * Keeps the view that got a click listener, so unbind can remove it later; the three fields
   * below serve the same role.
   */
  private View view2131558963;

  private View view2131558714;

  private View view2131558965;

  private View view2131558966;

  public CategoryView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the ID is missing or the view has the wrong type, binding fails, and
    // the quoted text names the field in the error.
    target.customNameView = Utils.findRequiredViewAsType(source, R.id.customNameView, "field 'customNameView'", TextView.class);
    // Looked up once, then cast and reused as the click source, because the same view is both a
    // field and a method target.
    view = Utils.findRequiredView(source, R.id.customView, "field 'customView' and method 'showMenu'");
    target.customView = Utils.castView(view, R.id.customView, "field 'customView'", LinearLayout.class);
    view2131558963 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one has
    // been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.defaultView, "field 'defaultView' and method 'clickDefault'");
    target.defaultView = Utils.castView(view, R.id.defaultView, "field 'defaultView'", TextView.class);
    view2131558714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotSaleView, "field 'hotSaleView' and method 'clickHotSale'");
    target.hotSaleView = Utils.castView(view, R.id.hotSaleView, "field 'hotSaleView'", TextView.class);
    view2131558965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHotSale();
      }
    });
    // Bound as a field only; this view gets no click handler.
    target.priceCategoryView = Utils.findRequiredViewAsType(source, R.id.priceCategoryView, "field 'priceCategoryView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout' and method 'clickPrice'");
    target.priceLayout = Utils.castView(view, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    view2131558966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice();
      }
    });
    target.priceTypeView = Utils.findRequiredViewAsType(source, R.id.priceTypeView, "field 'priceTypeView'", ImageView.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.categoryLayout, "field 'categoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customNameView = null;
    target.customView = null;
    target.defaultView = null;
    target.hotSaleView = null;
    target.priceCategoryView = null;
    target.priceLayout = null;
    target.priceTypeView = null;
    target.categoryLayout = null;

    // Uses the saved views rather than the target's fields, which were nulled just above.
    view2131558963.setOnClickListener(null);
    view2131558963 = null;
    view2131558714.setOnClickListener(null);
    view2131558714 = null;
    view2131558965.setOnClickListener(null);
    view2131558965 = null;
    view2131558966.setOnClickListener(null);
    view2131558966 = null;

    this.target = null;
  }
}
