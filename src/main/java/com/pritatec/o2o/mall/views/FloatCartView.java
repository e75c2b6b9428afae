/*
 * A floating cart bar with a count badge, an amount text and cancel, add-to-cart and settle
 * buttons. The host shows or hides each button and sets its text, background, enabled state and
 * click listener through setters that pass straight to the bound views. A tap on the cart area
 * opens the cart screen through IntentHelper and ActivityUtils by way of the @OnClick binding.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.ActivityUtils;

public class FloatCartView extends RelativeLayout {
    @BindView(R.id.cancelView)
    Button cancelView;
    @BindView(R.id.cartLayout)
    FrameLayout cartLayout;
    @BindView(R.id.numView)
    TextView numView;
    @BindView(R.id.amountView)
    TextView amountView;

    @BindView(R.id.addCart)
    Button addCart;
    @BindView(R.id.settleView)
    Button settleView;

    public FloatCartView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FloatCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FloatCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_float_cart, this);
        ButterKnife.bind(this);
    }

    public void setNum(int num) {
        // Zero or a negative count hides the badge and resets its text to "0". For example,
        // setNum(3) shows "3", while setNum(0) or setNum(-1) hides it.
        if (num > 0) {
            numView.setVisibility(VISIBLE);
            numView.setText(String.valueOf(num));
        } else {
            numView.setVisibility(GONE);
            numView.setText("0");
        }
    }

    public void setAmount(CharSequence amount) {
        amountView.setText(amount);
    }

    public void setShowCancelView(boolean isShow) {
        cancelView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowSettleView(boolean isShow) {
        settleView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowAddCartView(boolean isShow) {
        addCart.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * redId is a drawable resource id applied as the add-to-cart button background.
     */
    public void setAddCartBg(int redId) {
        addCart.setBackgroundResource(redId);
    }

    public void setAddCartEnabled(boolean enabled) {
        addCart.setEnabled(enabled);
    }

    public void setAddCartText(String text) {
        addCart.setText(text);
    }

    public void setCartOnClickListener(View.OnClickListener onClickListener) {
        cartLayout.setOnClickListener(onClickListener);
    }

    public void setCancelClickListener(View.OnClickListener onItemClickListener) {
        cancelView.setOnClickListener(onItemClickListener);
    }

    public void setSettleOnClickListener(View.OnClickListener onClickListener) {
        settleView.setOnClickListener(onClickListener);
    }

    public void setAddCartOnClickListener(View.OnClickListener onClickListener) {
        addCart.setOnClickListener(onClickListener);
    }

    @OnClick(R.id.cartLayout)
    void toCart() {
        ActivityUtils.launch(getContext(), IntentHelper.toCartActivity(getContext()));
    }
}
