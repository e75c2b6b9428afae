/*
 * Binds BaiduLocationActivity's views from a source view. Six fields are looked up by id and cast
 * to their types, and three views get debounced click listeners that call searchClear,
 * requestLocation and toOpenCityActivity on the target. The constructor does all the binding.
 * Unbind clears the six fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.XEditText;

public class BaiduLocationActivity_ViewBinding<T extends BaiduLocationActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public BaiduLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each lookup. A missing id throws, naming the field or method in the
    // message.
    View view;
    view = Utils.findRequiredView(source, R.id.addressView, "field 'mAddressView'");
    target.mAddressView = Utils.castView(view, R.id.addressView, "field 'mAddressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = Utils.castView(view, R.id.et_query, "field 'etQuery'", XEditText.class);
    // search_clear is both a field and a click target, so the same view gets its listener right
    // after the cast.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'searchClear'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    // The debounce flag is shared by all such listeners. A click on any bound view is ignored
    // until the post from the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.lv_view, "field 'listview'");
    target.listview = Utils.castView(view, R.id.lv_view, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_map, "field 'rlMap'");
    target.rlMap = Utils.castView(view, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    // The request and ll_switch views are bound only for clicks. No field keeps them, so unbind
    // has nothing to clear for them.
    view = Utils.findRequiredView(source, R.id.request, "method 'requestLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'toOpenCityActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toOpenCityActivity();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressView = null;
    target.etQuery = null;
    target.searchClear = null;
    target.mMapView = null;
    target.listview = null;
    target.rlMap = null;

    this.target = null;
  }
}
