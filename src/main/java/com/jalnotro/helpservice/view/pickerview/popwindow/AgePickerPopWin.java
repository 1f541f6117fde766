package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Age range picker popup: two wheels of the ages MIN_AGE to MAX_AGE, the start age on the left and
 * the end age on the right. Confirm reports both indexes and ages (as text); checking that the
 * range is in order is left to the caller.
 */
public class AgePickerPopWin extends BasePickerPopWin {
    private static final int MIN_AGE = 18;
    private static final int MAX_AGE = 60;

    private final OnTimePickListener listener;
    private final List<String> ages = new ArrayList<>();
    private final NumberPicker leftWheel;
    private final NumberPicker rightWheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimePickListener listener;

        public Builder(Context context, OnTimePickListener listener) {
            super(context);
            this.listener = listener;
        }
    }

    public AgePickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        for (int age = MIN_AGE; age <= MAX_AGE; age++) {
            ages.add(String.valueOf(age));
        }
        setTitleTextInternal(builder.title);
        leftWheel = addWheel(1);
        rightWheel = addWheel(1);
        setValues(leftWheel, ages, 0);
        setValues(rightWheel, ages, ages.size() - 1);
        leftWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onLeftChangeListener(newVal);
        });
        rightWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onRightChangeListener(newVal);
        });
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        int start = leftWheel.getValue();
        int end = rightWheel.getValue();
        listener.onAgePickCompleted(start, ages.get(start), end, ages.get(end));
    }

    public interface OnTimePickListener {
        void onAgePickCompleted(int startIndex, String startAge, int endIndex, String endAge);

        void onLeftChangeListener(int position);

        void onRightChangeListener(int position);
    }
}
