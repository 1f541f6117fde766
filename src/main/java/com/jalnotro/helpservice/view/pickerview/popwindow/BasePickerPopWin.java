/*
 * Builds the bottom-sheet popup shared by the pickers, in code. The constructor lays out a bar of
 * cancel, title and confirm texts above a horizontal row; each subclass adds its NumberPicker
 * wheels to that row with addWheel and fills them with setValues. A subclass must call super
 * first, because the bar, the title view and the wheel row only exist once this constructor has
 * run. Tapping confirm runs the subclass's onConfirm and then dismisses; tapping cancel only
 * dismisses. showPopWin finds the Activity behind a context and anchors the sheet to the bottom of
 * its window.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet shared by the picker popups: a bar with cancel, title and confirm over a row of
 * wheels (NumberPickers). Cancel closes it; confirm calls onConfirm and closes it. Empty button
 * texts fall back to 取消/确定.
 */
public abstract class BasePickerPopWin extends PopupWindow {
    protected final Context context;
    /**
     * Row that addWheel fills from left to right, so wheels appear in the order a subclass adds
     * them.
     */
    protected final LinearLayout wheels;
    private final TextView tvTitle;

    /** Settings shared by the builders of the picker popups. */
    @SuppressWarnings("unchecked")
    public static class BaseBuilder<B extends BaseBuilder<B>> {
        final Context context;
        /**
         * An empty text means no choice was made: the constructor swaps in the default cancel and
         * confirm labels, while an empty title leaves the middle of the bar blank.
         */
        String textCancel = "";
        String textConfirm = "";
        String title = "";
        int viewTextSize = 16;
        int colorCancel = Color.parseColor("#999999");
        int colorConfirm = Color.parseColor("#303F9F");
        int containerToolbarColor = Color.WHITE;

        BaseBuilder(Context context) {
            this.context = context;
        }

        public B textCancel(String textCancel) {
            this.textCancel = textCancel;
            return (B) this;
        }

        public B textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return (B) this;
        }

        public B title(String title) {
            this.title = title;
            return (B) this;
        }

        /** Text size of the wheels, in sp; the NumberPicker wheels keep their theme's size. */
        public B viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return (B) this;
        }

        public B colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return (B) this;
        }

        public B containerToolbarColor(int containerToolbarColor) {
            this.containerToolbarColor = containerToolbarColor;
            return (B) this;
        }
    }

    protected BasePickerPopWin(BaseBuilder<?> builder) {
        super(builder.context);
        this.context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp turned into pixels, e.g. 30 px at density 2; the bar texts and the wheel row share
        // this padding.
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(builder.containerToolbarColor);
        // TextUtils.isEmpty is true for both null and "", so either one gives the default label.
        TextView tvCancel = barText(TextUtils.isEmpty(builder.textCancel) ? "取消" : builder.textCancel, builder.colorCancel, padding);
        TextView tvConfirm = barText(TextUtils.isEmpty(builder.textConfirm) ? "确定" : builder.textConfirm, builder.colorConfirm, padding);
        tvTitle = barText(builder.title, Color.parseColor("#333333"), padding);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvCancel, left);
        bar.addView(tvTitle, center);
        bar.addView(tvConfirm, right);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(padding, padding, padding, padding);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(v -> dismiss());
        // onConfirm runs before dismiss, so the subclass reads the wheels while the popup is still
        // showing.
        tvConfirm.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, being focusable and outside-touchable
        // lets a tap outside the sheet or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView barText(String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Called when confirm is tapped, before the popup closes. */
    protected abstract void onConfirm();

    protected void setTitleTextInternal(String title) {
        tvTitle.setText(title);
    }

    /** Adds a wheel taking the given share of the width. */
    protected NumberPicker addWheel(float weight) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // raising the soft keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Width 0 with a weight splits the row in proportion to the weights; the date picker's
        // 1.4, 1 and 1 give the year wheel 1.4/3.4 of the width.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    /** Replaces a wheel's entries and selects one (clamped to the list). An empty list shows one blank entry. */
    protected static void setValues(NumberPicker picker, List<String> values, int selected) {
        // The displayed values are cleared first so the picker never indexes the old array, which
        // may be shorter than the new range, while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        int count = values == null ? 0 : values.size();
        // Worked example: 3 entries and selected 5 give max 2 and value 2; selected -1 gives 0; no
        // entries give max 0, one blank label and a disabled wheel.
        picker.setMaxValue(Math.max(0, count - 1));
        picker.setDisplayedValues(count == 0 ? new String[]{""} : values.toArray(new String[0]));
        picker.setValue(Math.max(0, Math.min(selected, Math.max(0, count - 1))));
        picker.setEnabled(count > 0);
    }

    /** Opens at the bottom of the screen of the given activity. */
    public void showPopWin(Context activity) {
        Context ctx = activity;
        // Walks inward through wrappers such as a ContextThemeWrapper until it reaches an
        // Activity; if no Activity lies behind the context, the call returns without showing
        // anything.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (!(ctx instanceof Activity)) {
            return;
        }
        View decor = ((Activity) ctx).getWindow().getDecorView();
        // The decor view only supplies the window to show in; Gravity.BOTTOM with zero offsets
        // puts the full-width sheet at the bottom edge of the screen.
        showAtLocation(decor, Gravity.BOTTOM, 0, 0);
    }
}
