/*
 * Shows a menu popup that slides up from the bottom, with home, feedback and share entries plus a
 * content area, and forwards taps to OnClickItemListener. bindEvent registers this class as the
 * single click listener for the four views, provided popupView was created before the constructor
 * body ran. onClick routes each tap by view id. Every close, through dismiss or
 * dismissWithOutAnima, reports onDismissClick, so a listener must be set before any tap or
 * dismissal.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.jalnotro.helpservice.R;

import razerdp.basepopup.BasePopupWindow;

public class MenuPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View popupView;

    public MenuPopupWindow(Context context) {
        super(context);
        bindEvent();
    }


    public MenuPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }


    /**
     * 显示动画
     */
    @Override
    protected Animation initShowAnimation() {
        // Moves from offset 1.0 to 0.0 over 300 ms; the exit animation reverses it.
        return getTranslateVerticalAnimation(1.0f, 0.0f, 300);
    }

    /**
     * 退出动画
     */
    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismissal, so each menu action is followed by onDismissClick.
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public View getClickToDismissView() {
        // No dismiss view is returned; the clyContent tap handled in onClick closes the menu
        // instead.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).
                inflate(R.layout.pop_menu_more, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void bindEvent() {
        // Without a popupView at construction, none of the four views receives this listener.
        if (popupView != null) {
            popupView.findViewById(R.id.tvHome).setOnClickListener(this);
            popupView.findViewById(R.id.tvFeedback).setOnClickListener(this);
            popupView.findViewById(R.id.tvShare).setOnClickListener(this);
            popupView.findViewById(R.id.clyContent).setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        // Each menu id fires its own callback before closing, e.g. tvShare gives onShareClick then
        // onDismissClick; clyContent closes with no other callback, and ids not listed are
        // ignored.
        switch (v.getId()) {
            case R.id.clyContent:
                dismiss();
                break;
            case R.id.tvHome:
                mOnClickItemListener.onHomeClick();
                dismiss();
                break;
            case R.id.tvFeedback:
                mOnClickItemListener.onFeedbackClick();
                dismiss();
                break;
            case R.id.tvShare:
                mOnClickItemListener.onShareClick();
                dismiss();
                break;
        }
    }

    /**
     * 设置点击事件回调接口
     */
    public interface OnClickItemListener {
        //主页
        void onHomeClick();

        //反馈
        void onFeedbackClick();

        //分享
        void onShareClick();

        /**
         * Fires on every close, including the ones that follow the three menu callbacks.
         */
        void onDismissClick();
    }

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClick) {
        // Must be set before the first tap or dismissal, because every one of them calls the
        // listener directly.
        this.mOnClickItemListener = onClick;
    }
}
