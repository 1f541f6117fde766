/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack,
 * which no registry serves: called with the city the user picked.
 */
package com.desmond.citypicker.callback;

import com.desmond.citypicker.bean.BaseCity;

public interface IOnCityPickerCheckedCallBack {
    void onCityPickerChecked(BaseCity city);
}
