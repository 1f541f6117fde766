/*
 * Subclasses implement onStateChanged, while onOffsetChanged keeps the last state in currentState
 * and forwards only transitions.
 */
package com.jalnotro.helpservice.util;

import android.support.design.widget.AppBarLayout;

/**
 * Offset listener of an AppBarLayout that reports when it becomes fully expanded, fully collapsed
 * or in between.
 */
public abstract class AppBarStateChangeEvent implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means that an offset of 0 on the first call reports EXPANDED at once, while
     * a first offset partway through the scroll reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
