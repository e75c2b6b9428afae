/*
 * Connects AppliedActivity's annotated fields and click methods to views in the given source. The
 * constructor looks up each required view by id, stores it in the target's fields, and hooks
 * tv_reason and sumit clicks to showWheelView and sumit through debouncing listeners. unbind
 * clears those fields and listeners and drops the target, so a second call throws.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class AppliedActivity_ViewBinding<T extends AppliedActivity> implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View view2131558584;

    private View view2131558586;

    public AppliedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'viewGroup'", LinearLayout.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llShopLink = Utils.findRequiredViewAsType(source, R.id.ll_shop_link, "field 'llShopLink'", LinearLayout.class);
        // tv_reason is both a field and a click target, so one lookup is cast for the field and
        // reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'showWheelView'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        view2131558584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.showWheelView();
            }
        });

        view = Utils.findRequiredView(source, R.id.sumit, "method 'sumit'");
        view2131558586 = view;
        // Debouncing drops clicks that arrive in quick succession, so a fast double tap calls
        // sumit once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.sumit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target was released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvShopname = null;
        target.viewGroup = null;
        target.etReason = null;
        target.tvOrderNo = null;
        target.tvMoney = null;
        target.llShopLink = null;
        target.tvReason = null;


        view2131558584.setOnClickListener(null);
        view2131558584 = null;

        view2131558586.setOnClickListener(null);
        view2131558586 = null;


        this.target = null;
    }
}
