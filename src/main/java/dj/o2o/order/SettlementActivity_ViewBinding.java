/*
 * Binds SettlementActivity's views by id and routes clicks on five of them to the activity's
 * methods, then undoes both in unbind. The constructor assigns each required view to its field,
 * failing if one is missing or has the wrong type. For clickable views it also keeps the view in a
 * private field so unbind can remove the listener later. unbind may run only once: it nulls every
 * field, detaches the five listeners and clears target, so a second call throws.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.ReceiveAddressEditView;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;

/**
 * 下单提交界面
 */
public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  protected T target;

  /**
   * These five references exist so unbind can detach the click listeners; two of them, the
   * pay-and-shipping and coupon layouts, have no field on the activity at all.
   */
  private View couponUseFlagView;

  private View btnSelectAddressView;

  private View toPayBtnView;

  private View payAndShippingLayoutView;

  private View couponLayoutView;

  /**
   * target is final so the anonymous listeners can call back into it after the constructor
   * returns.
   */
  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity field where there is
    // one, then stored and given a listener.
    View view;
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'payWayView'", TextView.class);
    target.shippingWayView = Utils.findRequiredViewAsType(source, R.id.shippingWayView, "field 'shippingWayView'", TextView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shopNameView, "field 'shopNameView'", TextView.class);
    target.productListView = Utils.findRequiredViewAsType(source, R.id.productListView, "field 'productListView'", DListView.class);
    target.leaveMessageView = Utils.findRequiredViewAsType(source, R.id.leaveMessageView, "field 'leaveMessageView'", EditText.class);
    target.productTotalPriceView = Utils.findRequiredViewAsType(source, R.id.productTotalPriceView, "field 'productTotalPriceView'", TextView.class);
    target.minusFeeView = Utils.findRequiredViewAsType(source, R.id.minusFeeView, "field 'minusFeeView'", TextView.class);
    target.shippingFeeView = Utils.findRequiredViewAsType(source, R.id.shippingFeeView, "field 'shippingFeeView'", TextView.class);
    target.payTotalPriceView = Utils.findRequiredViewAsType(source, R.id.payTotalPriceView, "field 'payTotalPriceView'", TextView.class);
    target.couponInfoView = Utils.findRequiredViewAsType(source, R.id.couponInfoView, "field 'couponInfoView'", TextView.class);
    target.receiveAddressInfoView = Utils.findRequiredViewAsType(source, R.id.receiveAddressInfoView, "field 'receiveAddressInfoView'", ReceiveAddressInfoView.class);
    target.receiveAddressEditView = Utils.findRequiredViewAsType(source, R.id.receiveAddressEditView, "field 'receiveAddressEditView'", ReceiveAddressEditView.class);
    target.pickShopNameView = Utils.findRequiredViewAsType(source, R.id.pickShopNameView, "field 'pickShopNameView'", TextView.class);
    target.pickShopPhoneView = Utils.findRequiredViewAsType(source, R.id.pickShopPhoneView, "field 'pickShopPhoneView'", TextView.class);
    target.pickAddressView = Utils.findRequiredViewAsType(source, R.id.pickAddressView, "field 'pickAddressView'", TextView.class);
    target.selfPickViewLayout = Utils.findRequiredViewAsType(source, R.id.selfPickViewLayout, "field 'selfPickViewLayout'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ck_couponuseflag, "field 'couponUseFlag' and method 'cancelCoupons'");
    target.couponUseFlag = Utils.castView(view, R.id.ck_couponuseflag, "field 'couponUseFlag'", CheckBox.class);
    couponUseFlagView = view;
    // A debouncing listener, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCoupons();
      }
    });
    target.tvPayService = Utils.findRequiredViewAsType(source, R.id.tv_pay_service, "field 'tvPayService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_selectAddress, "field 'btn_selectAddress' and method 'toSelectAddress'");
    target.btn_selectAddress = Utils.castView(view, R.id.btn_selectAddress, "field 'btn_selectAddress'", TextView.class);
    btnSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectAddress();
      }
    });
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    target.unuse_coupon = Utils.findRequiredViewAsType(source, R.id.unuse_coupon, "field 'unuse_coupon'", TextView.class);
    target.tipInfo = Utils.findRequiredViewAsType(source, R.id.tipInfo, "field 'tipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPayBtn, "field 'toPayBtn' and method 'toPay'");
    target.toPayBtn = Utils.castView(view, R.id.toPayBtn, "field 'toPayBtn'", TextView.class);
    toPayBtnView = view;
    // Tapping the pay button calls toPay; the debounce keeps repeated taps from calling it twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    // Only a click target: the view is kept here but not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.payAndShippingLayout, "method 'toChoosePayShipping'");
    payAndShippingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChoosePayShipping();
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLayout, "method 'chooseCouponLayout'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCouponLayout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity keeps no references to the views after unbind.
    target.payWayView = null;
    target.shippingWayView = null;
    target.shopNameView = null;
    target.productListView = null;
    target.leaveMessageView = null;
    target.productTotalPriceView = null;
    target.minusFeeView = null;
    target.shippingFeeView = null;
    target.payTotalPriceView = null;
    target.couponInfoView = null;
    target.receiveAddressInfoView = null;
    target.receiveAddressEditView = null;
    target.pickShopNameView = null;
    target.pickShopPhoneView = null;
    target.pickAddressView = null;
    target.selfPickViewLayout = null;
    target.couponUseFlag = null;
    target.tvPayService = null;
    target.btn_selectAddress = null;
    target.rl_coupon = null;
    target.unuse_coupon = null;
    target.tipInfo = null;
    target.toPayBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference target.
    couponUseFlagView.setOnClickListener(null);
    couponUseFlagView = null;
    btnSelectAddressView.setOnClickListener(null);
    btnSelectAddressView = null;
    toPayBtnView.setOnClickListener(null);
    toPayBtnView = null;
    payAndShippingLayoutView.setOnClickListener(null);
    payAndShippingLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;

    // Clearing target marks the binding as released; the check at the top of unbind then rejects
    // another call.
    this.target = null;
  }
}
