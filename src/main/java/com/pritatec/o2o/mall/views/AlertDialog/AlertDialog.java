/*
 * Builds a single-button dialog from an inflated layout through a fluent chain. builder must run
 * first, because it creates the dialog and looks up the title, message and button views that every
 * setter and show use; calling them before builder throws NullPointerException.
 */
package com.pritatec.o2o.mall.views.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;

/**
 * 仿iOS提示框：标题、内容和一个确定按钮。先调用 builder()，再设置标题、内容和按钮；点击按钮先关闭再回调。
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = (TextView) view.findViewById(R.id.alertTitle);
        txtMsg = (TextView) view.findViewById(R.id.alertMsg);
        btnPos = (TextView) view.findViewById(R.id.alertPositive);
        txtTitle.setVisibility(View.GONE);
        // A new dialog is created on each builder call, so calling builder again drops any text
        // set on the previous one.
        dialog = new Dialog(context, R.style.DJAlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on every click, even when listener is null.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
