/*
 * Two-button confirmation dialog in the CommonDialog style that shows a message and, after either
 * button dismisses it, runs the caller's listener for that button. The message, listeners and
 * button labels are stored in fields and copied onto the views in onCreate. Labels therefore have
 * to be set before the dialog is first shown. Only the message setter also updates a view that has
 * already been built.
 */
package cn.com.pritatec.libs.downloader.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.pritatec.libs.downloader.R;
import cn.com.pritatec.libs.downloader.common.LogHelper;

public class ConfirmDialog extends Dialog {


    private TextView tv_updateInfo;
    private TextView btn_update;

    private TextView btn_cancel;

    private String updateInfo;
    private View.OnClickListener updateClickListener;
    private View.OnClickListener cancelClickListener;

    private String okText = "";
    private String cancelText = "";

    /**
     * Leaves the message and listeners null, so set them through the setters before showing.
     * Otherwise the text view is empty and both buttons only dismiss.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public ConfirmDialog(Context context, String updateInfo, View.OnClickListener updateClickListener,
                         View.OnClickListener cancelClickListener) {
        super(context, R.style.CommonDialog);
        this.updateInfo = updateInfo;
        setCanceledOnTouchOutside(true);
        setUpdateClickListener(updateClickListener);
        setCancelListener(cancelClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this layout is inflated, so the lookups below must follow it.
        // setUpdateInfo relies on tv_updateInfo staying null until then.
        setContentView(R.layout.pub_dialog_update);

        tv_updateInfo = (TextView) findViewById(R.id.txt_msg);
        tv_updateInfo.setText(updateInfo);

        btn_update = (TextView) findViewById(R.id.btn_update);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, and a null listener makes the button do nothing
                // but close the dialog.
                dismiss();
                if (updateClickListener != null) {
                    updateClickListener.onClick(btn_update);
                }
            }
        });

        // A null or empty label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(okText)) {
            btn_update.setText(okText);
        }

        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(btn_cancel);
                }
            }
        });

        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }


        LogHelper.d("confirm--------------------", "onCreate");
    }


    public void setUpdateClickListener(View.OnClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    public void setCancelListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Before onCreate the text is only stored; once the views exist it is also pushed to the
     * visible text view.
     */
    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        if (tv_updateInfo != null) {
            tv_updateInfo.setText(updateInfo);
        }
    }

    /**
     * Read only in onCreate, so calling this after the dialog was first shown leaves the button
     * unchanged.
     */
    public void setOkText(String text) {
        okText = text;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

}
