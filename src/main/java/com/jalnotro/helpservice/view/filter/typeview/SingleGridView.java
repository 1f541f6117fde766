/*
 * Builds a three-column single-choice grid for a filter menu, with spacing and padding of 10 dp
 * converted to pixels. A tap checks the cell and passes the adapter's item at that position to the
 * listener. setList swaps the adapter's data and sets the checked cell.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridView;

import com.jalnotro.helpservice.view.filter.adapter.SimpleTextAdapter;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

/**
 * Filter grid of three columns: a tap checks the cell and reports its item.
 */
public class SingleGridView<DATA> extends GridView {
    private SimpleTextAdapter<DATA> adapter;
    private OnSingleGridViewClickListener<DATA> listener;

    public SingleGridView(Context context) {
        super(context);
        int space = DpUtils.dpToPx(context, 10);
        setNumColumns(3);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setPadding(space, space, space, space);
        setBackgroundColor(Color.WHITE);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> {
            // The cell is checked even when no listener or adapter is set; only the callback is
            // skipped.
            setItemChecked(position, true);
            if (listener != null && adapter != null) {
                listener.onSingleGridViewCallback(adapter.getItem(position));
            }
        });
    }

    public SingleGridView<DATA> adapter(SimpleTextAdapter<DATA> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<DATA> onSingleGridViewClick(OnSingleGridViewClickListener<DATA> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows list with the cell at checkedPosition checked (none when it is out of range). */
    public void setList(List<DATA> list, int checkedPosition) {
        // Requires adapter(...) first, or this call fails on a null adapter. Choices are cleared
        // before checking, so a list of 5 with checkedPosition 5 leaves no cell checked.
        adapter.setList(list);
        clearChoices();
        if (list != null && checkedPosition >= 0 && checkedPosition < list.size()) {
            setItemChecked(checkedPosition, true);
        }
    }

    public interface OnSingleGridViewClickListener<T> {
        void onSingleGridViewCallback(T item);
    }
}
