/*
 * Fills MsgListSwipeActivity's lvView and mRefreshLayout from the given root view by id. unbind
 * sets both fields to null and drops the stored activity reference.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class MsgListSwipeActivity_ViewBinding<T extends MsgListSwipeActivity> implements Unbinder {
  protected T target;

  public MsgListSwipeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.xlv_view, "field 'lvView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
