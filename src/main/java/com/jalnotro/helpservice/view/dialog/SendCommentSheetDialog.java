/*
 * Bottom-sheet comment box where the user types into an EditText. The send button passes the text
 * to an OnItemListener and then closes the sheet. The send button is shown only while the text has
 * non-whitespace content. A tap on the icon is forwarded to the same listener. The sheet also
 * dismisses itself whenever the soft keyboard is reported closed.
 */
package com.jalnotro.helpservice.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.SoftKeyboardStateHelper;

/**
 * 评论发送框
 */

public class SendCommentSheetDialog extends BottomSheetDialog {

    public interface OnItemListener {
        void onSendClickListener(String sendText);
        void onIconClickListener();
    }

    private EditText evContent;

    private OnItemListener onItemListener;


    public SendCommentSheetDialog(@NonNull Context context) {
        super(context);

    }


    /**
     * Can be set before or after the dialog is shown, because the click handlers read this field
     * only at tap time; while it is null, taps simply skip the callback.
     */
    public void setOnItemListener(SendCommentSheetDialog.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_comment);
        // Resize mode shrinks the window so the input row stays above the keyboard. initViews runs
        // last because its findViewById calls need the content view set above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
    }

    public void initViews() {
        evContent = (EditText) findViewById(R.id.evContent);
        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        TextView tvSend = (TextView) findViewById(R.id.tvSend);
        tvSend.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onSendClickListener(evContent.getText().toString());
            }
            // The sheet closes even when no listener is registered, so the typed text is delivered
            // only if one is set.
            dismiss();
        });
        ivIcon.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onIconClickListener();
            }
        });
        evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input such as "  " trims to empty and hides the button, the same
                // as an empty field.
                if (charSequence != null && !"".equals(charSequence.toString().trim())) {
                    tvSend.setVisibility(View.VISIBLE);
                } else {
                    tvSend.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        new SoftKeyboardStateHelper(evContent).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard closes the whole sheet as well.
                dismiss();
            }
        });
    }

}
