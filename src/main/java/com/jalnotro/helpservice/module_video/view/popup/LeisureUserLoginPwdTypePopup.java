/*
 * Offers a choice between two labelled options in a dimmed popup and reports the chosen one by its
 * displayed text. Each of the two text views has its own click handler, and both pass their
 * current label to the single callback given in the two-argument constructor.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

/**
 * 密码或验证码方式选择弹窗
 */

public class LeisureUserLoginPwdTypePopup extends BasePopup<LeisureUserLoginPwdTypePopup> {
    private Context context;
    private OnItemClickListener onItemClickListener;

    public LeisureUserLoginPwdTypePopup(Context context) {
        setContext(context);
    }

    public LeisureUserLoginPwdTypePopup(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_leisure_user_login_pwdtype);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.05f);
    }

    @Override
    protected void initViews(View view, LeisureUserLoginPwdTypePopup popup) {
        TextView tvPwd = getContentView().findViewById(R.id.tvPwd);
        TextView tvCode = getContentView().findViewById(R.id.tvCode);

        // Sends the label as shown rather than an index, so a caller that compares against fixed
        // strings must match the layout text. The popup is not dismissed here, so closing is left
        // to the caller.
        tvPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the one-argument constructor no callback is stored, and taps are ignored.
                if (onItemClickListener != null ){
                    onItemClickListener.onItem(tvPwd.getText().toString());
                }
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null ){
                    onItemClickListener.onItem(tvCode.getText().toString());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItem(String text);
    }
}
