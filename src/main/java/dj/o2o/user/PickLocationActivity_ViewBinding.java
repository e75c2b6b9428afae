/*
 * Assigns PickLocationActivity's annotated view fields from a root view and wires three clickable
 * views to the activity's searchClear, requestLocation and toOpenCityActivity methods. Each view
 * that gets a listener is kept in a field so that unbind can detach it and clear every reference
 * to the activity.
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

public class PickLocationActivity_ViewBinding<T extends PickLocationActivity> implements Unbinder {
  protected T target;

  private View view2131558737;

  private View view2131558596;

  private View view2131558735;

  public PickLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'mAddressView'", TextView.class);
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", XEditText.class);
    // The clear button is looked up once, then both cast into the searchClear field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'searchClear'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    view2131558737 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listview'", ListView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.request, "method 'requestLocation'");
    view2131558596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'toOpenCityActivity'");
    view2131558735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpenCityActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressView = null;
    target.etQuery = null;
    target.searchClear = null;
    target.mMapView = null;
    target.listview = null;
    target.rlMap = null;

    // Listeners are removed from the kept views so that those views no longer reference the
    // activity.
    view2131558737.setOnClickListener(null);
    view2131558737 = null;
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131558735.setOnClickListener(null);
    view2131558735 = null;

    this.target = null;
  }
}
