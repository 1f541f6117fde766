/*
 * Two-button notice dialog whose texts and colours can be set before or after it is shown. Each
 * setter stores its value in a field and, once onCreate has found the views, also writes it to the
 * view directly; onCreate copies every stored value into the views, so settings made before show
 * are not lost. Button colours are applied only when a setter was called, otherwise the layout's
 * colours stay. The dialog cannot be closed by a touch outside it.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Notice dialog with a title, a content and two buttons. Either button closes it and then calls
 * its listener method. An empty left text hides the left button.
 */
public class UserBaseDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;

    private String title = "";
    private String content = "";
    private String leftText = "取消";
    private String rightText = "确定";
    private int leftColor;
    private int rightColor;
    /**
     * leftColor and rightColor default to 0, which as a colour is fully transparent, so these
     * flags decide whether the layout's own colour is overridden.
     */
    private boolean leftColorSet;
    private boolean rightColorSet;

    private SeleteListener listener;

    public UserBaseDialog(@NonNull Context context, SeleteListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_base);
        setCanceledOnTouchOutside(false);

        // These stay null until the dialog is created, which the setters check to decide whether
        // to touch the views.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);

        tvTitle.setText(title);
        // An empty or null title removes the title row entirely, so a content-only notice has no
        // gap above it.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        if (leftColorSet) {
            tvLeft.setTextColor(leftColor);
        }
        // The right button is never hidden, unlike the left one, even with empty text.
        tvRight.setText(rightText);
        if (rightColorSet) {
            tvRight.setTextColor(rightColor);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the listener runs; a null listener just closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.doLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.doRightClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setLeftTextAndColor(String text, int color) {
        this.leftText = text;
        this.leftColor = color;
        this.leftColorSet = true;
        if (tvLeft != null) {
            tvLeft.setText(text);
            tvLeft.setTextColor(color);
            // Empty text hides the left button even after the dialog is shown, leaving only the
            // right one.
            tvLeft.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightTextAndColor(String text, int color) {
        this.rightText = text;
        this.rightColor = color;
        this.rightColorSet = true;
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setTextColor(color);
        }
    }

    public interface SeleteListener {
        void doLeftClick();

        void doRightClick();
    }
}
