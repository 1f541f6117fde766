/*
 * Stacks gift rows vertically, with the newest at the bottom. addGift removes the top row when
 * three are already shown, appends the new one, optionally slides it in, and schedules its
 * fade-out after SHOW_MS. Each row is built in code from the gift's icon (loaded by Glide), its
 * name and its count. The delayed fade acts only on a row still attached here, so a row already
 * pushed out is left alone.
 */
package com.jalnotro.helpservice.module_video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;

/**
 * Shows the gifts just sent over the video: each gift a row (icon, name, "x count") that slides
 * in from the left and goes away after a few seconds; at most three rows at once, the oldest
 * leaving first.
 */
public class LiveShowGiftView extends LinearLayout {

    private static final int MAX_ROWS = 3;
    private static final long SHOW_MS = 3000;

    public LiveShowGiftView(Context context) {
        this(context, null);
    }

    public LiveShowGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveShowGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Shows gift; with animate the row slides in, otherwise it appears at once. */
    public void addGift(VideoGiftsBean gift, boolean animate) {
        // A null gift adds nothing and schedules nothing.
        if (gift == null) {
            return;
        }
        // The oldest row is removed at once, without its fade; its pending fade later finds it
        // detached and returns.
        if (getChildCount() >= MAX_ROWS) {
            removeViewAt(0);
        }
        View row = createRow(gift);
        addView(row);
        if (animate) {
            // The row starts half a screen width to the left of its place and slides to 0 in 300
            // ms.
            ObjectAnimator.ofFloat(row, View.TRANSLATION_X, -getResources().getDisplayMetrics().widthPixels / 2f, 0f)
                    .setDuration(300)
                    .start();
        }
        postDelayed(() -> {
            // Skips a row that has already been removed by the three-row cap.
            if (row.getParent() != this) {
                return;
            }
            ObjectAnimator fade = ObjectAnimator.ofFloat(row, View.ALPHA, 1f, 0f).setDuration(300);
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the row only after the fade ends keeps it visible while it fades;
                    // the rows below it then move up.
                    removeView(row);
                }
            });
            fade.start();
        }, SHOW_MS);
    }

    private View createRow(VideoGiftsBean gift) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The row uses 6 dp as its unit: 12 dp horizontal padding, 3 dp vertical padding (integer
        // halving, so 6 px at density 2), and 6 dp before the name, before the count, and above
        // each row.
        int pad = (int) (6 * density);
        row.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#80222222"));
        background.setCornerRadius(20 * density);
        row.setBackground(background);

        ImageView icon = new ImageView(getContext());
        int iconSize = (int) (32 * density);
        row.addView(icon, new LayoutParams(iconSize, iconSize));
        Glide.with(getContext()).load(gift.getIconPath()).into(icon);

        TextView name = new TextView(getContext());
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setText(gift.getGiftsName());
        LayoutParams nameLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLp.leftMargin = pad;
        row.addView(name, nameLp);

        TextView count = new TextView(getContext());
        count.setTextColor(Color.parseColor("#FFC22B"));
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Shows at least 1, so a show count of 0 or below still reads x1.
        count.setText("x" + Math.max(1, gift.getShowNum()));
        LayoutParams countLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countLp.leftMargin = pad;
        row.addView(count, countLp);

        // Because this view extends LinearLayout, these are LinearLayout params, so the 6 dp top
        // margin spaces the stacked rows.
        LayoutParams rowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowLp.topMargin = pad;
        row.setLayoutParams(rowLp);
        return row;
    }
}
