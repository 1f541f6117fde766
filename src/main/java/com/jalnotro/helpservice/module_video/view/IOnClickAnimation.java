package com.jalnotro.helpservice.module_video.view;

/**
 * Told by the like and collection buttons when their click animation has ended, with the state it
 * ended in (true: checked).
 */
public interface IOnClickAnimation {
    void animationEnd(boolean isChecked);
}
