/*
 * Connects the order-detail screen's fields and click handlers to views found under a root view,
 * and later releases them. The constructor looks up each view by resource id and stores it in the
 * matching field of the target activity. It attaches debounced click listeners that call the
 * target's handler methods. The three clickable views are also kept in private fields so unbind
 * can detach their listeners. unbind may run only once after construction, and it clears both the
 * target's fields and this object's references.
 */
package dj.o2o.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;

public class OrdersDetailActivity_ViewBinding<T extends OrdersDetailActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Clickable views whose listeners capture the target; unbind detaches them so the views stop
     * referring to the activity.
     */
    private View tvAppliedView;
    private View tvFinishServiceView;
    /**
     * The phone view has no field on the target, so this reference exists only to clear its
     * listener in unbind.
     */
    private View callPhoneView;

    /**
     * Each findRequired call throws an exception naming the quoted field or method if the id is
     * missing under source or the view has the wrong type, so a layout lacking any of these ids
     * cannot be bound at all.
     */
    public OrdersDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.tvPaystate = Utils.findRequiredViewAsType(source, R.id.tv_paystate, "field 'tvPaystate'", TextView.class);
        target.tvYfJe = Utils.findRequiredViewAsType(source, R.id.tv_yf_je, "field 'tvYfJe'", TextView.class);
        target.tvSpJe = Utils.findRequiredViewAsType(source, R.id.tv_sp_je, "field 'tvSpJe'", TextView.class);
        target.tvPsJe = Utils.findRequiredViewAsType(source, R.id.tv_ps_je, "field 'tvPsJe'", TextView.class);
        target.tvYhJe = Utils.findRequiredViewAsType(source, R.id.tv_yh_je, "field 'tvYhJe'", TextView.class);
        target.mFloatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
        target.tvCouponvalue = Utils.findRequiredViewAsType(source, R.id.tv_couponvalue, "field 'tvCouponvalue'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        View view;
        // tv_applied is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_applied, "field 'tvApplied' and method 'toAppliedActivity'");
        target.tvApplied = Utils.castView(view, R.id.tv_applied, "field 'tvApplied'", TextView.class);
        tvAppliedView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released, so a fast double tap calls toAppliedActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAppliedActivity();
            }
        });
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llShopLink = Utils.findRequiredViewAsType(source, R.id.ll_shop_link, "field 'llShopLink'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_finishService, "field 'tvFinishService' and method 'finishServiceView'");
        target.tvFinishService = Utils.castView(view, R.id.tv_finishService, "field 'tvFinishService'", TextView.class);
        tvFinishServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishServiceView();
            }
        });
        target.payAndDeliveryOrservice = Utils.findRequiredViewAsType(source, R.id.payAndDeliveryOrservice, "field 'payAndDeliveryOrservice'", TextView.class);
        target.infoShopName = Utils.findRequiredViewAsType(source, R.id.info_shopName, "field 'infoShopName'", TextView.class);
        target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
        target.receiveAddressInfoView = Utils.findRequiredViewAsType(source, R.id.receiveAddressInfoView, "field 'receiveAddressInfoView'", ReceiveAddressInfoView.class);
        target.dListView = Utils.findRequiredViewAsType(source, R.id.dListView, "field 'dListView'", DListView.class);
        // Only the listener is bound here; the target gets no field for this view.
        view = Utils.findRequiredView(source, R.id.callPhone, "method 'callPhone'");
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callPhone();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call: after the first, target is null and this throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shopName = null;
        target.tvPay = null;
        target.tvDelivery = null;
        target.tvShopname = null;
        target.tvPaystate = null;
        target.tvYfJe = null;
        target.tvSpJe = null;
        target.tvPsJe = null;
        target.tvYhJe = null;
        target.mFloatCartView = null;
        target.tvCouponvalue = null;
        target.tvRemark = null;
        target.tvApplied = null;
        target.llMoney = null;
        target.tvHint = null;
        target.tvOrderNum = null;
        target.tvDate = null;
        target.llShopLink = null;
        target.tvFinishService = null;
        target.payAndDeliveryOrservice = null;
        target.infoShopName = null;
        target.infoAddress = null;
        target.receiveAddressInfoView = null;
        target.dListView = null;

        // Nulling the fields is not enough, because each anonymous listener holds the target; a
        // view that outlives the activity would otherwise keep it reachable.
        tvAppliedView.setOnClickListener(null);
        tvAppliedView = null;
        tvFinishServiceView.setOnClickListener(null);
        tvFinishServiceView = null;
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;

        // Clearing target last is what arms the guard at the top of unbind.
        this.target = null;
    }
}
