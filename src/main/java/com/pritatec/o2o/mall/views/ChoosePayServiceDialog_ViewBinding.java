/*
 * Connects ChoosePayServiceDialog's annotated fields and confirm handler to the views of its
 * inflated layout, and undoes that on unbind. ButterKnife.bind in the dialog builds this class.
 * The constructor looks up each view by id, and unbind nulls those fields and detaches the click
 * listener it added.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ChoosePayServiceDialog_ViewBinding<T extends ChoosePayServiceDialog> implements Unbinder {
    /**
     * Cleared at the end of unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the confirm button.
     */
    private View view2131558658;

    public ChoosePayServiceDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.gridTime = Utils.findRequiredViewAsType(source, R.id.grid_time, "field 'gridTime'", DGridView.class);
        target.gridDuration = Utils.findRequiredViewAsType(source, R.id.grid_duration, "field 'gridDuration'", DGridView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvPayDeliver = Utils.findRequiredViewAsType(source, R.id.tv_pay_deliver, "field 'tvPayDeliver'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_serviceTime, "field 'tvServiceTime'", TextView.class);
        target.supportPayType = Utils.findRequiredViewAsType(source, R.id.supportPayType, "field 'supportPayType'", LinearLayout.class);
        target.supportDeliverType = Utils.findRequiredViewAsType(source, R.id.supportDeliverType, "field 'supportDeliverType'", LinearLayout.class);
        target.supportServiceTime = Utils.findRequiredViewAsType(source, R.id.supportServiceTime, "field 'supportServiceTime'", LinearLayout.class);
        target.supportServiceDuration = Utils.findRequiredViewAsType(source, R.id.supportServiceDuration, "field 'supportServiceDuration'", LinearLayout.class);
        target.gridPay = Utils.findRequiredViewAsType(source, R.id.grid_pay, "field 'gridPay'", DGridView.class);
        target.gridDeliver = Utils.findRequiredViewAsType(source, R.id.grid_deliver, "field 'gridDeliver'", DGridView.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'clickConfrim'");
        view2131558658 = view;
        // Debouncing drops extra clicks that arrive in quick succession, so a fast double tap
        // calls clickConfrim once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View                              view) {
                target.clickConfrim();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.gridTime = null;
        target.gridDuration = null;
        target.tvPayWay = null;
        target.tvPayDeliver = null;
        target.tvServiceTime = null;
        target.supportPayType = null;
        target.supportDeliverType = null;
        target.supportServiceTime = null;
        target.supportServiceDuration = null;
        target.gridPay = null;
        target.gridDeliver = null;
        
        view2131558658.setOnClickListener(null);
        view2131558658 = null;

        this.target = null;
    }


}
