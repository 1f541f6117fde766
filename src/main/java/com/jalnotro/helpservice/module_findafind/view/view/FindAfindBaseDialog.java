/*
 * A two-button confirmation dialog whose title, message, button texts and colours are stored by
 * the setters and applied only in onCreate, so they must be set before the dialog is first shown.
 * Either button dismisses the dialog and then calls the matching SeleteListener method; the
 * listener is given at construction and must be non-null.
 */
package com.jalnotro.helpservice.module_findafind.view.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class FindAfindBaseDialog extends Dialog {

    private SeleteListener listener;

    public FindAfindBaseDialog(@NonNull Context context, SeleteListener listener) {
        super(context);
        this.listener = listener;
    }

    private TextView tvTitle; //标题
    private TextView tvContent;  //内容
    private TextView tvLeft; //左边的文字
    private TextView tvRight; //右边的文字

    private String title, content, leftStr, rightStr;
    private int leftColor, rightColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_findafind_base);
        // Touches outside do not close it; the back key can still cancel it without calling either
        // listener method.
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);

        // Title and message views are only made visible when their text is non-empty; otherwise
        // they stay as the layout sets them.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(leftStr)) {
            tvLeft.setText(leftStr);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            tvRight.setText(rightStr);
        }

        // A colour of 0 means keep the layout's colour, so fully transparent cannot be chosen.
        if (leftColor != 0) {
            tvLeft.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            tvRight.setTextColor(rightColor);
        }


        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                listener.doLeftClick();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                listener.doRightClick();
            }
        });
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so String calls land here and only store
     * the field for onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftTextAndColor(String str, int color) {
        leftStr = str;
        leftColor = color;
    }

    public void setRightTextAndColor(String str, int color) {
        rightStr = str;
        rightColor = color;
    }

    public interface SeleteListener {
        void doLeftClick();

        void doRightClick();
    }
}
