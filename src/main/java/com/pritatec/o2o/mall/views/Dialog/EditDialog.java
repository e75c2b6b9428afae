/*
 * Dialog whose text field starts filled with a count and whose buttons forward the result to a
 * ClickListenerInterface. Confirm passes the typed text unparsed, so converting it to a number is
 * left to the caller.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;

/**
 * 修改购买数量对话框：输入框显示当前数量，确认时把输入的数量交给 ClickListenerInterface（由调用方关闭对话框）。
 */
public class EditDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String number);

        void doCancel();
    }

    public EditDialog(Context context, int currentNum) {
        super(context, R.style.DJAlertDialogStyle);
        setContentView(R.layout.view_edit_dialog);
        final EditText numEdit = (EditText) findViewById(R.id.editNum);
        numEdit.setText(String.valueOf(currentNum));
        // Puts the cursor after the pre-filled digits, so typing appends; for "12" the cursor
        // lands at index 2.
        numEdit.setSelection(numEdit.getText().length());
        findViewById(R.id.editConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of " 3 " is sent as "3" and input made only
                // of spaces counts as empty.
                String number = numEdit.getText().toString().trim();
                // 数量为空时不提交
                if (number.length() > 0 && clickListenerInterface != null) {
                    clickListenerInterface.doConfirm(number);
                }
            }
        });
        findViewById(R.id.editCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is forwarded whatever the field holds.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
