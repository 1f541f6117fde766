/*
 * Shows a popup offering three vehicle-type choices and passes the label of the tapped choice to a
 * caller-supplied listener. The constructor runs bindEvent after the base class constructor.
 * bindEvent attaches the three click handlers only if onCreatePopupView has already stored the
 * inflated view in popupView. A tap then reaches onClick, which hands the text to the matching
 * listener method and dismisses the popup. setOnClickItemListener must be called before the first
 * tap.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 汽车服务搜索车辆类型筛选
 */
public class AutoSearchSelectTypePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private OnClickItemListener mOnClickItemListener;

    public interface OnClickItemListener {
        void onNewCarClick(String titleName);
        void onUsedCarClick(String titleName);
        void onRentCarClick(String titleName);
        void onDismissClick(String titleName);
    }

    public AutoSearchSelectTypePopupWindow(Context context) {
        super(context);
        bindEvent();
    }

    /**
     * This constructor also calls bindEvent, so the item listeners are attached.
     */
    public AutoSearchSelectTypePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    //进入动画
    @Override
    protected Animation initShowAnimation() {
        // The show and exit animations use the same vertical translation with 1 and 0 swapped,
        // each over a duration of 300.
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation initExitAnimation() {

        return getTranslateVerticalAnimation(0f, 1f, 300);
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_auto_search_select, null);
        return popupView;
    }

    //事件绑定
    private void bindEvent() {
        // When popupView is still null, no handlers are attached and taps on the three items reach
        // nothing.
        if (popupView != null) {
            popupView.findViewById(R.id.tvNewCar).setOnClickListener(this);
            popupView.findViewById(R.id.tvUsedCar).setOnClickListener(this);
            popupView.findViewById(R.id.tvRentCar).setOnClickListener(this);
        }
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Each bound view is cast to TextView so its displayed label can be passed on; ids other
        // than the three bound ones fall to default and are ignored.
        String s = ((TextView)view).getText().toString();
        switch (view.getId()) {
            case R.id.tvNewCar:
                mOnClickItemListener.onNewCarClick(s);
                dismiss();
                break;
            case R.id.tvUsedCar:
                mOnClickItemListener.onUsedCarClick(s);
                dismiss();
                break;
            case R.id.tvRentCar:
                mOnClickItemListener.onRentCarClick(s);
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

}
