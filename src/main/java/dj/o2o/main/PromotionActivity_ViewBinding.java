/*
 * Stores six of PromotionActivity's views on the activity, each found by id in the inflated
 * source. unbind nulls the same six fields and then target, so it can run only once.
 */
package dj.o2o.main;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * Binds PromotionActivity's list, refresh layout, summary line, float cart and the cart
 * animation's end anchor.
 */
public class PromotionActivity_ViewBinding<T extends PromotionActivity> implements Unbinder {
  protected T target;

  public PromotionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and type-checks the view; a missing id or a view of
    // another class throws, naming the quoted field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    // This id comes from another R class, so the view is looked up by that library's resource id.
    target.end = Utils.findRequiredView(source, com.gxz.R.id.end, "field 'end'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", TextView.class);
    target.mFloatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the fields below have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mRefreshLayout = null;
    // end is cleared like the others even though its id came from the other library's R class.
    target.end = null;
    target.relativeLayout = null;
    target.infoView = null;
    target.mFloatCartView = null;

    this.target = null;
  }
}
