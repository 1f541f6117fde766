/*
 * Supplies one centred text row per string in the list for a list-type view, building each row as
 * a TextView in code instead of inflating a layout. getCount, getItem and getView all read the
 * same list, so that list alone decides what rows appear. The item id is simply the position.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Plain text rows for the filter lists of the category drop-down menu.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView keeps the padding, size and colour it got when it was created, so
        // only its text is reset below. A null or non-TextView view gets a new styled TextView.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // Converts 12 dp to pixels for the screen density, for example 24 px at a density of
            // 2.0. The cast drops any fraction.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            // Uses AbsListView.LayoutParams because the row sits in a list-type parent. The row
            // fills the width, and its height wraps the text.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Reads the list again by position, so an out-of-range position throws just as getItem
        // does.
        textView.setText(list.get(position));
        return textView;
    }
}
