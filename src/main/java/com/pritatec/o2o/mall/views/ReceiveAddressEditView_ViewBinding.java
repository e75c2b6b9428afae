/*
 * Fills ReceiveAddressEditView's six view fields by looking up each id in the source view with a
 * checked cast to the field's type; unbind nulls those fields and then the target. Every lookup is
 * required, so a layout missing any of these ids fails during construction instead of leaving a
 * null field.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ReceiveAddressEditView_ViewBinding<T extends ReceiveAddressEditView> implements Unbinder {
  protected T target;

  public ReceiveAddressEditView_ViewBinding(T target, View source) {
    this.target = target;

    target.briefAddressView = Utils.findRequiredViewAsType(source, R.id.briefAddressView, "field 'briefAddressView'", TextView.class);
    target.detailAddressView = Utils.findRequiredViewAsType(source, R.id.detailAddressView, "field 'detailAddressView'", EditText.class);
    target.consigneeView = Utils.findRequiredViewAsType(source, R.id.consigneeView, "field 'consigneeView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", EditText.class);
    target.saveCheckbox = Utils.findRequiredViewAsType(source, R.id.saveCheckbox, "field 'saveCheckbox'", CheckBox.class);
    // No type cast is needed here because addressLayout is declared as a plain View.
    target.addressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.briefAddressView = null;
    target.detailAddressView = null;
    target.consigneeView = null;
    target.phoneView = null;
    target.saveCheckbox = null;
    target.addressLayout = null;

    this.target = null;
  }
}
