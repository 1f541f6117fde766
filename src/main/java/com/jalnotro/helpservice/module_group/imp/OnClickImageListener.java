/*
 * Listener for image clicks.
 */
package com.jalnotro.helpservice.module_group.imp;

/**
 * @Details 接口回调
 */
public interface OnClickImageListener {
    /**
     * Passes a state, the clicked position and an album index.
     */
    void onClickImage(int state, int position, int albumIndex);
}
