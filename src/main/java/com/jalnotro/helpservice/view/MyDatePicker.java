/*
 * Thin subclass of the picker library's DatePicker that adds no behavior and only forwards both
 * constructors to the parent.
 */
package com.jalnotro.helpservice.view;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

public class MyDatePicker extends DatePicker {
    public MyDatePicker(Activity activity) {
        super(activity);
    }

    public MyDatePicker(Activity activity, int theme) {
        super(activity, theme);
    }
}
