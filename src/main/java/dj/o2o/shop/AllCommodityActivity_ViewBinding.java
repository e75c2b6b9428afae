/*
 * Binds AllCommodityActivity's six views in two steps each, a required lookup and then a checked
 * cast. Taps on product grid items are routed to onProductItemClick by position, and unbind nulls
 * the six fields and target.
 */
package dj.o2o.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.CategoryView;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * Binds the activity's annotated fields by view id. Every lookup is required, so a layout missing
 * one of these ids fails during bind.
 */
public class AllCommodityActivity_ViewBinding<T extends dj.o2o.shop.AllCommodityActivity> implements Unbinder {
  protected T target;

  public AllCommodityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then throws if the view is not the
    // field's class, naming the field in both cases.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = Utils.castView(view, R.id.searchView, "field 'mSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.categoryView, "field 'mCategoryView'");
    target.mCategoryView = Utils.castView(view, R.id.categoryView, "field 'mCategoryView'", CategoryView.class);
    // mSortView has the same CategoryView type as mCategoryView but is bound from a separate id.
    view = Utils.findRequiredView(source, R.id.sortView, "field 'mSortView'");
    target.mSortView = Utils.castView(view, R.id.sortView, "field 'mSortView'", CategoryView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    // The description names both the field and the handler, since this one view backs both.
    view = Utils.findRequiredView(source, R.id.productGridView, "field 'mProductGridView' and method 'onProductItemClick'");
    // castView has confirmed a GridView by now, so the AdapterView cast below cannot fail.
    target.mProductGridView = Utils.castView(view, R.id.productGridView, "field 'mProductGridView'", GridView.class);
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the item position is passed on to the activity.
          target.onProductItemClick(p2);
        }
      });
    view = Utils.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
    target.mFloatCartView = Utils.castView(view, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
  }

  /**
   * Clears the view references so the activity holds no views after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mCategoryView = null;
    target.mSortView = null;
    target.mRefreshLayout = null;
    target.mProductGridView = null;
    target.mFloatCartView = null;

    // Nulled last, so the check above trips on any later call.
    this.target = null;
  }
}
