/*
 * A display-only summary of a chosen address: consignee, phone and detail address values, plus two
 * label text views and a consignee row that can be hidden. init inflates the layout and binds the
 * views. Each setter then writes straight into one bound view without keeping a copy. Callers
 * choose which rows appear through setShowAddressLayout and setConsigneeVisible.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;

/**
 * 选择地址后信息，不可编辑
 */

public class ReceiveAddressInfoView extends LinearLayout {
    // 地址
    @BindView(R.id.consigneeView)
    TextView consigneeView;
    @BindView(R.id.phoneView)
    TextView phoneView;
    @BindView(R.id.detailAddressView)
    TextView detailAddressView;
    @BindView(R.id.addressLayout)
    View addressLayout;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll_consignee)
    LinearLayout ll_consignee;


    public ReceiveAddressInfoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ReceiveAddressInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReceiveAddressInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_receive_address_info, this);
        ButterKnife.bind(this);

    }


    /**
     * Writes the consignee value, whereas setConsigneeText writes the separate consignee label
     * view.
     */
    public void setConsignee(CharSequence consignee) {
        consigneeView.setText(consignee);

    }

    public void setPhone(CharSequence phone) {
        phoneView.setText(phone);
    }

    public void setDetailAddress(CharSequence detailAddress) {
        detailAddressView.setText(detailAddress);
    }

    /**
     * Despite the parameter name, this writes the address label view, not detailAddressView, which
     * setDetailAddress fills.
     */
    public void setAddress(CharSequence detailAddress) {
        address.setText(detailAddress);
    }

    public void setConsigneeText(CharSequence detailConsignee) {
        consignee.setText(detailConsignee);
    }

    public void setShowAddressLayout(boolean show) {
        addressLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Hiding uses GONE, so the whole consignee row collapses out of the layout.
     */
    public void setConsigneeVisible(boolean ifShow) {
        if (ifShow) {
            ll_consignee.setVisibility(VISIBLE);
        } else {
            ll_consignee.setVisibility(GONE);
        }
    }
}
