/*
 * Drives a left-hand category list with one highlighted row. convert records each bound row's
 * TextView at its data position and reapplies the current selection, while selectItem stores the
 * chosen position and restyles every recorded view: the chosen one gets blue text, an arrow
 * drawable and a marquee, and the rest are reset.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * TextViews are stored at their data position, and selectItem treats a list index as the data
     * position.
     */
    private List<TextView> tv = new ArrayList<>();

    /**
     * Position passed to the last selectItem call; starts at the first row.
     */
    private int selected = 0;

    public ScrollLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item).addOnClickListener(R.id.item);
        // Layout position includes header rows, so the header count is subtracted to get the data
        // index.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        TextView view = helper.getView(R.id.left_text);
        // A recycled TextView may still be recorded under its previous position; clearing that
        // slot stops selectItem from styling it for the old row.
        int old = tv.indexOf(view);
        if (old >= 0) tv.set(old, null);
        while (tv.size() <= pos) tv.add(null);
        tv.set(pos, view);
        // The current selection (the first entry by default) is applied to the bound views.
        selectItem(selected);
        helper.getView(R.id.item).setSelected(true);
    }

    /**
     * Highlights the given position and resets every other row that has a bound view.
     */
    public void selectItem(int position) {
        selected = position;
        for (int i = 0; i < tv.size(); i++) {
            if (tv.get(i) == null) continue;
            if (position == i) {
                tv.get(i).setTextColor(Color.parseColor("#1892FA"));
                tv.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.esc_shaixuan_left_img_xiaosanjiao), null);
                // A marquee scrolls only while the view is focused or selected, hence the focus
                // settings that follow and a repeat limit of -1, which repeats indefinitely.
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setFocusableInTouchMode(true);
                tv.get(i).setMarqueeRepeatLimit(-1);
            } else {
                tv.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tv.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
}
