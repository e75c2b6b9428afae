/*
 * Binds SubmitOrderResultActivity's text views and pay button by id and sends clicks on the pay
 * button to the activity's toPay. The constructor fails if a required view is missing or of the
 * wrong type. unbind clears the fields, detaches the button's listener and then the target, so it
 * may run only once.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class SubmitOrderResultActivity_ViewBinding<T extends SubmitOrderResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  private View toPayBtnView;

  public SubmitOrderResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resultInfoView = Utils.findRequiredViewAsType(source, R.id.resultInfoView, "field 'resultInfoView'", TextView.class);
    target.orderNoView = Utils.findRequiredViewAsType(source, R.id.orderNoView, "field 'orderNoView'", TextView.class);
    target.createOrderTimeView = Utils.findRequiredViewAsType(source, R.id.createOrderTimeView, "field 'createOrderTimeView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'payWayView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPayBtn, "field 'toPayBtn' and method 'toPay'");
    target.toPayBtn = Utils.castView(view, R.id.toPayBtn, "field 'toPayBtn'", Button.class);
    toPayBtnView = view;
    // Debounced, so rapid repeated taps are not all passed on to toPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'tipView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, which is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultInfoView = null;
    target.orderNoView = null;
    target.createOrderTimeView = null;
    target.amountView = null;
    target.payWayView = null;
    target.toPayBtn = null;
    target.tipView = null;

    toPayBtnView.setOnClickListener(null);
    toPayBtnView = null;

    this.target = null;
  }
}
