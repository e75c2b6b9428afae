/*
 * Connects RefundFragment's list and refresh-layout fields to views in an inflated layout by id
 * and clears them again. The constructor fails if either view is missing or of the wrong type, and
 * unbind throws if called a second time, since it nulls target after clearing the fields.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class RefundFragment_ViewBinding<T extends RefundFragment> implements Unbinder {
  protected T target;

  public RefundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.xlv_view, "field 'lvView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
