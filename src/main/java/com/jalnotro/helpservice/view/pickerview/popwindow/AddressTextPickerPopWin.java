/*
 * Builds a picker popup with three wheels added in order: province, city and county. It keeps the
 * three lists so the confirmed wheel values can be turned back into texts. The constructor starts
 * it empty through setData(null, null, null), and setData replaces all three lists together.
 */
package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Three-wheel picker popup for province, city and county, filled with setData. Confirm reports the
 * three texts and indexes; a wheel with no entries reports "" and index 0.
 */
public class AddressTextPickerPopWin extends BasePickerPopWin {
    private final OnAddressPickCompletedListener listener;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private List<String> provinces;
    private List<String> citys;
    private List<String> countys;

    public static class Builder extends BaseBuilder<Builder> {
        /**
         * The Builder adds only the pick listener; the title comes from BaseBuilder.
         */
        private final OnAddressPickCompletedListener listener;

        public Builder(Context context, OnAddressPickCompletedListener listener) {
            super(context);
            this.listener = listener;
        }
    }

    public AddressTextPickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        setTitleTextInternal(builder.title);
        provinceWheel = addWheel(1);
        cityWheel = addWheel(1);
        countyWheel = addWheel(1);
        setData(null, null, null);
    }

    public void setData(List<String> provinces, List<String> citys, List<String> countys) {
        this.provinces = provinces;
        this.citys = citys;
        this.countys = countys;
        setValues(provinceWheel, provinces, 0);
        setValues(cityWheel, citys, 0);
        setValues(countyWheel, countys, 0);
    }

    @Override
    protected void onConfirm() {
        // Without a listener, confirming reports nothing.
        if (listener == null) {
            return;
        }
        // Each wheel value is taken as an index into its list and is passed on along with the
        // text.
        int p = provinceWheel.getValue();
        int c = cityWheel.getValue();
        int d = countyWheel.getValue();
        listener.onAddressPickCompleted(textAt(provinces, p), textAt(citys, c), textAt(countys, d), p, c, d);
    }

    private static String textAt(List<String> list, int index) {
        // A null list, or an index at or past the end, gives "": with two provinces and value 2,
        // the province text is empty.
        return list != null && index < list.size() ? list.get(index) : "";
    }

    public interface OnAddressPickCompletedListener {
        void onAddressPickCompleted(String province, String city, String county, int provinceIndex, int cityIndex, int countyIndex);
    }
}
