package com.jalnotro.helpservice.module_video.view.dialog;

/**
 * Callbacks a dialog fires when its views are set up and when it is dismissed.
 */
public interface DialogVisibleListener {

    void onDialogShow();

    void onDialogDismiss();

}
