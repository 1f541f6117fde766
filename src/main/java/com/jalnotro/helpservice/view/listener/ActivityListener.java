package com.jalnotro.helpservice.view.listener;

/**
 * Callbacks of the base activity: all asked permissions granted, and the soft keyboard shown or
 * hidden.
 */
public interface ActivityListener {
    void onPermissionSuccess();

    void onkeyboardChange(boolean isShow);
}
