/*
 * Wires the shop home activity's annotated fields and click handlers to views found under a source
 * view, and later clears them. The constructor looks up each required view by id and casts it to
 * the field's type. For six clickable views, it installs a DebouncingOnClickListener that calls
 * the matching activity method, and it keeps those views in fields so unbind can detach the
 * listeners. unbind nulls every bound field on the target, removes the six listeners and drops the
 * target, so calling it a second time throws IllegalStateException.
 */
package dj.o2o.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.gxz.PagerSlidingTabStrip;

public class ShopHomeActivityV3_ViewBinding<T extends ShopHomeActivityV3> implements Unbinder {
  /**
   * Activity whose fields are being filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * This and the five fields below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131559023;

  private View view2131559024;

  private View view2131559077;

  private View view2131559020;

  private View view2131558969;

  private View view2131559078;

  /**
   * Every lookup fails with an exception whose message carries the given field or method
   * description if the id is missing or the view has the wrong type.
   */
  public ShopHomeActivityV3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.tvMonthSalesvolume = Utils.findRequiredViewAsType(source, R.id.tv_month_salesvolume, "field 'tvMonthSalesvolume'", TextView.class);
    target.businessTimeView = Utils.findRequiredViewAsType(source, R.id.businessTimeView, "field 'businessTimeView'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.llBtnAdvice = Utils.findRequiredViewAsType(source, R.id.ll_btn_advice, "field 'llBtnAdvice'", LinearLayout.class);
    target.llBtnTelphone = Utils.findRequiredViewAsType(source, R.id.ll_btn_telphone, "field 'llBtnTelphone'", LinearLayout.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", ImageView.class);
    target.activityContent = Utils.findRequiredViewAsType(source, R.id.activityContent, "field 'activityContent'", TextView.class);
    target.activityNum = Utils.findRequiredViewAsType(source, R.id.activityNum, "field 'activityNum'", TextView.class);
    target.activityInfo = Utils.findRequiredViewAsType(source, R.id.activityInfo, "field 'activityInfo'", LinearLayout.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activityList, "field 'activityList'", DListView.class);
    target.navLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.nav_layout_indicator, "field 'navLayoutIndicator'", PagerSlidingTabStrip.class);
    target.navLayoutViewpager = Utils.findRequiredViewAsType(source, R.id.nav_layout_viewpager, "field 'navLayoutViewpager'", ViewPager.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'imageViewPager'", DJBannerViewV2.class);
    target.mFloatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // Takes the id from the com.gxz R class and binds it as a plain View, so no cast is needed.
    target.end = Utils.findRequiredView(source, com.gxz.R.id.end, "field 'end'");
    // One lookup serves both the xnService field and its click handler: the view is cast into the
    // field, kept, and then given the listener.
    view = Utils.findRequiredView(source, R.id.xnService, "field 'xnService' and method 'toXnService'");
    target.xnService = Utils.castView(view, R.id.xnService, "field 'xnService'", ImageView.class);
    view2131559023 = view;
    // The debouncing listener filters rapid repeated taps before it calls toXnService on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXnService();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneService, "field 'phoneService' and method 'toPhoneService'");
    target.phoneService = Utils.castView(view, R.id.phoneService, "field 'phoneService'", ImageView.class);
    view2131559024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhoneService();
      }
    });
    // Views bound only for clicks are kept in this class but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.toSearchUI, "method 'toSearchUI'");
    view2131559077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDetails, "method 'toDetails'");
    view2131559020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131558969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'more'");
    view2131559078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.titleView = null;
    target.tvMonthSalesvolume = null;
    target.businessTimeView = null;
    target.llCenter = null;
    target.llBtnAdvice = null;
    target.llBtnTelphone = null;
    target.activityName = null;
    target.activityContent = null;
    target.activityNum = null;
    target.activityInfo = null;
    target.activityList = null;
    target.navLayoutIndicator = null;
    target.navLayoutViewpager = null;
    target.imageViewPager = null;
    target.mFloatCartView = null;
    target.relativeLayout = null;
    target.end = null;
    target.xnService = null;
    target.phoneService = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view2131559023.setOnClickListener(null);
    view2131559023 = null;
    view2131559024.setOnClickListener(null);
    view2131559024 = null;
    view2131559077.setOnClickListener(null);
    view2131559077 = null;
    view2131559020.setOnClickListener(null);
    view2131559020 = null;
    view2131558969.setOnClickListener(null);
    view2131558969 = null;
    view2131559078.setOnClickListener(null);
    view2131559078 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
