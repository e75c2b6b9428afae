/*
 * Binds the payment-result screen's four text views and confirm button to views under a root view,
 * and wires the button to the activity's confirmBtn method through a debounced listener. unbind,
 * allowed once, clears those fields, detaches the listener and drops the target.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    private View confirmBtnView;

    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.resultInfoView = Utils.findRequiredViewAsType(source, R.id.resultInfoView, "field 'resultInfoView'", TextView.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
        target.payWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'payWayView'", TextView.class);
        View view;
        // The confirm button is both a field and a click target, so one lookup serves both the
        // cast field and the listener.
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'confirmBtn'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmBtn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.resultInfoView = null;
        target.orderNoView = null;
        target.amountView = null;
        target.payWayView = null;
        target.confirmBtn = null;

        // The listener holds the target, so it is removed before the view reference is dropped.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

        this.target = null;
    }
}
