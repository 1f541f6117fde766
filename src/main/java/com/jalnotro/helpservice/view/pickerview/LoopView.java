package com.jalnotro.helpservice.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;

import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * Looping text wheel of the picker screens: the weigan LoopView wheel under the names this
 * package's callers use (setDataList, setLoopListener).
 */
public class LoopView extends com.weigan.loopview.LoopView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataList(ArrayList<String> list) {
        setItems(list);
    }

    public void setLoopListener(final LoopScrollListener listener) {
        setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                listener.onItemSelect(index);
            }
        });
    }
}
