/*
 * Looks up the history list, the refresh layout and the footer layout in the given root and
 * assigns them to the activity. unbind() clears the same three fields and then the activity
 * reference.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;

/**
 * Binds the coupon history list, its refresh layout and footer. unbind() may run only once.
 */
public class HistoryCouponActivity_ViewBinding<T extends HistoryCouponActivity> implements Unbinder {
    protected T target;

    public HistoryCouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The list uses the id lv_view but the field lvView. The description string carries the
        // field name for error messages.
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvView = null;
        target.mRefreshLayout = null;
        target.llFooter = null;

        // Cleared last, so a repeated unbind() reaches the IllegalStateException above.
        this.target = null;
    }
}
