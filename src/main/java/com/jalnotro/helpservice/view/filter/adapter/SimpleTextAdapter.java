/*
 * Base list adapter that renders each element of the inherited list as a FilterCheckedTextView
 * row, with the text taken from the subclass's provideText. Rows are recycled through a
 * FilterItemHolder stored as the view's tag, so each row is inflated only once.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.view.FilterCheckedTextView;

import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    private final LayoutInflater inflater;

    public SimpleTextAdapter(List<T> list, Context ctx) {
        super(list, ctx);
        inflater = LayoutInflater.from(ctx);
    }

    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_filter, parent, false);
            holder = new FilterItemHolder();
            // The cast needs the root of lv_item_filter to be a FilterCheckedTextView; otherwise
            // it throws ClassCastException.
            holder.checkedTextView = (FilterCheckedTextView) convertView;
            // This hook runs only when a row is first inflated, so setup done here stays with the
            // view through reuse. The text, by contrast, is reset on every call below.
            initCheckedTextView(holder.checkedTextView);
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }
        T t = list.get(position);
        holder.checkedTextView.setText(provideText(t));
        return convertView;
    }

    public abstract String provideText(T t);

    public static class FilterItemHolder {
        FilterCheckedTextView checkedTextView;
    }

}
