/*
 * Follows the same pattern as BtnTextView with a different pair of background drawables. The view
 * starts not clickable with the unselected background, and setSelected switches between the two.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalnotro.helpservice.R;

public class BtnTextView2 extends AppCompatTextView {
    public BtnTextView2(Context context) {
        super(context);
        // Set after the super call, these replace any clickable flag or background given in the
        // layout XML.
        setClickable(false);
        setBackgroundResource(R.drawable.bg_24radius_334f5fff);
    }

    public BtnTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setBackgroundResource(R.drawable.bg_24radius_334f5fff);
    }

    public BtnTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setBackgroundResource(R.drawable.bg_24radius_334f5fff);

    }

    @Override
    public void setSelected(boolean selected) {
        // A background a caller sets later is overwritten at the next setSelected call.
        super.setSelected(selected);
        if (selected){
            setBackgroundResource(R.drawable.bg_24radius_4f5fff);
        }else{
            setBackgroundResource(R.drawable.bg_24radius_334f5fff);
        }
    }
}
