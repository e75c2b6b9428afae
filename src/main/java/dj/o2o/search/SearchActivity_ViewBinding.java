/*
 * Connects SearchActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that link in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the three sort buttons and the back and search buttons, it
 * keeps the view and sets a debouncing click listener that calls the matching activity method.
 * unbind nulls every bound field, removes each stored listener and drops the target, so a second
 * call throws.
 */
package dj.o2o.search;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept so unbind can remove that listener.
   */
  private View view2131559069;

  private View view2131559070;

  private View view2131559071;

  private View view2131559064;

  private View view2131559066;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.mFloatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
    // A view that is both a field and a click target is looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_search_default, "field 'mBtnSearchDefault' and method 'searchDefault'");
    target.mBtnSearchDefault = Utils.castView(view, R.id.ll_search_default, "field 'mBtnSearchDefault'", LinearLayout.class);
    view2131559069 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDefault(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_price, "field 'mBtnSearchPrice' and method 'searchPrice'");
    target.mBtnSearchPrice = Utils.castView(view, R.id.ll_search_price, "field 'mBtnSearchPrice'", LinearLayout.class);
    view2131559070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchPrice(p0);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'mSearchView'", LinearLayout.class);
    target.mBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_btn_group, "field 'mBtnGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_dist, "field 'llSearchDist' and method 'searchDist'");
    target.llSearchDist = Utils.castView(view, R.id.ll_search_dist, "field 'llSearchDist'", LinearLayout.class);
    view2131559071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDist(p0);
      }
    });
    // The end view is looked up with an id from a different R class and is stored only for the
    // cart animation.
    target.end = Utils.findRequiredView(source, com.gxz.R.id.end, "field 'end'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // The back and search buttons are click targets with no field, so only their views are kept.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClickBackBtn'");
    view2131559064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchActionBtn, "method 'onClickSearchActionBtn'");
    view2131559066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.searchInputView = null;
    target.gridView = null;
    target.mFloatCartView = null;
    target.mBtnSearchDefault = null;
    target.mBtnSearchPrice = null;
    target.mSearchView = null;
    target.mBtnGroup = null;
    target.llSearchDist = null;
    target.end = null;
    target.relativeLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131559069.setOnClickListener(null);
    view2131559069 = null;
    view2131559070.setOnClickListener(null);
    view2131559070 = null;
    view2131559071.setOnClickListener(null);
    view2131559071 = null;
    view2131559064.setOnClickListener(null);
    view2131559064 = null;
    view2131559066.setOnClickListener(null);
    view2131559066 = null;

    this.target = null;
  }
}
