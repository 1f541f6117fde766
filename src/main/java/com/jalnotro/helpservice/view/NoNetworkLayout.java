/*
 * A placeholder that is visible when NetworkUtil reports no network and gone otherwise. It is
 * inflated from layout_no_network, with an image and a message that callers may replace.
 * Visibility is decided in the constructor and again each time isShow is called, for example after
 * a retry.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.NetworkUtil;

public class NoNetworkLayout extends LinearLayout {
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private Context mContext;

    public NoNetworkLayout(Context context) {
        super(context);
    }

    public NoNetworkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored so that isShow can run the connectivity check with this context.
        this.mContext = context;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.layout_no_network, this);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        // Sets the starting visibility from connectivity at construction time.
        isShow();
    }

    public void isShow() {
        // Checks once per call; no connectivity listener is registered here.
        if (!NetworkUtil.isNetworkAvailableNoReminder(mContext)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setImageResource(int res) {
        ivEmpty.setImageResource(res);
    }

    public void setTextViewText(String text) {
        tvEmpty.setText(text);
    }

}
