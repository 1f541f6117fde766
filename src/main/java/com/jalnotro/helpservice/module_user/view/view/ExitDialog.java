/*
 * Shows a confirmation dialog with a title, a message, cancel and OK buttons, and an optional
 * remind toggle. The constructor fixes the text and options, and onCreate applies them. OK closes
 * the dialog and then calls the ExitListener; cancel only closes it.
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

public class ExitDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvCentent;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvRemind;


    /**
     * Copied into the views only in onCreate, so the values passed to the constructor are the ones
     * shown.
     */
    private String title = "";
    private String content = "";
    /**
     * Toggle state of the remind row, starting checked. Each tap on tvRemind flips it and swaps
     * the row's left icon.
     */
    private boolean isRemindCheck = true;
    private boolean isShowRemind;

    private ExitListener listener;

    public ExitDialog(@NonNull Context context, String title, String content, ExitListener listener) {
        super(context);
        // Must come before setContentView in onCreate, because a window feature cannot be
        // requested once content is set. The transparent window background leaves only the
        // layout's own drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public ExitDialog(@NonNull Context context, String title, String content, ExitListener listener, boolean isShowRemind) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.title = title;
        this.content = content;
        this.listener = listener;
        this.isShowRemind = isShowRemind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_exit);
        // Outside taps do not close the dialog. Dialog still lets the back key cancel it, which
        // runs neither button's handler.
        setCanceledOnTouchOutside(false);

        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        tvCentent = (TextView) this.findViewById(R.id.tvCentent);
        tvTitle.setText(title);
        tvCentent.setText(content);
        tvCancel = (TextView) this.findViewById(R.id.tvCancel);
        tvOk = (TextView) this.findViewById(R.id.tvOk);
        tvRemind = (TextView) this.findViewById(R.id.tvRemind);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then the listener runs. A listener must have been
                // passed in, since it is called directly.
                dismiss();
                listener.exit();
            }
        });
        // When isShowRemind is false, the row keeps whatever visibility the layout gives it.
        if (isShowRemind) {
            tvRemind.setVisibility(View.VISIBLE);
        }

        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the first tap shows the unchecked icon and sets the flag to false;
                // the second tap restores the ok icon and sets it to true.
                if (isRemindCheck) {
                    tvRemind.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.azl_unbind_uncheck), null, null, null);
                    isRemindCheck = false;
                } else {
                    tvRemind.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_remind_ok), null, null, null);
                    isRemindCheck = true;
                }
            }
        });


    }

    public interface ExitListener {
        void exit();
    }


}
