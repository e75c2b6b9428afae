/*
 * Looks up four views of SettingActivity, assigns them to its fields, and attaches click listeners
 * that call its checkVersion, clearImageCache and logOut methods. The three clickable views are
 * also kept in this object's own fields. That lets unbind remove their listeners as well as clear
 * the activity's fields, and a second unbind is refused.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can detach their listeners. The
   * names are used as they stand.
   */
  private View view2131558670;

  private View view2131558672;

  private View view2131558673;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.checkVersionView = Utils.findRequiredViewAsType(source, R.id.checkVersionView, "field 'checkVersionView'", TextView.class);
    View view;
    // One lookup serves both the field, through castView, and the click listener, so the view is
    // fetched once.
    view = Utils.findRequiredView(source, R.id.checkVersionLayout, "field 'checkVersionLayout' and method 'checkVersion'");
    target.checkVersionLayout = Utils.castView(view, R.id.checkVersionLayout, "field 'checkVersionLayout'", RelativeLayout.class);
    view2131558670 = view;
    // DebouncingOnClickListener drops rapid repeat clicks within the same frame, so a double tap
    // does not start two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearImageCache, "field 'clearImageCache' and method 'clearImageCache'");
    target.clearImageCache = Utils.castView(view, R.id.clearImageCache, "field 'clearImageCache'", RelativeLayout.class);
    view2131558672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImageCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exitButton, "field 'btExitButton' and method 'logOut'");
    target.btExitButton = Utils.castView(view, R.id.bt_exitButton, "field 'btExitButton'", Button.class);
    view2131558673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkVersionView = null;
    target.checkVersionLayout = null;
    target.clearImageCache = null;
    target.btExitButton = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558672.setOnClickListener(null);
    view2131558672 = null;
    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
