/*
 * Stand-in for CityPicker (desmond)
 * com.desmond.citypicker.views.pull2refresh.callback.IOnItemClickListener, which no registry
 * serves: a tap on a data row, with its item and data index.
 */
package com.desmond.citypicker.views.pull2refresh.callback;

public interface IOnItemClickListener {
    void onItemClick(Object item, int position);
}
