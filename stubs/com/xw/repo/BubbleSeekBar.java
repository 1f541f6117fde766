/*
 * Stand-in for BubbleSeekBar (woxingxiao, com.xw.repo), which no registry serves. The app only
 * uses its progress listener type (its own ZBubbleSeekBar does the seeking), so this holds the
 * listener interface as the app implements it.
 */
package com.xw.repo;

public class BubbleSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }
}
