package com.jalnotro.helpservice.module_chat.mediapicker.matisse.listener;

/**
 * Interface definition for a callback to be invoked when a check event has been triggered
 * during the interaction with Matisse UI.
 */
public interface OnCheckedListener {
    /**
     * @param isChecked true if Matisse is Checked, otherwise false.
     */
    void onCheck(boolean isChecked);
}
