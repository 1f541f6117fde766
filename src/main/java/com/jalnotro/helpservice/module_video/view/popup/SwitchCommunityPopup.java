/*
 * Shows six tappable rows in a dimmed drop-down popup and reports the tapped row as an index from
 * 0 to 5 before closing. initViews binds ll_1 through ll_6, in order, to fixed indexes. Each
 * handler calls the callback stored by setOnItemClickListener, which must be set before any row is
 * tapped.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

/**
 * 切换社区弹窗
 */

public class SwitchCommunityPopup extends BasePopup<SwitchCommunityPopup> {

    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private LinearLayout ll_5;
    private LinearLayout ll_6;

    /**
     * Typed with MessageReleasePopup's listener interface, so callers register a
     * MessageReleasePopup.OnItemClickListener here, not this class's own interface.
     */
    private MessageReleasePopup.OnItemClickListener onItemClickListener;

    public SwitchCommunityPopup(Context context) {
        setContext(context);
    }




    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_switch_community);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2f);
    }




    @Override
    protected void initViews(View view, SwitchCommunityPopup popup) {
        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        ll_5 = view.findViewById(R.id.ll_5);
        ll_6 = view.findViewById(R.id.ll_6);

        ll_1.setOnClickListener(v -> {
            onItemClickListener.onItem(0);
            dismiss();
        });
        ll_2.setOnClickListener(v -> {
            onItemClickListener.onItem(1);
            dismiss();
        });
        ll_3.setOnClickListener(v -> {
            onItemClickListener.onItem(2);
            dismiss();
        });
        ll_4.setOnClickListener(v -> {
            onItemClickListener.onItem(3);
            dismiss();
        });

        ll_5.setOnClickListener(v -> {
            onItemClickListener.onItem(4);
            dismiss();
        });
        // The sixth row gives 5, one past the highest index MessageReleasePopup sends through the
        // same interface, so a handler shared by both popups must cover 0 to 5.
        ll_6.setOnClickListener(v -> {
            onItemClickListener.onItem(5);
            dismiss();
        });
    }
    public void setOnItemClickListener(MessageReleasePopup.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
