/*
 * Shows a dimmed popup menu of three rows that closes on outside touch, and reports which row was
 * tapped through a callback. BasePopup drives the setup: initAttributes sets the layout and window
 * behaviour, then initViews receives the inflated view so the rows can be wired. Each tap passes a
 * fixed index to the listener and then closes the popup.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class VideoReleasePopup extends BasePopup<VideoReleasePopup> {
    private LinearLayout llVideoDynamic;
    private LinearLayout llGraphicDynamic;
    private LinearLayout llTextDynamic;

    /**
     * Receives the index of the tapped row; it must be set before the user taps any row, because
     * the click handlers call it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public VideoReleasePopup(Context application) {
        setContext(application);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_video_release);
        // Outside touches close the popup, and the window behind it is dimmed by a dim value of
        // 0.2.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, VideoReleasePopup basePopup) {
        llVideoDynamic = view.findViewById(R.id.llVideoDynamic);
        llGraphicDynamic = view.findViewById(R.id.llGraphicDynamic);
        llTextDynamic = view.findViewById(R.id.llTextDynamic);

        // Rows map to fixed indices: the video row gives 0, the graphic row 1 and the text row 2.
        // The listener is told before dismiss() closes the popup.
        llVideoDynamic.setOnClickListener(v -> {
            onItemClickListener.onItem(0);
            dismiss();
        });

        llGraphicDynamic.setOnClickListener(v -> {
            onItemClickListener.onItem(1);
            dismiss();
        });

        llTextDynamic.setOnClickListener(v -> {
            onItemClickListener.onItem(2);
            dismiss();
        });

    }

    /**
     * Callback for a row choice; position is 0, 1 or 2, as set in initViews.
     */
    public interface OnItemClickListener{
        void onItem(int position);
    }
}
