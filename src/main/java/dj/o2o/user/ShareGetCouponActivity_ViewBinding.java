/*
 * Assigns two text views and two linear layouts from the given root to the activity, and forwards
 * taps on the share button to share(). unbind() nulls the four fields, detaches that listener and
 * drops the activity.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds the invite screen's texts and rule list, and wires the share button. unbind() may run only
 * once.
 */
public class ShareGetCouponActivity_ViewBinding<T extends ShareGetCouponActivity> implements Unbinder {
    protected T target;

    /**
     * The share button has no activity field. This private reference lets unbind() remove its
     * listener.
     */
    private View btnShareView;

    public ShareGetCouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'viewGroup'", LinearLayout.class);
        target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
        target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
        // There is no cast because the button is only a click source, so a view of any type with
        // this id is accepted.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDescribe = null;
        target.viewGroup = null;
        target.tvShareCount = null;
        target.llInformation = null;

        // Detached before the target is nulled, so the listener's captured activity is no longer
        // reachable from the button.
        btnShareView.setOnClickListener(null);
        btnShareView = null;

        this.target = null;
    }
}
