/*
 * A plain title/content/cancel/confirm popup that stays open when the user taps outside it. The
 * caller fills it in through the setters and supplies the button click handlers. Neither button
 * closes the dialog by itself, so each listener has to call dismiss when it is done.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalnotro.helpservice.R;

public class TipsDialog extends Dialog {

    private TextView tvTitle,tvContent,tvCancel,tvConfirm;
    private View divider;

    private Context mContext;

    public TipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        setContentView(view);

        initView(view);
        // Tapping outside does not close the dialog; it ends through the button listeners or the
        // back key.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view){
        tvTitle = view.findViewById(R.id.tv_dialog_tips_title);
        tvContent = view.findViewById(R.id.tv_dialog_tips_content);
        tvCancel =  view.findViewById(R.id.tv_dialog_tips_cancel);
        tvConfirm = view.findViewById(R.id.tv_dialog_tips_confirm);
        divider = view.findViewById(R.id.divider_dialog_bottom_middle);
    }

    /**
     * A null cancel listener hides the cancel button and the divider before it. Nothing here shows
     * them again, so a later call with a non-null listener leaves them hidden.
     */
    public void setListener(@Nullable View.OnClickListener cancelListener, View.OnClickListener confirmListener){
        if (cancelListener == null){
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setOnClickListener(confirmListener);
    }

    /**
     * Sets the button labels and listeners without touching visibility. Buttons hidden by the
     * other overload stay hidden.
     */
    public void setListener(String cancelText,View.OnClickListener cancelListener, String confirmText,View.OnClickListener confirmListener){
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(confirmListener);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Only VISIBLE and GONE are applied; any other value, such as INVISIBLE, leaves the title as
     * it is.
     */
    public void setTitleVisible(int visible){
        if (visible == View.VISIBLE){
            tvTitle.setVisibility(View.VISIBLE);
        }else if (visible == View.GONE){
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content){
        tvContent.setText(content);
    }
}
