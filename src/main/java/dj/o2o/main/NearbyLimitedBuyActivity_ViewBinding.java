/*
 * Connects NearbyLimitedBuyActivity's bound fields and click methods to views found under a root
 * view, and undoes that. The constructor looks up four required views by id as their field types.
 * It wires back and cartLayout to toBack and toCart through debouncing click listeners, keeping
 * those two views so unbind can detach the listeners. unbind nulls the target's fields and both
 * listeners, and works only once.
 */
package dj.o2o.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class NearbyLimitedBuyActivity_ViewBinding<T extends NearbyLimitedBuyActivity> implements Unbinder {
  /**
   * The activity receiving the bindings; it is set to null by unbind, which is how a second call
   * is detected.
   */
  protected T target;

  private View view2131558969;

  private View view2131558970;

  public NearbyLimitedBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing from the layout or the view
    // has the wrong type.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'toBack'");
    view2131558969 = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, so a rapid
    // double tap calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartLayout, "method 'toCart'");
    view2131558970 = view;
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
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.mRefreshLayout = null;
    target.numView = null;
    target.tvTitle = null;

    view2131558969.setOnClickListener(null);
    view2131558969 = null;
    view2131558970.setOnClickListener(null);
    view2131558970 = null;

    this.target = null;
  }
}
