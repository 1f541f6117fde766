/*
 * Popup with three share choices and a label that setRecommendContent can change. Clicking a
 * choice passes its fixed index to the listener and closes the popup: 0 for the video row, 1 for
 * the graphic row, 2 for the text row. The label and the listener must both be set before the
 * popup's views are built or clicked.
 */
package com.jalnotro.helpservice.module_novel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class NovelSharePopup extends BasePopup<NovelSharePopup> {
    private LinearLayout llVideoDynamic;
    private LinearLayout llGraphicDynamic;
    private LinearLayout llTextDynamic;
    private OnItemClickListener onItemClickListener;
    /**
     * Label shown on tvRecommend, with a default that setRecommendContent replaces.
     */
    private String recommendContent = "投推荐";

    public interface OnItemClickListener {
        void onItem(int position);
    }

    public NovelSharePopup(Context context) {
        setContext(context);
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_novel_share);
        // Touching outside the popup dismisses it, and the background is dimmed to 0.2.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2F);
    }

    @Override
    protected void initViews(View view, NovelSharePopup SharePop) {
        llVideoDynamic = view.findViewById(R.id.llVideoDynamic);
        llGraphicDynamic = view.findViewById(R.id.llGraphicDynamic);
        llTextDynamic = view.findViewById(R.id.llTextDynamic);
        TextView tvRecommend = view.findViewById(R.id.tvRecommend);

        // Read only here, so a later setRecommendContent call does not change a view that is
        // already built.
        tvRecommend.setText(recommendContent);

        llVideoDynamic.setOnClickListener(view1 -> {
            // The listener is called without a null check, so it must be set before any row is
            // clicked.
            onItemClickListener.onItem(0);
            dismiss();
        });
        llGraphicDynamic.setOnClickListener(view1 -> {
            onItemClickListener.onItem(1);
            dismiss();
        });
        llTextDynamic.setOnClickListener(view1 -> {
            onItemClickListener.onItem(2);
            dismiss();
        });
    }
}
