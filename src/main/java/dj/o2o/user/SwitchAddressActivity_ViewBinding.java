/*
 * Connects SwitchAddressActivity's annotated fields to views found in the given source view, and
 * sends clicks on five views to its handler methods; unbind undoes all of it. Each click listener
 * is a DebouncingOnClickListener. The clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.XEditText;

/**
 * T is the activity type. target is held until unbind clears it, which also marks this binding as
 * used up.
 */
public class SwitchAddressActivity_ViewBinding<T extends SwitchAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131558737;

  private View view2131558566;

  private View view2131558722;

  private View view2131558723;

  private View view2131558735;

  public SwitchAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when an id is missing or has the wrong type. The
    // description string names the field in that error.
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'mAddressView'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'mListView'", ListView.class);
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", XEditText.class);
    // search_clear is both a bound field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'searchClear'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    view2131558737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClear();
      }
    });
    target.chooseAddrees = Utils.findRequiredViewAsType(source, R.id.choose_addrees, "field 'chooseAddrees'", TextView.class);
    target.llAboutAddress = Utils.findRequiredViewAsType(source, R.id.ll_about_address, "field 'llAboutAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.getlocation, "field 'getlocation' and method 'getlocation'");
    target.getlocation = Utils.castView(view, R.id.getlocation, "field 'getlocation'", LinearLayout.class);
    view2131558566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getlocation();
      }
    });
    target.serach_bar = Utils.findRequiredViewAsType(source, R.id.serach_bar, "field 'serach_bar'", LinearLayout.class);
    // ll_address, add_address and ll_switch are only click targets, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'addressManager'");
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'addAddress'");
    view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'toOpenCityActivity'");
    view2131558735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpenCityActivity();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is nulled at the end. Fields are
   * nulled and listeners removed so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressView = null;
    target.mListView = null;
    target.etQuery = null;
    target.searchClear = null;
    target.chooseAddrees = null;
    target.llAboutAddress = null;
    target.getlocation = null;
    target.serach_bar = null;

    view2131558737.setOnClickListener(null);
    view2131558737 = null;
    view2131558566.setOnClickListener(null);
    view2131558566 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558735.setOnClickListener(null);
    view2131558735 = null;

    this.target = null;
  }
}
