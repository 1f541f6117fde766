/*
 * Presents five tappable rows in a dimmed drop-down popup and reports the tapped row as an index
 * from 0 to 4. initViews looks up the rows and wires each one to send its fixed index to the
 * callback and then close the popup. When the constructor was given true, it also hides the last
 * three rows. The callback comes from setOnItemClickListener and must be set before any row is
 * tapped.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

/**
 * 消息发布弹窗
 */

public class MessageReleasePopup extends BasePopup<MessageReleasePopup> {

    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private LinearLayout ll_5;

    /**
     * Only read in initViews, and no setter exists, so it must be chosen through the constructor.
     */
    private Boolean hideBottom = false;




    private OnItemClickListener onItemClickListener;

    public MessageReleasePopup(Context context) {
        setContext(context);
    }


    public MessageReleasePopup(Context context, Boolean hideBottom) {
        setContext(context);
        this.hideBottom = hideBottom;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_message_release);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2f);
    }


    @Override
    protected void initViews(View view, MessageReleasePopup popup) {
        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        ll_5 = view.findViewById(R.id.ll_5);

        // Indexes follow layout order, from ll_1 giving 0 to ll_5 giving 4, and they stay fixed
        // even when some rows are hidden.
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

        // Runs after the listeners are attached. The hidden rows keep their handlers but cannot be
        // tapped, and the two visible rows still report 0 and 1.
        if (hideBottom){
            hideBottom();
        }

    }

    private void hideBottom() {
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
