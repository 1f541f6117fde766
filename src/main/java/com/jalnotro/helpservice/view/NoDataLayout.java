/*
 * An empty-state view inflated from layout_no_data, with an image and a message that callers can
 * replace. It starts hidden, and the owner sets it VISIBLE when there is no data to show.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class NoDataLayout extends LinearLayout {
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private Context mContext;

    public NoDataLayout(Context context) {
        super(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.layout_no_data, this);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        // Hidden from the start; nothing in this class makes it visible again.
        setVisibility(GONE);
    }

    public void setImageResource(int res) {
        // Takes a drawable resource id.
        ivEmpty.setImageResource(res);
    }

    public void setTextViewText(String text) {
        tvEmpty.setText(text);
    }

}
