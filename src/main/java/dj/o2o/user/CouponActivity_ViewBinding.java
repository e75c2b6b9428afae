/*
 * Binds CouponActivity's list, refresh layout and history label from the inflated view, and
 * attaches debounced click handlers that call toHistoryCoupon and toExplain. unbind reverses this
 * by clearing the fields and listeners, and a second call throws IllegalStateException.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the clicked views so that unbind can remove their listeners.
     */
    private View view2131558620;
    private View view2131558619;

    public CouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);


        // The history label is looked up once and serves both as a bound field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.historyCoupon, "field 'historyCoupon' and method 'toHistoryCoupon'");
        target.historyCoupon = Utils.castView(view, R.id.historyCoupon, "field 'historyCoupon'", TextView.class);
        view2131558620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toHistoryCoupon();
            }
        });

        view = Utils.findRequiredView(source, R.id.explain, "method 'toExplain'");
        view2131558619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toExplain();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; the exception guards against a second
        // release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvView = null;
        target.mRefreshLayout = null;
        target.historyCoupon = null;

        view2131558620.setOnClickListener(null);
        view2131558620 = null;
        view2131558619.setOnClickListener(null);
        view2131558619 = null;

        this.target = null;
    }
}
