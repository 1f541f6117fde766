/*
 * Shows two dependent lists on side-by-side wheels, the right list meant to follow the left entry.
 * The popup does not link them itself: turning the left wheel only calls onLeftChangeListener, and
 * that handler must pass the matching list to setAddressLists, which puts the right wheel back to
 * its first entry. The builder's lists are kept by reference. Confirm reads both wheel positions
 * and hands the indexes and texts to onTimePickCompleted.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Two-wheel picker popup (province and city, trade and sub-trade ...). Turning the left wheel is
 * reported to onLeftChangeListener, whose handler gives the matching right-hand list with
 * setAddressLists; turning the right wheel is reported to onRightChangeListener. Confirm reports
 * both indexes and texts.
 */
public class CityTextPickerPopWin extends BasePickerPopWin {
    private final OnTimePickListener listener;
    private final List<String> datas;
    /**
     * Not final because setAddressLists replaces it; onConfirm and rightLoopViewPosition read
     * whichever list is current.
     */
    private List<String> addressDatas;
    private final NumberPicker leftWheel;
    private final NumberPicker rightWheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimePickListener listener;
        private List<String> datas;
        private List<String> addressDatas;

        public Builder(Context context, OnTimePickListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setDatas(List<String> datas) {
            this.datas = datas;
            return this;
        }

        public Builder setAddressDatas(List<String> addressDatas) {
            this.addressDatas = addressDatas;
            return this;
        }
    }

    public CityTextPickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        this.datas = builder.datas;
        this.addressDatas = builder.addressDatas;
        setTitleTextInternal(builder.title);
        leftWheel = addWheel(1);
        rightWheel = addWheel(1);
        setValues(leftWheel, datas, 0);
        setValues(rightWheel, addressDatas, 0);
        leftWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onLeftChangeListener(newVal);
        });
        rightWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onRightChangeListener(newVal);
        });
    }

    /** Replaces the right-hand list; the right wheel goes back to its first entry. */
    public void setAddressLists(List<String> addressDatas) {
        this.addressDatas = addressDatas;
        setValues(rightWheel, addressDatas, 0);
    }

    public void setTitle(String title) {
        setTitleTextInternal(title);
    }

    /**
     * Rebuilds the left wheel from datas at the clamped position. NumberPicker only calls its
     * value-change listener for moves by the user, so this does not reach onLeftChangeListener and
     * the right list stays as it was.
     */
    public void leftLoopViewPosition(int position) {
        setValues(leftWheel, datas, position);
    }

    public void rightLoopViewPosition(int position) {
        setValues(rightWheel, addressDatas, position);
    }

    @Override
    protected void onConfirm() {
        // Nothing is reported when the left list is null or empty, since its single blank entry at
        // index 0 has no text in datas.
        if (listener == null || datas == null || datas.isEmpty()) {
            return;
        }
        int left = leftWheel.getValue();
        int right = rightWheel.getValue();
        // An empty or null right list still shows one blank entry at index 0, so the index is
        // checked against the list and "" is reported in its place.
        boolean hasRight = addressDatas != null && right < addressDatas.size();
        listener.onTimePickCompleted(left, datas.get(left), right, hasRight ? addressDatas.get(right) : "");
    }

    public interface OnTimePickListener {
        void onTimePickCompleted(int leftIndex, String leftText, int rightIndex, String rightText);

        void onLeftChangeListener(int position);

        void onRightChangeListener(int position);
    }
}
