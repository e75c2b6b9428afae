/*
 * Connects ShareDialogFragment to its inflated layout. The constructor looks up the QR image view
 * and the three buttons, stores the image view in the fragment and wires each button to its
 * handler through a debouncing click listener. unbind removes those listeners and references, and
 * it may be called only once per binding.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the share_to_wx button.
   */
  private View view2131558787;

  private View view2131558788;

  private View view2131558789;

  public ShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted description when the id is missing or the
    // view has the wrong type.
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_to_wx, "method 'shareToWx'");
    view2131558787 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one's reset is
    // posted, so a quick double tap calls shareToWx only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_wx_circle, "method 'shareToWxCircle'");
    view2131558788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWxCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelDialog'");
    view2131558789 = view;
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
    // On a second unbind, target is already null, so the call throws at once instead of failing
    // later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareImage = null;

    view2131558787.setOnClickListener(null);
    view2131558787 = null;
    view2131558788.setOnClickListener(null);
    view2131558788 = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;

    this.target = null;
  }
}
