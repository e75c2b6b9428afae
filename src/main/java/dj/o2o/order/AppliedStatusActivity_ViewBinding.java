/*
 * Looks up twelve views on the inflated source by id and stores each on AppliedStatusActivity. The
 * submit button is not stored on the activity but held here, so unbind can strip its listener
 * after nulling the twelve fields.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds the after-sale status screen's shop, product, state and money views, and wires the re-apply
 * button to toAppliedActivity. unbind() may run only once.
 */
public class AppliedStatusActivity_ViewBinding<T extends AppliedStatusActivity> implements Unbinder {
    protected T target;

    /**
     * Needed only by unbind, which must reach this view after the activity's fields are gone.
     */
    private View btnSumitView;

    public AppliedStatusActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Holds the one view that is both looked up and given a listener.
        View view;
        target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'viewGroup'", LinearLayout.class);
        target.tvAuditState = Utils.findRequiredViewAsType(source, R.id.tv_auditState, "field 'tvAuditState'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refundNo, "field 'tvRefundNo'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llShopname = Utils.findRequiredViewAsType(source, R.id.ll_shopname, "field 'llShopname'", LinearLayout.class);
        target.tvOffsetmoney = Utils.findRequiredViewAsType(source, R.id.tv_offsetmoney, "field 'tvOffsetmoney'", TextView.class);
        target.tvFreightmoney = Utils.findRequiredViewAsType(source, R.id.tv_freightmoney, "field 'tvFreightmoney'", TextView.class);
        // The quoted text goes only into the error raised when btn_sumit is missing; it names the
        // handler, since no field is bound.
        view = Utils.findRequiredView(source, R.id.btn_sumit, "method 'toAppliedActivity'");
        btnSumitView = view;
        // Clicks arriving before Butter Knife's posted reset are dropped, so a double tap calls
        // toAppliedActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAppliedActivity();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvShopname = null;
        target.viewGroup = null;
        target.tvAuditState = null;
        target.tvReason = null;
        target.tvRemark = null;
        target.tvMoney = null;
        target.tvOrderNo = null;
        target.tvRefundNo = null;
        target.tvHint = null;
        target.llShopname = null;
        target.tvOffsetmoney = null;
        target.tvFreightmoney = null;

        // Without this the button would keep calling toAppliedActivity on an activity whose fields
        // are null.
        btnSumitView.setOnClickListener(null);
        btnSumitView = null;

        this.target = null;
    }
}
