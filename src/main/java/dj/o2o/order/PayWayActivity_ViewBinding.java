/*
 * Binds the payment-method screen's order-number and amount text views and the Alipay row to
 * fields of the activity. It wires the Alipay and WeChat rows to toAliPayLayout and
 * toWechatPayLayout through debounced listeners. unbind, allowed once, undoes all of it.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class PayWayActivity_ViewBinding<T extends PayWayActivity> implements Unbinder {
    protected T target;

    private View aliPayLayoutView;
    /**
     * The WeChat row has no field on the activity, so this reference exists only to remove its
     * listener in unbind.
     */
    private View wechatPayLayoutView;

    public PayWayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aliPayLayout, "field 'aliPayLayout' and method 'toAliPayLayout'");
        target.aliPayLayout = Utils.castView(view, R.id.aliPayLayout, "field 'aliPayLayout'", LinearLayout.class);
        aliPayLayoutView = view;
        // Debouncing drops a second tap that arrives before the first is released, which keeps a
        // quick double tap from starting two payment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAliPayLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatPayLayout, "method 'toWechatPayLayout'");
        wechatPayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toWechatPayLayout();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderNoView = null;
        target.amountView = null;
        target.aliPayLayout = null;

        aliPayLayoutView.setOnClickListener(null);
        aliPayLayoutView = null;
        wechatPayLayoutView.setOnClickListener(null);
        wechatPayLayoutView = null;

        this.target = null;
    }
}
