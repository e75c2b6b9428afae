package dj.o2o.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;

/**
 * Binds the activity's annotated fields by view id. Every lookup is required, so a layout missing
 * one of these ids fails during bind.
 */
public class AllCommodityActivity$$ViewBinder<T extends dj.o2o.shop.AllCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.categoryView, "field 'mCategoryView'");
    target.mCategoryView = finder.castView(view, R.id.categoryView, "field 'mCategoryView'");
    view = finder.findRequiredView(source, R.id.sortView, "field 'mSortView'");
    target.mSortView = finder.castView(view, R.id.sortView, "field 'mSortView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.productGridView, "field 'mProductGridView' and method 'onProductItemClick'");
    target.mProductGridView = finder.castView(view, R.id.productGridView, "field 'mProductGridView'");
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
    view = finder.findRequiredView(source, R.id.floatCartView, "field 'mFloatCartView'");
    target.mFloatCartView = finder.castView(view, R.id.floatCartView, "field 'mFloatCartView'");
  }

  /**
   * Clears the view references so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mCategoryView = null;
    target.mSortView = null;
    target.mRefreshLayout = null;
    target.mProductGridView = null;
    target.mFloatCartView = null;
  }
}
