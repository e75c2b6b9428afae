/*
 * Connects HomeFloorFragment's annotated fields and click handlers to the views in its layout. The
 * constructor finds each view by id, casts it to the field's type, and sets debounced click
 * listeners that call onClickHomeAddrView, onClickSearchBtn and cancel. The three clickable views
 * are kept in fields so unbind can detach them. unbind nulls the seven view fields, removes the
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package dj.o2o.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class HomeFloorFragment_ViewBinding<T extends HomeFloorFragment> implements Unbinder {
  protected T target;

  private View view2131559019;

  private View view2131559018;

  private View view2131558759;

  public HomeFloorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // homeAddrView is both a field and a click source, so the one found view is cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.homeAddrView, "field 'homeAddrView' and method 'onClickHomeAddrView'");
    target.homeAddrView = Utils.castView(view, R.id.homeAddrView, "field 'homeAddrView'", TextView.class);
    view2131559019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeAddrView();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", LinearLayout.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", LinearLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClickSearchBtn'");
    view2131559018 = view;
    // The debouncing listener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131558759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeAddrView = null;
    target.listView = null;
    target.mRefreshLayout = null;
    target.searchBar = null;
    target.keyWord = null;
    target.mainPage = null;
    target.searchListView = null;

    view2131559019.setOnClickListener(null);
    view2131559019 = null;
    view2131559018.setOnClickListener(null);
    view2131559018 = null;
    view2131558759.setOnClickListener(null);
    view2131558759 = null;

    this.target = null;
  }
}
