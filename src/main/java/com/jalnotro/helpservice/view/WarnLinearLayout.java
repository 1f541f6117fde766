/*
 * Builds a padded bar around one TextView that stays hidden until setType gives it a non-empty
 * type. The stored type both picks the message and, when the bar is tapped, which system settings
 * screen opens.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Warning bar above a list: "无网络" (no network) or "未开启定位" (location off). A tap opens the
 * matching system settings; an empty type hides the bar.
 */
public class WarnLinearLayout extends LinearLayout {

    private final TextView tvWarn;
    /**
     * Never null, since setType maps null to an empty string, so the click listener compares it
     * directly.
     */
    private String type = "";

    public WarnLinearLayout(Context context) {
        this(context, null);
    }

    public WarnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF3E6"));
        // 10dp in pixels; the vertical padding is half of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        tvWarn = new TextView(context);
        tvWarn.setTextColor(Color.parseColor("#FF802C"));
        tvWarn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(tvWarn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            // Any type other than 无网络 opens the location settings.
            Intent intent = new Intent("无网络".equals(type) ? Settings.ACTION_WIRELESS_SETTINGS
                    : Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        // Hidden until a non-empty type is set.
        setVisibility(GONE);
    }

    public void setType(String type) {
        // Null is handled like an empty type and hides the bar.
        this.type = type == null ? "" : type;
        if (TextUtils.isEmpty(this.type)) {
            setVisibility(GONE);
            return;
        }
        if ("无网络".equals(this.type)) {
            tvWarn.setText("网络不可用，请检查网络设置");
        } else {
            // Every non-empty type other than 无网络 shows the location text.
            tvWarn.setText("未开启定位，开启后可查看附近内容");
        }
        setVisibility(VISIBLE);
    }
}
