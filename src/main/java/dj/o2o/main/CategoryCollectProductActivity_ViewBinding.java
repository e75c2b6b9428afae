/*
 * Wires CategoryCollectProductActivity to its layout: the constructor finds nine views by id and
 * stores them on the activity, then attaches debounced click listeners that call toBack and
 * toCart. The two clickable views are kept in this binding only, so unbind can detach their
 * listeners after nulling the activity's fields.
 */
package dj.o2o.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds CategoryCollectProductActivity's tab bar, pager and navbar views, and the back and cart
 * click handlers. unbind() clears them and may run only once.
 */
public class CategoryCollectProductActivity_ViewBinding<T extends CategoryCollectProductActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back listener; the activity has no field for this view.
   */
  private View viewBackView;

  private View viewCartView;

  public CategoryCollectProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", ImageView.class);
    target.btnOpenAllCate = Utils.findRequiredViewAsType(source, R.id.btn_openAllCate, "field 'btnOpenAllCate'", LinearLayout.class);
    target.cateView = Utils.findRequiredViewAsType(source, R.id.cateView, "field 'cateView'", TextView.class);
    // The field divideView is filled from the view with id divideView2 and stays a plain View, so
    // no type check is made.
    target.divideView = Utils.findRequiredView(source, R.id.divideView2, "field 'divideView'");
    // The text after the id is used only in the error thrown when the view is missing; here it
    // names the handler method.
    view = Utils.findRequiredView(source, R.id.backView, "method 'toBack'");
    viewBackView = view;
    // Butter Knife's debounce flag is static, so one accepted click blocks clicks on every
    // debouncing view until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartView, "method 'toCart'");
    viewCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCart();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numView = null;
    target.tvTitle = null;
    target.slidingTabs = null;
    target.tabView = null;
    target.viewPager = null;
    target.expandView = null;
    target.btnOpenAllCate = null;
    target.cateView = null;
    target.divideView = null;

    // Removing the listeners stops a late click from calling toBack or toCart on an activity whose
    // views are already cleared.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewCartView.setOnClickListener(null);
    viewCartView = null;

    this.target = null;
  }
}
