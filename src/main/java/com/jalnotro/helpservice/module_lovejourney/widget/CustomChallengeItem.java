/*
 * Builds a row of left image, text and right image from the challenge_task_item attributes when
 * the view is constructed. Only the right image is exposed afterwards: callers can swap its
 * drawable and react to taps on it, while the left image and text stay as set from XML.
 */
package com.jalnotro.helpservice.module_lovejourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class CustomChallengeItem extends LinearLayout {

        private ImageView ivLeft;

        private ImageView ivRight;

        public CustomChallengeItem(Context context) {
            this(context, null);
        }

        public CustomChallengeItem(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CustomChallengeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_challenge_task_item, this, true);

            ivLeft = (ImageView) view.findViewById(R.id.iv_layout_challenge_task_item_left);
            ivRight = (ImageView) view.findViewById(R.id.iv_layout_challenge_task_item_right);
            TextView textView = (TextView) view.findViewById(R.id.tv_layout_challenge_task_item);

            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenge_task_item, 0, 0);

            // styleable indices: 0 = left image, 1 = right image, 2 = text
            String text = array.getString(2);
            int imgLeftId = array.getResourceId(0, R.drawable.azl_commemoration_day);
            int imgRightId = array.getResourceId(1, R.drawable.azl_commemoration_day);
            array.recycle();

            ivLeft.setImageResource(imgLeftId);
            ivRight.setImageResource(imgRightId);
            textView.setText(text);

        }

        /**
         * Replaces the drawable read from XML; resId must be a drawable resource, not a color.
         */
        public void settingRightImg(int resId){
            ivRight.setImageResource(resId);
        }
        /**
         * The listener is attached to the right image alone, so taps elsewhere on the row do not
         * reach it.
         */
        public void setRightImgOnclickListener(View.OnClickListener listener){
            ivRight.setOnClickListener(listener);
        }
    }
