/*
 * Stand-in for AndroidPicker (gzu-liyujiang) cn.qqtheme.framework.picker.DatePicker, which no
 * registry serves. The app only subclasses it through its two constructors and never shows it,
 * so it only keeps the host activity and the mode.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker {

    protected final Activity activity;
    protected final int mode;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
