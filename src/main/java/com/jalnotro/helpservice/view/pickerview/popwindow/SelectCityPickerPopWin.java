package com.jalnotro.helpservice.view.pickerview.popwindow;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker popup with three wheels. Turning a wheel is reported to the
 * listener (onProvincesChangeListener, onCityChangeListener, onChildrenChangeListener), whose
 * handler loads the dependent list and hands it over with setData(column, list); a new list puts
 * its wheel back to the first entry. Confirm reports the three texts and indexes ("" for a wheel
 * without entries).
 */
public class SelectCityPickerPopWin extends BasePickerPopWin {
    private final OnTimePickListener listener;
    private List<String> provinces = new ArrayList<>();
    private List<String> citys = new ArrayList<>();
    private List<String> countys = new ArrayList<>();
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimePickListener listener;

        public Builder(Context context, OnTimePickListener listener) {
            super(context);
            this.listener = listener;
        }
    }

    public SelectCityPickerPopWin(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        setTitleTextInternal(builder.title);
        provinceWheel = addWheel(1);
        cityWheel = addWheel(1);
        countyWheel = addWheel(1);
        setValues(provinceWheel, provinces, 0);
        setValues(cityWheel, citys, 0);
        setValues(countyWheel, countys, 0);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onProvincesChangeListener(newVal);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onCityChangeListener(newVal);
        });
        countyWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onChildrenChangeListener(newVal);
        });
    }

    /**
     * Fills all three wheels (each a copy of the given list), each at its first entry.
     */
    public void setData(List<String> provinces, List<String> citys, List<String> countys) {
        setData(1, provinces);
        setData(2, citys);
        setData(3, countys);
    }

    /**
     * Replaces the entries of one wheel: 1 provinces, 2 cities, 3 districts.
     */
    public void setData(int column, List<String> list) {
        List<String> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        switch (column) {
            case 1:
                provinces = copy;
                setValues(provinceWheel, provinces, 0);
                break;
            case 2:
                citys = copy;
                setValues(cityWheel, citys, 0);
                break;
            case 3:
                countys = copy;
                setValues(countyWheel, countys, 0);
                break;
        }
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        int p = provinceWheel.getValue();
        int c = cityWheel.getValue();
        int r = countyWheel.getValue();
        listener.onTimePickCompleted(text(provinces, p), text(citys, c), text(countys, r), p, c, r);
    }

    private static String text(List<String> list, int index) {
        return index < list.size() ? list.get(index) : "";
    }

    public interface OnTimePickListener {
        void onTimePickCompleted(String province, String city, String region, int provincesIndex, int cityIndex, int childrenIndex);

        void onProvincesChangeListener(int index);

        void onCityChangeListener(int index);

        void onChildrenChangeListener(int index);
    }
}
