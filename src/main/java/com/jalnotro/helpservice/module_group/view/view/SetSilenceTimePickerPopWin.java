package com.jalnotro.helpservice.module_group.view.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.jalnotro.helpservice.view.pickerview.popwindow.BasePickerPopWin;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of a custom mute length: hours (0-23) and minutes (0-59). Confirm reports the hours and
 * the whole length in minutes (at least 1), e.g. 1 h 30 min gives ("1", "90").
 */
public class SetSilenceTimePickerPopWin extends BasePickerPopWin {
    private final OnTimePickListener listener;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimePickListener listener;

        public Builder(Context context, OnTimePickListener listener) {
            super(context);
            this.listener = listener;
        }
    }

    public SetSilenceTimePickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        setTitleTextInternal("自定义禁言时长");
        hourWheel = addWheel(1);
        minuteWheel = addWheel(1);
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) hours.add(h + "小时");
        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m++) minutes.add(m + "分钟");
        setValues(hourWheel, hours, 0);
        setValues(minuteWheel, minutes, 10);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            int hours = hourWheel.getValue();
            int total = Math.max(1, hours * 60 + minuteWheel.getValue());
            listener.onTimePickCompleted(String.valueOf(hours), String.valueOf(total));
        }
    }

    public interface OnTimePickListener {
        void onTimePickCompleted(String hours, String minutes);
    }
}
