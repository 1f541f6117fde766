/*
 * Shows one list of strings on a single wheel and, on confirm, reports the selected index with its
 * text; the builder's list is kept by reference and shown from index 0.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One-wheel text picker popup: confirm reports the chosen index and text.
 */
public class TextPickerPopWin extends BasePickerPopWin {
    private final OnTimePickListener listener;
    /**
     * Read again on confirm to turn the wheel index into its text.
     */
    private final List<String> datas;
    private final NumberPicker wheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimePickListener listener;
        private List<String> datas;

        public Builder(Context context, OnTimePickListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setDatas(List<String> datas) {
            this.datas = datas;
            return this;
        }
    }

    public TextPickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        this.datas = builder.datas;
        setTitleTextInternal(builder.title);
        wheel = addWheel(1);
        setValues(wheel, datas, 0);
    }

    public void setTitle(String title) {
        setTitleTextInternal(title);
    }

    @Override
    protected void onConfirm() {
        // A null or empty list still shows one blank entry at index 0, so nothing is reported
        // then; otherwise the wheel index always lies inside the list.
        if (listener != null && datas != null && !datas.isEmpty()) {
            int index = wheel.getValue();
            listener.onTimePickCompleted(index, datas.get(index));
        }
    }

    public interface OnTimePickListener {
        void onTimePickCompleted(int index, String text);
    }
}
