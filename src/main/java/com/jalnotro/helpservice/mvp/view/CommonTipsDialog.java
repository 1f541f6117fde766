/*
 * Builds a reusable two-button tip dialog from the dialog_tips layout. The constructor inflates
 * the layout, removes the window title and background, and caches the title, content, cancel,
 * confirm and divider views. Every setter after that writes straight into those cached views, so
 * the dialog must be constructed before any setter is called. Passing a null cancel listener to
 * the two-argument setListener hides the cancel button and its divider, which leaves a single
 * confirm button.
 */
package com.jalnotro.helpservice.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalnotro.helpservice.R;

//通用提示弹出框
public class CommonTipsDialog extends Dialog {

    /**
     * Kept only to create the LayoutInflater in the constructor.
     */
    private Context mContext;
    private TextView tvTitle, tvContent, tvConfirm, tvCancel;
    /**
     * This is the separator between the cancel and confirm buttons. It is hidden together with the
     * cancel button so that no separator is left dangling.
     */
    private View divider;

    public CommonTipsDialog(Context context) {
        super(context);

        // The no-title feature has to be requested before setContentView, which is called further
        // down; Android rejects the request after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background means only what the inflated layout draws is visible,
        // without the default dialog panel behind it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips, null);
        setContentView(contentView);
        initView(contentView);
        // Touching outside the dialog does not dismiss it. Cancelability itself is left at the
        // Dialog default, so the back key can still close it.
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_dialog_tips_title);
        tvContent = view.findViewById(R.id.tv_dialog_tips_content);
        tvCancel = view.findViewById(R.id.tv_dialog_tips_cancel);
        tvConfirm = view.findViewById(R.id.tv_dialog_tips_confirm);
        divider = view.findViewById(R.id.divider_dialog_bottom_middle);
    }

    /**
     * A null cancelListener hides the cancel button and the divider. Nothing ever makes them
     * visible again, so a later call with a non-null listener still leaves the cancel button
     * hidden. The confirm listener is attached as given.
     */
    public void setListener(@Nullable View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        if (cancelListener == null) {
            tvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setOnClickListener(confirmListener);
    }


    /**
     * Sets the button texts and listeners together. Unlike the two-argument overload, it never
     * changes visibility, so a null cancelListener here leaves the cancel button showing with no
     * click handler.
     */
    public void setListener(String cancel, View.OnClickListener cancelListener, String confirm, View.OnClickListener confirmListener) {
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setText(confirm);
        tvConfirm.setOnClickListener(confirmListener);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title, int color) {
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
    }

    //显示 ：View.VISIBLE   隐藏：View.GONE
    public void setTitleVisible(int status) {
        if (status == View.VISIBLE) {
            tvTitle.setVisibility(View.VISIBLE);
        } else if (status == View.GONE) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContent(String content, int color) {
        tvContent.setText(content);
        tvContent.setTextColor(color);
    }

    public void setConfirmText(String string, int color) {
        tvConfirm.setText(string);
        tvConfirm.setTextColor(color);
    }

    public void setConfirmText(String string) {
        tvConfirm.setText(string);
    }

    public void setCancelText(String string, int color) {
        tvCancel.setText(string);
        tvCancel.setTextColor(color);
    }

    public void setCancelText(String string) {
        tvCancel.setText(string);
    }
}
