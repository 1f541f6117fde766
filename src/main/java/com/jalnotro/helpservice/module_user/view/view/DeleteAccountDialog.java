/*
 * Confirmation dialog whose message is supplied by the caller: the text is kept until onCreate
 * puts it into the layout, and only the delete button reaches the listener, after the dialog is
 * closed.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Asks before a remembered account is removed from the login page. Delete closes it and calls
 * delete; cancel only closes it.
 */
public class DeleteAccountDialog extends Dialog {
    private String content = "";
    private DeleteListener listener;

    public DeleteAccountDialog(@NonNull Context context, String content, DeleteListener listener) {
        super(context);
        // Must come before the content view is set, which happens later in onCreate; the
        // transparent window background lets only the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_account);

        ((TextView) findViewById(R.id.tvContent)).setText(content);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback so the dialog is already closing whatever the
                // listener then does.
                dismiss();
                listener.delete();
            }
        });
    }

    public interface DeleteListener {
        void delete();
    }
}
