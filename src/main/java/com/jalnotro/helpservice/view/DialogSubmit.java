/*
 * Inflates dialog_submit and applies the title, button texts and listeners stored beforehand. This
 * happens in onCreate because the views exist only from then. Only setTitle also updates a view
 * that already exists; button texts set after creation stay in their fields and are not shown.
 * Touching outside the dialog does not cancel it.
 */
package com.jalnotro.helpservice.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Confirm dialog with a title and two buttons. The texts and listeners are set before show();
 * a button without a listener does nothing, so each listener decides whether to dismiss.
 */
public class DialogSubmit extends Dialog {

    private TextView tvTitle;
    private TextView tvYes;
    private TextView tvNo;

    private CharSequence titleStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogSubmit(Context context) {
        super(context);
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * A null str keeps the earlier or layout text but still replaces the listener, so a caller can
     * change only the action.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        if (str != null) {
            yesStr = str;
        }
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        if (str != null) {
            noStr = str;
        }
        noOnclickListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is stored as well as set, because before onCreate tvTitle is null and the
        // stored title is applied there.
        titleStr = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_submit);
        if (getWindow() != null) {
            // The transparent window background leaves only the layout's own background visible,
            // not the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tvTitle);
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);
        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }
        if (yesStr != null) {
            tvYes.setText(yesStr);
        }
        if (noStr != null) {
            tvNo.setText(noStr);
        }
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }
}
