/*
 * Shows a side sheet with two radio groups, one for pay way and one for shipping way, and reports
 * the checked pair to a listener whenever the dialog is dismissed. setPayWay and setShippingWay
 * may be called before or after show: they store the value, and the radio groups are updated once
 * the views exist, either in onCreate or at once. A change in the shipping group runs the int
 * overload of updatePayWayLayoutByShippingWay, which fills in Online only when no pay way was
 * given. The reported values come from the checked buttons, not from the stored fields.
 */
package com.pritatec.o2o.mall.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.code.CodeMap;

public class ChoosePayShippingDialog extends Dialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.onlinePayView)
    RadioButton onlinePayView;
    @BindView(R.id.afterPayView)
    RadioButton afterPayView;
    @BindView(R.id.sellerSendView)
    RadioButton sellerSendView;
    @BindView(R.id.selfPickView)
    RadioButton selfPickView;
    @BindView(R.id.storePayView)
    RadioButton storePayView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.payWayLayout)
    RadioGroup payWayLayout;
    @BindView(R.id.shippingWayLayout)
    RadioGroup shippingWayLayout;

    private OnPayShippingSelectedListener mOnPayShippingSelectedListener;
    /**
     * Values last passed to the setters. User taps in the radio groups do not change them, so the
     * getters return the caller's values, not the user's pick.
     */
    private CodeMap.PayWay mPayWay;
    private CodeMap.ShippingWay mShippingWay;

    public ChoosePayShippingDialog(Context       context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.view_choose_pay_shipping);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.SlideRightInOutAnimation;
        // Width is 70% of the display, cast down to whole pixels: (int)(720 * 0.7f) gives 504 px,
        // and the height fills the screen.
        window.setLayout((int)(Utils.getDisplayWidth(getContext()) * 0.7f), ViewGroup.LayoutParams.MATCH_PARENT);
        onWindowAttributesChanged(lp);

        // The dialog listens to its own dismiss, so confirm, back or an outside tap all send the
        // current choice. A caller that sets another dismiss listener replaces this one and stops
        // the report.
        setOnDismissListener(this);

        // Labels for the three pay buttons come from the PayWay titles; the shipping buttons keep
        // their layout text.
        onlinePayView.setText(CodeMap.PayWay.Online.getTitle());
        storePayView.setText(CodeMap.PayWay.StorePay.getTitle());
        afterPayView.setText(CodeMap.PayWay.AfterPay.getTitle());
        
        // Registered before the initial updates, so a check made by updateShippingLayout also runs
        // the pay way fallback through this listener.
        shippingWayLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup       group, int checkedId) {
                updatePayWayLayoutByShippingWay(checkedId);
            }
        });
        // The pay way is applied first. updateShippingLayout then runs the int overload, which
        // falls back to Online only when no pay way was given.
        updatePayWayLayoutByShippingWay();
        updateShippingLayout();
    }

    /**
     * The checked id is ignored. A shipping change keeps the chosen pay way; with none given, it
     * sets the pay way to Online.
     */
    private void updatePayWayLayoutByShippingWay(int shippingWayCheckedId) {
        if (mPayWay == null) {
            setPayWay(CodeMap.PayWay.Online);
        }
    }

    /**
     * Only dismisses; the report is sent from onDismiss.
     */
    @OnClick(R.id.confirmBtn)
    void clickConfrim() {
        dismiss();
    }

    /**
     * Maps the checked button ids to enum values. A group with no checked button returns -1 from
     * getCheckedRadioButtonId and falls to the defaults, AfterPay for pay way and Seller for
     * shipping. Nothing is sent when no listener is set.
     */
    private void notifyPayShippingChanged() {
        if (mOnPayShippingSelectedListener != null) {
            CodeMap.PayWay payWay = CodeMap.PayWay.AfterPay;
            switch (payWayLayout.getCheckedRadioButtonId()) {
                case R.id.onlinePayView:
                    payWay = CodeMap.PayWay.Online;
                    break;
                case R.id.afterPayView:
                    payWay = CodeMap.PayWay.AfterPay;
                    break;
                case R.id.storePayView:
                    payWay = CodeMap.PayWay.StorePay;
                    break;
            }
            CodeMap.ShippingWay shippingWay = CodeMap.ShippingWay.Seller;
            switch (shippingWayLayout.getCheckedRadioButtonId()) {
                case R.id.sellerSendView:
                    shippingWay = CodeMap.ShippingWay.Seller;
                    break;
                case R.id.selfPickView:
                    shippingWay = CodeMap.ShippingWay.SelfPick;
                    break;
            }
            mOnPayShippingSelectedListener.onPayShippingSelected(payWay, shippingWay);
        }
    }

    @Override
    public void onDismiss(DialogInterface       dialog) {
        notifyPayShippingChanged();
    }

    public OnPayShippingSelectedListener getOnSelectedListener() {
        return mOnPayShippingSelectedListener;
    }

    public void setOnSelectedListener(OnPayShippingSelectedListener onPayShippingSelectedListener) {
        this.mOnPayShippingSelectedListener = onPayShippingSelectedListener;
    }

    public CodeMap.PayWay getPayWay() {
        return mPayWay;
    }

    /**
     * Before onCreate the radio groups are still null, so only the field is stored, and onCreate
     * applies it later.
     */
    public void setPayWay(CodeMap.PayWay payWay) {
        this.mPayWay = payWay;
        updatePayWayLayoutByShippingWay();
    }

    /**
     * A null pay way leaves the pay group's check as it is.
     */
    private void updatePayWayLayoutByShippingWay() {
        if (payWayLayout != null) {
            if (mPayWay == CodeMap.PayWay.Online) {
                payWayLayout.check(R.id.onlinePayView);
            } else if (mPayWay == CodeMap.PayWay.AfterPay) {
                payWayLayout.check(R.id.afterPayView);
            } else if (mPayWay == CodeMap.PayWay.StorePay) {
                payWayLayout.check(R.id.storePayView);
            }
        }
    }

    public CodeMap.ShippingWay getShippingWay() {
        return mShippingWay;
    }

    public void setShippingWay(CodeMap.ShippingWay shippingWay) {
        // Before onCreate only the field is stored; onCreate applies it once the groups are bound.
        this.mShippingWay = shippingWay;
        updateShippingLayout();
    }

    /**
     * A null or unmatched shipping way leaves the current check as it is.
     */
    private void updateShippingLayout() {
        if (shippingWayLayout != null) {
            if (mShippingWay == CodeMap.ShippingWay.Seller) {
                shippingWayLayout.check(R.id.sellerSendView);
            } else if (mShippingWay == CodeMap.ShippingWay.SelfPick) {
                shippingWayLayout.check(R.id.selfPickView);
            }
            // Runs the pay way fallback even when the check above changed nothing and so fired no
            // listener.
            updatePayWayLayoutByShippingWay(shippingWayLayout.getCheckedRadioButtonId());
        }
    }

    /**
     * Called from onDismiss with both values already resolved to non-null enum constants.
     */
    public interface OnPayShippingSelectedListener {
        void onPayShippingSelected(CodeMap.PayWay payWay, CodeMap.ShippingWay shippingWay);
    }
}
