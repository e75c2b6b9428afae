/*
 * Connects ActivateCouponActivity to its layout. The constructor finds the coupon field and the
 * activate button in the source view and sends button clicks to activateCoupon, and unbind
 * releases those references.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ActivateCouponActivity_ViewBinding<T extends ActivateCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the activate button.
   */
  private View view2131558564;

  public ActivateCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etConponno = Utils.findRequiredViewAsType(source, R.id.et_conponno, "field 'etConponno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activate, "method 'activateCoupon'");
    view2131558564 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, which limits duplicate
    // activation requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activateCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etConponno = null;

    view2131558564.setOnClickListener(null);
    view2131558564 = null;

    this.target = null;
  }
}
