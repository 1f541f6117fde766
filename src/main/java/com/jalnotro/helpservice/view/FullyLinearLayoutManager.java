package com.jalnotro.helpservice.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list placed inside another scrolling view: with
 * wrap_content the list is measured with all its rows (LinearLayoutManager auto-measures since
 * support 23.2), so the outer view scrolls the whole of it.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
