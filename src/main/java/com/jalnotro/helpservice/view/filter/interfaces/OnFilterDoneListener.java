/*
 * Callback that reports a finished filter choice with its position, title and value.
 */
package com.jalnotro.helpservice.view.filter.interfaces;

//结果通知
public interface OnFilterDoneListener {

    void onFilterDone(int position, String positionTitle, String urlValue);

}
