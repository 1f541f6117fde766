/*
 * A text view used as a button whose background follows its selected state. It starts with the
 * unselected drawable, and setSelected(true) switches it to the selected one.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalnotro.helpservice.R;

public class BtnTextView extends AppCompatTextView {
    public BtnTextView(Context context) {
        super(context);
        // Runs after the super call, so it overrides any clickable value or background given in
        // the XML attributes.
        setClickable(false);
        setBackgroundResource(R.drawable.btn_user_unselect);
    }

    public BtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setBackgroundResource(R.drawable.btn_user_unselect);
    }

    public BtnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setBackgroundResource(R.drawable.btn_user_unselect);
    }

    @Override
    public void setSelected(boolean selected) {
        // The state is stored first and then the background is swapped; passing the same value
        // again just reapplies the same drawable.
        super.setSelected(selected);
        if (selected){
            setBackgroundResource(R.drawable.btn_user_select);
        }else{
            setBackgroundResource(R.drawable.btn_user_unselect);
        }
    }
}
