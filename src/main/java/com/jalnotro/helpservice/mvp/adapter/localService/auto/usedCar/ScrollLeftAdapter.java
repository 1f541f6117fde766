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
     * TextViews are gathered in bind order, and selectItem treats a list index as the data
     * position.
     */
    private List<TextView> tv = new ArrayList<>();

    public ScrollLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item).addOnClickListener(R.id.item);
        tv.add(helper.getView(R.id.left_text));
        // Once as many views as data rows have been gathered, the first entry is highlighted as
        // the default selection.
        if (tv != null && getData() != null && tv.size() == getData().size())
            selectItem(0);
        // Selecting the row container also selects its child views, which lets the marquee on the
        // text run.
        helper.getView(R.id.item).setSelected(true);
    }

    /**
     * Highlights the given position and resets every other row. tv must hold at least
     * getData().size() views, or get(i) throws IndexOutOfBoundsException.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                tv.get(i).setTextColor(Color.parseColor("#1892FA"));
                tv.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.esc_shaixuan_left_img_xiaosanjiao), null);
                // The marquee scrolls only on a focused or selected view, so the focus flags are
                // set with it, and -1 repeats it forever.
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setFocusableInTouchMode(true);
                tv.get(i).setMarqueeRepeatLimit(-1);
            } else {
                tv.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tv.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Unselected rows go back to an ellipsis at the end with no scrolling.
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
}
