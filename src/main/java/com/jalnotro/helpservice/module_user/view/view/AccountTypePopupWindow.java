/*
 * Builds a dimmed drop-down popup with two account-type choices. Tapping the phone entry reports 0
 * and tapping the email entry reports 1 to the listener set with setItemClickListener; either tap
 * then closes the popup.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class AccountTypePopupWindow extends BasePopup<AccountTypePopupWindow> {
    /**
     * Optional. It is read at click time, so it may be set or replaced after the popup is built.
     */
    private ItemClickListener itemClickListener;

    private TextView tvTypePhone;
    private TextView tvTypeEmail;

    public AccountTypePopupWindow(Context context) {
        this.setContext(context);
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 初始化操作
     */
    @Override
    protected void initAttributes() {
        //设置contentView
        setContentView(R.layout.pop_register_type);
        // Enables focus and outside touch together with a 0.2 background dim and a drop-down
        // animation.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2f);

    }

    @Override
    protected void initViews(View view, AccountTypePopupWindow popup) {
        tvTypePhone = (TextView) view.findViewById(R.id.tv_popup_register_type_phone);

        tvTypeEmail = (TextView) view.findViewById(R.id.tv_popup_register_type_email);
        tvTypePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap still closes the popup but reports nothing.
                if (itemClickListener != null){
                    itemClickListener.onClick(0);
                }
                dismiss();
            }
        });
        tvTypeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onClick(1);
                }
                dismiss();
            }
        });
    }

    /**
     * type is 0 for phone and 1 for email, matching the two click handlers above.
     */
    public interface ItemClickListener {
        void onClick(int type);
    }

}
