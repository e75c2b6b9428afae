/*
 * Connects ChoosePayShippingDialog's annotated fields and confirm handler to the views of its
 * layout, and undoes that on unbind. The constructor finds each view by id. The confirm button
 * serves as both a field and a click target, so it is looked up once and then cast.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ChoosePayShippingDialog_ViewBinding<T extends ChoosePayShippingDialog> implements Unbinder {
    protected T target;

    private View view2131558658;

    public ChoosePayShippingDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.onlinePayView = Utils.findRequiredViewAsType(source, R.id.onlinePayView, "field 'onlinePayView'", RadioButton.class);
        target.afterPayView = Utils.findRequiredViewAsType(source, R.id.afterPayView, "field 'afterPayView'", RadioButton.class);
        target.sellerSendView = Utils.findRequiredViewAsType(source, R.id.sellerSendView, "field 'sellerSendView'", RadioButton.class);
        target.selfPickView = Utils.findRequiredViewAsType(source, R.id.selfPickView, "field 'selfPickView'", RadioButton.class);
        target.storePayView = Utils.findRequiredViewAsType(source, R.id.storePayView, "field 'storePayView'", RadioButton.class);
        // Looked up once as a plain View because it serves both the field and the click handler;
        // castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'clickConfrim'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        view2131558658 = view;
        // Debounced, so quick repeated taps call clickConfrim once. That method only dismisses,
        // and the dialog's onDismiss sends the report.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View                              view) {
                target.clickConfrim();
            }
        });
        target.payWayLayout = Utils.findRequiredViewAsType(source, R.id.payWayLayout, "field 'payWayLayout'", RadioGroup.class);
        target.shippingWayLayout = Utils.findRequiredViewAsType(source, R.id.shippingWayLayout, "field 'shippingWayLayout'", RadioGroup.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.onlinePayView = null;
        target.afterPayView = null;
        target.sellerSendView = null;
        target.selfPickView = null;
        target.storePayView = null;
        target.confirmBtn = null;
        target.payWayLayout = null;
        target.shippingWayLayout = null;
        
        // The stored button reference is the only way left to remove the click listener, since the
        // fields were nulled above.
        view2131558658.setOnClickListener(null);
        view2131558658 = null;

        this.target = null;
    }


}
