/*
 * Shows a tip in a TextView. Null or empty text hides the view but keeps its space, and any other
 * text is shown and can be made to jitter with a short repeating diagonal translation.
 */
package com.jalnotro.helpservice.module_user.util;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class TextUtil {
    /**
     * 文本摇动
     * @param textView
     * @param tip
     * @param shake
     */
    public static void showShakeView(TextView textView, String tip, boolean shake) {
        if(textView==null)
            return;
        // INVISIBLE rather than GONE keeps the surrounding layout from shifting when a tip appears
        // or is cleared.
        if (TextUtils.isEmpty(tip)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(tip);
            if (shake) {
                Animation shakeAnim = new TranslateAnimation(0, 10, 0, 10);
                //震动次数
                CycleInterpolator cycleInterpolator = new CycleInterpolator(5);
                // CycleInterpolator(5) makes the 10px right-and-down move swing back and forth
                // five times within the 300 ms duration.
                shakeAnim.setInterpolator(cycleInterpolator);
                //动画持续时间
                shakeAnim.setDuration(300);
                shakeAnim.start();
                textView.setAnimation(shakeAnim);
            }

        }
    }
}
