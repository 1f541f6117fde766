/*
 * Builds a single-column, single-choice list without dividers for a filter menu. A tap checks the
 * row and hands the adapter's item at that position to the listener. setList swaps the adapter's
 * data and sets the checked row.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.jalnotro.helpservice.view.filter.adapter.SimpleTextAdapter;

import java.util.List;

/**
 * One-column filter list: a tap checks the row and reports its item.
 */
public class SingleListView<DATA> extends ListView {
    private SimpleTextAdapter<DATA> adapter;
    private OnSingleListClickListener<DATA> listener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(null);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener((parent, view, position, id) -> {
            // The row is checked before the callback and stays checked even when no listener or
            // adapter is set.
            setItemChecked(position, true);
            if (listener != null && adapter != null) {
                listener.onSingleListCallback(adapter.getItem(position));
            }
        });
    }

    public SingleListView<DATA> setSingleListAdapter(SimpleTextAdapter<DATA> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> onSingleListClick(OnSingleListClickListener<DATA> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows list with the row at checkedPosition checked (none when it is out of range). */
    public void setList(List<DATA> list, int checkedPosition) {
        // setSingleListAdapter must come first, because the adapter is used with no null check.
        // clearChoices drops the old check, so -1 leaves nothing checked.
        adapter.setList(list);
        clearChoices();
        if (list != null && checkedPosition >= 0 && checkedPosition < list.size()) {
            setItemChecked(checkedPosition, true);
        }
    }

    public interface OnSingleListClickListener<T> {
        void onSingleListCallback(T item);
    }
}
