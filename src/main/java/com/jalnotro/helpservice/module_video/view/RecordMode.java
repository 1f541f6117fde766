package com.jalnotro.helpservice.module_video.view;

/**
 * How the record button works: a photo per tap, a section started and stopped by taps, or a
 * section recorded while the button is held.
 */
public enum RecordMode {
    PHOTO, SINGLE_CLICK, LONG_PRESS
}
