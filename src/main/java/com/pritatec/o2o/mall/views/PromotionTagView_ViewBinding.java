/*
 * Looks up PromotionTagView's two text views by id from the source view and stores them in its
 * fields; unbind clears both fields and the target so the views can be released.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class PromotionTagView_ViewBinding<T extends PromotionTagView> implements Unbinder {
  protected T target;

  public PromotionTagView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotiontype = Utils.findRequiredViewAsType(source, R.id.tv_promotiontype, "field 'tvPromotiontype'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPromotion = null;
    target.tvPromotiontype = null;

    this.target = null;
  }
}
