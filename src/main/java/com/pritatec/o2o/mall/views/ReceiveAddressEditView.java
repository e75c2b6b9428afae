/*
 * An address form with a read-only short address, an editable detail address, consignee and phone
 * fields, and a save checkbox. init inflates the layout and binds the views; after that each
 * setter writes one view and each getter reads its current text back. The getters return whatever
 * the user has typed, so callers check the strings themselves. The visibility toggles hide the
 * address row or the checkbox with GONE, so the rest of the form closes up.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;

/**
 * 选择地址，可编辑
 */
public class ReceiveAddressEditView extends LinearLayout {
    @BindView(R.id.briefAddressView)
    TextView briefAddressView;
    @BindView(R.id.detailAddressView)
    EditText detailAddressView;
    @BindView(R.id.consigneeView)
    EditText consigneeView;
    @BindView(R.id.phoneView)
    EditText phoneView;
    @BindView(R.id.saveCheckbox)
    CheckBox saveCheckbox;
    @BindView(R.id.addressLayout)
    View addressLayout;

    public ReceiveAddressEditView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ReceiveAddressEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReceiveAddressEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_receive_address_edit, this);
        ButterKnife.bind(this);

    }


    public void setBriefAddress(CharSequence briefAddress) {
        briefAddressView.setText(briefAddress);
    }

    /**
     * Converts the displayed CharSequence to a new String on each call, giving an empty string
     * when the view shows nothing.
     */
    public String getBriefAddress() {
        return briefAddressView.getText().toString();
    }

    public void setDetailAddress(CharSequence detailAddress) {
        detailAddressView.setText(detailAddress);
    }

    /**
     * Reads the live EditText content, so it reflects user edits made after setDetailAddress.
     */
    public String getDetailAddress() {
        return detailAddressView.getText().toString();
    }

    public void setConsignee(CharSequence consignee) {
        consigneeView.setText(consignee);

    }

    public String getConsignee() {
        return consigneeView.getText().toString();
    }

    public void setPhone(CharSequence phone) {
        phoneView.setText(phone);
    }

    public String getPhone() {
        return phoneView.getText().toString();
    }

    /**
     * Reports the save checkbox state even when setShowSaveCheckbox(false) has hidden it.
     */
    public boolean isChecked(){
        return saveCheckbox.isChecked();
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the address row took up.
     */
    public void setShowAddressLayout(boolean show) {
        addressLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowSaveCheckbox(boolean show) {
        saveCheckbox.setVisibility(show ? VISIBLE : GONE);
    }

}
