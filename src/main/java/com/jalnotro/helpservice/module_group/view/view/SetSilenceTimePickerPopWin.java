/*
 * Builds its whole layout in code: a top bar with cancel, title and confirm, and below it two
 * NumberPicker wheels created by wheel. The Builder only carries the context and listener into the
 * constructor and has no build method, so callers create the popup with new and then call
 * showPopWin. Confirm reads both wheels at click time, calls the listener if there is one, and
 * dismisses the popup either way.
 */
package com.jalnotro.helpservice.module_group.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup picking a custom mute length: hours (0-23) and minutes (0-59). Confirm reports the
 * hours and the whole length in minutes (at least 1), e.g. 1 h 30 min gives ("1", "90").
 */
public class SetSilenceTimePickerPopWin extends PopupWindow {
    /**
     * This may be null, in which case confirm just closes the popup without reporting anything.
     */
    private final OnTimePickListener listener;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    /**
     * The outer constructor reads these private fields directly, which is allowed because Builder
     * is nested.
     */
    public static class Builder {
        private final Context context;
        private final OnTimePickListener listener;

        public Builder(Context context, OnTimePickListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    public SetSilenceTimePickerPopWin(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        this.listener = builder.listener;
        // Converts 15 dp to pixels; for example, a density of 2.0 gives 30 px, used for both bar
        // text and wheel padding.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText(context, "取消", Color.parseColor("#999999"), padding);
        TextView title = barText(context, "自定义禁言时长", Color.parseColor("#333333"), padding);
        TextView confirm = barText(context, "确定", Color.parseColor("#4F5FFF"), padding);
        bar.addView(cancel);
        // A zero width with weight 1 lets the title take all the space between cancel and confirm.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(padding, padding, padding, padding);
        // The hour wheel starts at 0 and the minute wheel at 10, so confirming without touching
        // them reports ("0", "10").
        hourWheel = wheel(context, "小时", 23, 0);
        minuteWheel = wheel(context, "分钟", 59, 10);
        wheels.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minuteWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                int hours = hourWheel.getValue();
                // Math.max lifts an all-zero pick to 1 minute, so 0 h 0 min reports ("0", "1").
                // The largest pick, 23 h 59 min, gives a total of 1439.
                int total = Math.max(1, hours * 60 + minuteWheel.getValue());
                listener.onTimePickCompleted(String.valueOf(hours), String.valueOf(total));
            }
            dismiss();
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key close the popup. Outside-touchable together with a non-null
        // background lets a tap outside dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Makes one bar label: 16 sp centered text with the same padding on every side.
     */
    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static NumberPicker wheel(Context context, String unit, int max, int selected) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so no
        // keyboard appears and values cannot be typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Displayed values must cover every index from min to max, hence max + 1 labels. Label i
        // is i plus the unit, for example "5小时", while getValue still returns the plain index 5.
        String[] labels = new String[max + 1];
        for (int i = 0; i <= max; i++) labels[i] = i + unit;
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        // selected must lie within 0..max, which holds for both calls made in this class.
        picker.setValue(selected);
        return picker;
    }

    /** Opens at the bottom of the screen of the given activity. */
    public void showPopWin(Context activity) {
        // Unwraps ContextWrapper layers until an Activity is found. If none is found, for example
        // with an application context, the popup is silently not shown.
        Context ctx = activity;
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            // The activity's decor view is the anchor, and bottom gravity with zero offsets pins
            // the popup to the screen's bottom edge.
            showAtLocation(((Activity) ctx).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnTimePickListener {
        /**
         * Both arguments are decimal integers, and minutes is the whole length in minutes with the
         * hours already included.
         */
        void onTimePickCompleted(String hours, String minutes);
    }
}
