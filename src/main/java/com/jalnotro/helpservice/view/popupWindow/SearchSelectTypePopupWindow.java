/*
 * Shows a menu of four search-type text items, inflated from pop_sousuo, that slides in
 * vertically, and passes the tapped item's displayed text to a registered listener before closing.
 * onCreatePopupView stores the inflated view in popupView, and bindEvent and setItemText look
 * items up in it, doing nothing while it is null. setItemText relabels three of the items, and
 * tvSchool keeps its layout text.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import razerdp.basepopup.BasePopupWindow;

public class SearchSelectTypePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Assigned only in onCreatePopupView, and bindEvent and setItemText check it before any
     * lookup.
     */
    private View          popupView;
    /**
     * Must be set through setOnClickItemListener before an item is tapped, because onClick calls
     * it without a check.
     */
    private OnClickItemListener mOnClickItemListener;

    public SearchSelectTypePopupWindow(Context context) {
        super(context);
        // Listeners are bound only if popupView is already set at this point. The width/height
        // constructor binds them too.
        bindEvent();
    }

    public SearchSelectTypePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // Shows by translating from offset 1 to 0 with duration 300, and the exit animation runs
        // the same path in reverse.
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
        // Inflated with no parent view, and the reference is kept so later item lookups can find
        // the four text views.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_sousuo, null);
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
            popupView.findViewById(R.id.tvHouse).setOnClickListener(this);
            popupView.findViewById(R.id.tvOld).setOnClickListener(this);
            popupView.findViewById(R.id.tvRenting).setOnClickListener(this);
            popupView.findViewById(R.id.tvSchool).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on bindEvent registering only the four TextView items, so the value read
        // is the visible label.
        String s = ((TextView) v).getText().toString();
        switch (v.getId()) {
            case R.id.tvHouse:
            case R.id.tvOld:
            case R.id.tvRenting:
            case R.id.tvSchool:
                // The listener gets the label, not the id, so after setItemText relabels tvOld,
                // the new text is what is passed.
                mOnClickItemListener.onSelectClick(s);
                dismiss();
                break;
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    /**
     * Calls made before the view is inflated are ignored.
     */
    public void setItemText(String houseText, String oldText, String rentingText) {
        if (popupView != null) {
            TextView tvHouse = popupView.findViewById(R.id.tvHouse);
            TextView tvOld = popupView.findViewById(R.id.tvOld);
            TextView tvRenting = popupView.findViewById(R.id.tvRenting);
            tvHouse.setText(houseText);
            tvOld.setText(oldText);
            tvRenting.setText(rentingText);
        }
    }

    public interface OnClickItemListener {

        void onSelectClick(String s);
    }
}
