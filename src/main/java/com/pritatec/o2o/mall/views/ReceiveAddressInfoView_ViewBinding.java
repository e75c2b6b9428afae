/*
 * Binds ReceiveAddressInfoView's seven view fields by id from the source view, casting each to its
 * declared type; unbind clears them and then the target. The ids consigneeView, phoneView and
 * detailAddressView also appear in the edit view's binding, but each binding looks them up only in
 * its own source view.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ReceiveAddressInfoView_ViewBinding<T extends ReceiveAddressInfoView> implements Unbinder {
  protected T target;

  public ReceiveAddressInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.consigneeView = Utils.findRequiredViewAsType(source, R.id.consigneeView, "field 'consigneeView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", TextView.class);
    target.detailAddressView = Utils.findRequiredViewAsType(source, R.id.detailAddressView, "field 'detailAddressView'", TextView.class);
    // addressLayout is a plain View field, so no cast is needed.
    target.addressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ll_consignee = Utils.findRequiredViewAsType(source, R.id.ll_consignee, "field 'll_consignee'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind has already run once, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consigneeView = null;
    target.phoneView = null;
    target.detailAddressView = null;
    target.addressLayout = null;
    target.consignee = null;
    target.address = null;
    target.ll_consignee = null;

    this.target = null;
  }
}
