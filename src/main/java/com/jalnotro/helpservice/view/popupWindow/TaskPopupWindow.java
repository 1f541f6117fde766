/*
 * Shows an action menu inflated from pop_renwu that slides in vertically, with collect, share,
 * like and download items and a clyContent area. Tapping an item passes its displayed text to the
 * listener and closes the menu, while tapping clyContent only closes it. popupView, stored by
 * onCreatePopupView, is the shared state that bindEvent and both selection setters look items up
 * in. setSelectCollect and setSelectLike set the selected state of their items.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import razerdp.basepopup.BasePopupWindow;

public class TaskPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Assigned only in onCreatePopupView, and bindEvent and both selection setters skip their work
     * while it is null.
     */
    private View          popupView;
    /**
     * Must be set before collect, share, like or download is tapped, because onClick calls it
     * without a check.
     */
    private OnClickItemListener mOnClickItemListener;

    public TaskPopupWindow(Context context) {
        super(context);
        // Items get listeners only if popupView is already set here.
        bindEvent();
    }

    public TaskPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // Shows by translating from offset 1 to 0 with duration 300, and the exit animation
        // reverses this.
        return getTranslateVerticalAnimation(1.f, 0f, 300);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0f, 1.f, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_renwu, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    private void bindEvent() {
        if (popupView != null) {
            popupView.findViewById(R.id.tvCollect).setOnClickListener(this);
            popupView.findViewById(R.id.tvShare).setOnClickListener(this);
            popupView.findViewById(R.id.tvLike).setOnClickListener(this);
            popupView.findViewById(R.id.tvDownload).setOnClickListener(this);
            // clyContent is registered as well, so it closes the popup without reporting a choice.
            popupView.findViewById(R.id.clyContent).setOnClickListener(this);
        }
    }

    /**
     * Only the exact string "1" selects the item, and null or any other value clears it. Calling
     * equals on the literal keeps a null argument from throwing.
     */
    public void setSelectCollect(String is_favorites) {
        if (popupView != null) {
            if ("1".equals(is_favorites)) {
                popupView.findViewById(R.id.tvCollect).setSelected(true);
            } else {
                popupView.findViewById(R.id.tvCollect).setSelected(false);
            }
        }
    }

    /**
     * Applies the same "1"-only rule as setSelectCollect to tvLike.
     */
    public void setSelectLike(String is_favorites) {
        if (popupView != null) {
            if ("1".equals(is_favorites)) {
                popupView.findViewById(R.id.tvLike).setSelected(true);
            } else {
                popupView.findViewById(R.id.tvLike).setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays empty for clyContent, which never reaches the listener.
        String s="";
        switch (v.getId()) {
            case R.id.clyContent:
                dismiss();
                break;
            case R.id.tvCollect:
            case R.id.tvShare:
            case R.id.tvLike:
            case R.id.tvDownload:
                // Text is read only for the four items, so clyContent is never cast to TextView.
                s = ((TextView) v).getText().toString();
                mOnClickItemListener.onSelectClick(s);
                dismiss();
                break;
        }

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {

        void onSelectClick(String s);
    }
}
