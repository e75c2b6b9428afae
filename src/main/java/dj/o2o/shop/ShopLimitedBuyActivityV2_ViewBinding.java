/*
 * Fills five activity fields from the given root and clears them again in unbind(). No listeners
 * are attached, so unbind() only has fields to null.
 */
package dj.o2o.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * Binds the shop flash-sale list, its float cart and the cart animation's target. unbind() may run
 * only once.
 */
public class ShopLimitedBuyActivityV2_ViewBinding<T extends ShopLimitedBuyActivityV2> implements Unbinder {
    protected T target;

    public ShopLimitedBuyActivityV2_ViewBinding(final T target, View source) {
        this.target = target;

        // Lookups run in this order. The first missing or mistyped view throws, and the fields
        // after it stay unset.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.floatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'floatCartView'", FloatCartView.class);
        // end is resolved through com.gxz.R rather than the app's R class, so the id must exist in
        // that package's resources. It is bound as a plain View.
        target.end = Utils.findRequiredView(source, com.gxz.R.id.end, "field 'end'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relativeLayout = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.floatCartView = null;
        target.end = null;

        this.target = null;
    }
}
