package com.jalnotro.helpservice.module_video.view;

/**
 * The recording speeds, from a quarter to four times; each constant wraps the speed factor given
 * to the recorder.
 */
public enum RecordRate {
    VERY_FLOW(0.25), FLOW(0.5), STANDARD(1), FAST(2), VERY_FAST(4);

    private final double rate;

    RecordRate(double rate) {
        this.rate = rate;
    }

    /**
     * The speed factor: a section recorded for t milliseconds lasts t / rate milliseconds in the
     * video.
     */
    public double getRate() {
        return rate;
    }
}
