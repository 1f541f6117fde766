/*
 * Shows the newly registered account name with a single OK button. The button closes the dialog
 * and then calls FinishListener.registerFinish.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * 注册成功
 */
public class RegisterSucceesDialog extends Dialog {
    private TextView tvOK;
    private TextView tvAccount;

    private String accountName = "";

    private FinishListener finishListener;

    public RegisterSucceesDialog(@NonNull Context context, String accountName, FinishListener finishListener) {
        super(context);
        this.accountName = accountName;
        this.finishListener = finishListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_register_succeed);
        // Outside taps are ignored, so OK is the only tap that reaches registerFinish. The back
        // key can still cancel the dialog without calling it.
        setCanceledOnTouchOutside(false);

        tvAccount = (TextView) this.findViewById(R.id.tvAccount);
        tvAccount.setText(accountName);

        tvOK = (TextView) this.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be supplied, since it is called directly after dismiss.
                dismiss();
                finishListener.registerFinish();
            }
        });
    }

    public interface FinishListener {
        void registerFinish();
    }


}
