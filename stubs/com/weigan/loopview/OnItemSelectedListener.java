/*
 * Stand-in for LoopView (weigan) com.weigan.loopview.OnItemSelectedListener, which no registry
 * serves: called with the index the wheel settles on.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
