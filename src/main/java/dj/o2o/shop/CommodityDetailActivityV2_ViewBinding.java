/*
 * Fills the fields of a commodity detail screen from an inflated layout. The constructor looks up
 * each view by id in the source view, casts it to the field's type and stores it on the target.
 * For five of those views it also sets a click listener that calls a method on the target, and it
 * keeps those five views in its own fields. unbind clears every target field, removes the five
 * listeners and then drops the target, so a second unbind throws IllegalStateException. Construct
 * it once per inflated layout and unbind it once.
 */
package dj.o2o.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.DrawableCenterTextView;
import com.pritatec.o2o.mall.views.FloatCartView;

public class CommodityDetailActivityV2_ViewBinding<T extends CommodityDetailActivityV2> implements Unbinder {
    /**
     * Object whose fields are filled; unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * These five fields exist only so unbind can reach the views that carry click listeners and
     * remove those listeners.
     */
    private View shopNameView;
    private View connectionShopView;
    private View shopLayoutView;
    private View imageTextDetailView;
    private View promotionTagClickView;

    public CommodityDetailActivityV2_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted description goes into that exception's message.
        target.productImageViewPager = Utils.findRequiredViewAsType(source, R.id.productImageViewPager, "field 'productImageViewPager'", DJBannerViewV2.class);
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tipList = Utils.findRequiredViewAsType(source, R.id.tipList, "field 'tipList'", DListView.class);
        // Views with a click handler are fetched as a plain View first, so the same reference can
        // be cast into the target field and also kept here for removing the listener later.
        View view = Utils.findRequiredView(source, R.id.shopName, "field 'shopName' and method 'openShopHome2'");
        target.shopName = Utils.castView(view, R.id.shopName, "field 'shopName'", TextView.class);
        shopNameView = view;
        // The debouncing listener drops a repeated click that arrives before the previous click
        // has been released, so a fast double tap calls openShopHome2 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The target is captured by the listener, so the listener must be removed in
                // unbind or the view would keep calling into a finished target.
                target.openShopHome2();
            }
        });
        view = Utils.findRequiredView(source, R.id.connectionShop, "field 'connectionShop' and method 'openServiceChat'");
        target.connectionShop = Utils.castView(view, R.id.connectionShop, "field 'connectionShop'", DrawableCenterTextView.class);
        connectionShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openServiceChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'openShopHome'");
        target.shopLayout = Utils.castView(view, R.id.shopLayout, "field 'shopLayout'", DrawableCenterTextView.class);
        shopLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openShopHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageTextDetail, "field 'imageTextDetail' and method 'toImageTextDetail'");
        target.imageTextDetail = Utils.castView(view, R.id.imageTextDetail, "field 'imageTextDetail'", TextView.class);
        imageTextDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toImageTextDetail();
            }
        });
        target.serviceTimeText = Utils.findRequiredViewAsType(source, R.id.serviceTimeText, "field 'serviceTimeText'", TextView.class);
        target.serviceArea = Utils.findRequiredViewAsType(source, R.id.serviceArea, "field 'serviceArea'", TextView.class);
        target.serviceContentText = Utils.findRequiredViewAsType(source, R.id.serviceContentText, "field 'serviceContentText'", TextView.class);
        target.serviceContent = Utils.findRequiredViewAsType(source, R.id.serviceContent, "field 'serviceContent'", TextView.class);
        target.serviceLength = Utils.findRequiredViewAsType(source, R.id.serviceLength, "field 'serviceLength'", TextView.class);
        target.commodityDetail = Utils.findRequiredViewAsType(source, R.id.commodityDetail, "field 'commodityDetail'", LinearLayout.class);
        target.floatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'floatCartView'", FloatCartView.class);
        target.activityBg = Utils.findRequiredViewAsType(source, R.id.activityBg, "field 'activityBg'", LinearLayout.class);
        target.ryBg = Utils.findRequiredViewAsType(source, R.id.ryBg, "field 'ryBg'", RelativeLayout.class);
        target.activityTagView = Utils.findRequiredViewAsType(source, R.id.activityTagView, "field 'activityTagView'", ImageView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.explanationView = Utils.findRequiredViewAsType(source, R.id.explanationView, "field 'explanationView'", LinearLayout.class);
        // Kept in promotionTagClickView rather than a field named after the view id, but it is
        // still one of the five listeners that unbind removes.
        view = Utils.findRequiredView(source, R.id.promotionTagView, "field 'promotionTagView' and method 'toPromotionTagView'");
        target.promotionTagView = Utils.castView(view, R.id.promotionTagView, "field 'promotionTagView'", LinearLayout.class);
        promotionTagClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toPromotionTagView();
            }
        });
        target.pcsPriceView = Utils.findRequiredViewAsType(source, R.id.pcsPriceView, "field 'pcsPriceView'", TextView.class);
        target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", TextView.class);
        target.secondKillWords = Utils.findRequiredViewAsType(source, R.id.secondKillWords, "field 'secondKillWords'", TextView.class);
        target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activityPrice, "field 'activityPrice'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
        target.activityTagBg = Utils.findRequiredViewAsType(source, R.id.activityTagBg, "field 'activityTagBg'", ImageView.class);
        // This id comes from the com.gxz R class, not the app's own, and the view is stored as a
        // plain View with no cast.
        target.end = Utils.findRequiredView(source, com.gxz.R.id.end, "field 'end'");
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the last step of the first call set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the target from holding views after its layout is gone; the
        // fields set here match the ones assigned in the constructor.
        target.productImageViewPager = null;
        target.sliderLayout = null;
        target.titleView = null;
        target.textView = null;
        target.tipList = null;
        target.shopName = null;
        target.connectionShop = null;
        target.shopLayout = null;
        target.imageTextDetail = null;
        target.serviceTimeText = null;
        target.serviceArea = null;
        target.serviceContentText = null;
        target.serviceContent = null;
        target.serviceLength = null;
        target.commodityDetail = null;
        target.floatCartView = null;
        target.activityBg = null;
        target.ryBg = null;
        target.activityTagView = null;
        target.countdownView = null;
        target.explanationView = null;
        target.promotionTagView = null;
        target.pcsPriceView = null;
        target.words = null;
        target.secondKillWords = null;
        target.activityPrice = null;
        target.originalPrice = null;
        target.activityTagBg = null;
        target.end = null;
        target.start = null;
        target.relativeLayout = null;

        // Each listener is removed before its field is nulled; swapping the two steps would throw
        // NullPointerException.
        shopNameView.setOnClickListener(null);
        shopNameView = null;
        connectionShopView.setOnClickListener(null);
        connectionShopView = null;
        shopLayoutView.setOnClickListener(null);
        shopLayoutView = null;
        imageTextDetailView.setOnClickListener(null);
        imageTextDetailView = null;
        promotionTagClickView.setOnClickListener(null);
        promotionTagClickView = null;

        // Done last, so any failure above leaves target set and the guard still passes on a retry.
        this.target = null;
    }
}
