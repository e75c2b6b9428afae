/*
 * Two-button dialog that uses the shared alert style and its own layout, with the title and labels
 * passed to the constructor. Each button click is forwarded to a ClickListenerInterface, and
 * neither button dismisses the dialog itself.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;

/**
 * 确认对话框：标题、确认和取消按钮，点击结果交给 ClickListenerInterface（由调用方关闭对话框）。
 */
public class ConfirmDialog extends Dialog {

    /**
     * Null until setClicklistener is called; replacing it changes what both buttons call.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ConfirmDialog(Context context, String title, String confirmText, String cancelText) {
        super(context, R.style.DJAlertDialogStyle);
        // setContentView must come first, since the findViewById calls below search the layout it
        // installs.
        setContentView(R.layout.view_confirm_dialog);
        ((TextView) findViewById(R.id.confirmTitle)).setText(title);
        TextView confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        TextView cancelBtn = (TextView) findViewById(R.id.cancelBtn);
        confirmBtn.setText(confirmText);
        cancelBtn.setText(cancelText);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClicklistener may be called after
                // construction; with none set, clicks do nothing and the dialog stays open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
