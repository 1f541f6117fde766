/*
 * Stand-in for the codbking date picker (com.codbking.widget.OnSureLisener), which no registry
 * serves: called with the picked date when the user confirms.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
