package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Plain alert with a title, a message, a confirm and a cancel button. The texts and buttons are
 * set first; showDialog builds and shows it, dismissDialog closes it if it is showing.
 */
public class DefaultAlertDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public DefaultAlertDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setConfirmButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
