package com.jalnotro.helpservice.module_caricature.adapter;

import android.content.Context;
import android.graphics.Color;

import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Chapter titles of the reader's index panel. The current chapter is highlighted; order tells
 * whether the titles run first-to-last (true) or last-to-first.
 */
public class IndexAdapter extends BaseRecyclerAdapter<String> {

    private int current;
    private boolean order = true;

    public IndexAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Replaces the chapter titles; the caller refreshes.
     */
    public void setDatas(List<String> titles) {
        list.clear();
        list.addAll(titles);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
        notifyDataSetChanged();
    }

    /**
     * Maps a row to its chapter index, following the display order.
     */
    private int chapterIndex(int position) {
        return order ? position : list.size() - 1 - position;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position) {
        int index = chapterIndex(position);
        holder.setText(R.id.tv_title, list.get(index));
        holder.<android.widget.TextView>getView(R.id.tv_title)
                .setTextColor(index == current ? Color.parseColor("#FF4208") : Color.parseColor("#333333"));
    }
}
