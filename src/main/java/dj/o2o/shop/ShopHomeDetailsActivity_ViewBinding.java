/*
 * Fills ShopHomeDetailsActivity's view fields from a source view and wires three clicks to its
 * handlers, and unbind undoes all of this. The constructor looks up each required view, keeps the
 * three clickable views in fields so their listeners can be removed later, and routes their clicks
 * through DebouncingOnClickListener to onlineRefer, phone and toBusinessLicenseUrl. unbind works
 * once; a second call throws.
 */
package dj.o2o.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DListView;

public class ShopHomeDetailsActivity_ViewBinding<T extends ShopHomeDetailsActivity> implements Unbinder {
  /**
   * Activity that receives the bound fields; unbind nulls it, which also marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131558707;

  private View view2131558709;

  private View view2131558712;

  public ShopHomeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, so the
    // layout must contain every one of these views.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.monthSale = Utils.findRequiredViewAsType(source, R.id.monthSale, "field 'monthSale'", TextView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activityList, "field 'activityList'", DListView.class);
    target.businessTimeView = Utils.findRequiredViewAsType(source, R.id.businessTimeView, "field 'businessTimeView'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", LinearLayout.class);
    // onlineRefer is both a field and a click source, so it is looked up once, cast for the field
    // and reused for the listener; phone below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.onlineRefer, "field 'onlineRefer' and method 'onlineRefer'");
    target.onlineRefer = Utils.castView(view, R.id.onlineRefer, "field 'onlineRefer'", LinearLayout.class);
    view2131558707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlineRefer();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'phone'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", LinearLayout.class);
    view2131558709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    target.connectShop = Utils.findRequiredViewAsType(source, R.id.connectShop, "field 'connectShop'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // toBusinessLicenseUrl has a click handler but no field, so only the listener and the stored
    // view are set.
    view = Utils.findRequiredView(source, R.id.toBusinessLicenseUrl, "method 'toBusinessLicenseUrl'");
    view2131558712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBusinessLicenseUrl();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag, so a second unbind fails here instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.titleView = null;
    target.monthSale = null;
    target.activityList = null;
    target.businessTimeView = null;
    target.address = null;
    target.activityTitle = null;
    target.onlineRefer = null;
    target.phone = null;
    target.connectShop = null;
    target.line = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131558707.setOnClickListener(null);
    view2131558707 = null;
    view2131558709.setOnClickListener(null);
    view2131558709 = null;
    view2131558712.setOnClickListener(null);
    view2131558712 = null;

    this.target = null;
  }
}
