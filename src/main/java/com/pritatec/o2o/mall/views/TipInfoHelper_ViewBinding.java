/*
 * Fills a TipInfoHelper's six view fields from the inflated tip layout and routes reLoadBtn clicks
 * to clickReLoadBtn. TipInfoHelper binds in ensureTipLayout, so these fields stay null until the
 * overlay is first created. unbind nulls the fields, removes the click listener and clears target,
 * so repeating it throws.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class TipInfoHelper_ViewBinding<T extends TipInfoHelper> implements Unbinder {
  protected T target;

  private View view2131559000;

  public TipInfoHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tipImageView = Utils.findRequiredViewAsType(source, R.id.tipImageView, "field 'tipImageView'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'mTipView'", TextView.class);
    // reLoadBtn is both a field and a click target. It is looked up once as a plain View, cast to
    // TextView for the field, and kept untyped so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.reLoadBtn, "field 'mReLoadBtn' and method 'clickReLoadBtn'");
    target.mReLoadBtn = Utils.castView(view, R.id.reLoadBtn, "field 'mReLoadBtn'", TextView.class);
    view2131559000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReLoadBtn();
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'mProgressLayout'", ViewGroup.class);
    target.mProgressMsgView = Utils.findRequiredViewAsType(source, R.id.progressMsgView, "field 'mProgressMsgView'", TextView.class);
    // Every lookup is required, so a layout that lacks any of the six ids throws during binding.
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reLoadLayout, "field 'reloadLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipImageView = null;
    target.mTipView = null;
    target.mReLoadBtn = null;
    target.mProgressLayout = null;
    target.mProgressMsgView = null;
    target.reloadLayout = null;

    view2131559000.setOnClickListener(null);
    view2131559000 = null;

    this.target = null;
  }
}
