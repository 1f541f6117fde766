// Stand-in for SmartRefreshLayout 1.1 (scwang90) RefreshInternal: what SmartRefreshLayout needs of
// a header or footer: its view, its spinner style, its theme colours, and being told of the state.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called with true when the refresh/load starts, false when it finishes. */
    void onActive(boolean active);
}
