/*
 * Fills a RedPaperDialog's seven TextView fields from source and routes clicks on the cancel view
 * to cancelDialog. The fields are assigned directly on target, which is why the dialog declares
 * them without private. unbind nulls those fields, removes the cancel listener and clears target,
 * so a second call throws.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class RedPaperDialog_ViewBinding<T extends RedPaperDialog> implements Unbinder {
  protected T target;

  private View view2131558759;

  public RedPaperDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or its view is not a TextView, so the
    // layout must supply all seven.
    target.couponType = Utils.findRequiredViewAsType(source, R.id.couponType, "field 'couponType'", TextView.class);
    target.useRuleFullCut = Utils.findRequiredViewAsType(source, R.id.useRule_fullCut, "field 'useRuleFullCut'", TextView.class);
    target.useRuleAmount = Utils.findRequiredViewAsType(source, R.id.useRule_amount, "field 'useRuleAmount'", TextView.class);
    target.useSeller = Utils.findRequiredViewAsType(source, R.id.useSeller, "field 'useSeller'", TextView.class);
    target.useRuleRange = Utils.findRequiredViewAsType(source, R.id.useRule_range, "field 'useRuleRange'", TextView.class);
    target.monkey = Utils.findRequiredViewAsType(source, R.id.monkey, "field 'monkey'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelDialog'");
    // Kept so unbind can detach the click listener later.
    view2131558759 = view;
    // Repeated clicks in quick succession are suppressed before cancelDialog runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponType = null;
    target.useRuleFullCut = null;
    target.useRuleAmount = null;
    target.useSeller = null;
    target.useRuleRange = null;
    target.monkey = null;
    target.date = null;

    view2131558759.setOnClickListener(null);
    view2131558759 = null;

    this.target = null;
  }
}
