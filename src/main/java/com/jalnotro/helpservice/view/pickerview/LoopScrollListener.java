package com.jalnotro.helpservice.view.pickerview;

/**
 * Called with the index a LoopView wheel settles on.
 */
public interface LoopScrollListener {
    void onItemSelect(int item);
}
