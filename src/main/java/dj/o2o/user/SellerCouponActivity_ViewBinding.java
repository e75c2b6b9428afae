/*
 * Looks up the list view and refresh layout of SellerCouponActivity in its content view and
 * assigns them to its fields, then clears them again on unbind.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class SellerCouponActivity_ViewBinding<T extends SellerCouponActivity> implements Unbinder {
  protected T target;

  public SellerCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so a
    // layout mismatch fails at bind time.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
