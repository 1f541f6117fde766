package com.jalnotro.helpservice.module_video.view;

/**
 * The state of the recorder screen: stopped, counting down to a recording, recording, or recording
 * that was started by the count-down.
 */
public enum RecordState {
    STOP, READY, RECORDING, COUNT_DOWN_RECORDING
}
