/*
 * Builds a two-column filter panel from two single-choice ListViews created in code. A left tap
 * records the picked item in leftChecked, asks the left listener for the matching right list and
 * shows it with nothing checked. A right tap stores the item's text in FilterUtils and reports it
 * together with leftChecked. The adapters must be given through leftAdapter and rightAdapter
 * before any tap or any setLeftList or setRightList call, since those use them with no null check.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnotro.helpservice.view.filter.adapter.SimpleTextAdapter;
import com.jalnotro.helpservice.view.filter.util.FilterUtils;

import java.util.List;

/**
 * Two-column filter panel: picking a left item asks the left listener for that item's right-hand
 * list and shows it; picking a right item reports the pair and keeps its text in
 * FilterUtils.instance().positionTitle.
 */
public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout {
    private final ListView leftListView;
    private final ListView rightListView;
    private SimpleTextAdapter<LEFTD> leftAdapter;
    private SimpleTextAdapter<RIGHTD> rightAdapter;
    private OnLeftItemClickListener<LEFTD, RIGHTD> onLeftItemClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> onRightItemClickListener;
    /**
     * The left item that right taps are reported with; set by a left tap or by setLeftList, and
     * null when setLeftList gets an out-of-range position.
     */
    private LEFTD leftChecked;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        leftListView = newListView(context);
        rightListView = newListView(context);
        // Width 0 with weight 1 on both columns splits the width in equal halves.
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        leftListView.setOnItemClickListener((parent, view, position, id) -> {
            leftListView.setItemChecked(position, true);
            leftChecked = leftAdapter.getItem(position);
            // Without a left listener the right column keeps whatever it showed before.
            if (onLeftItemClickListener != null) {
                List<RIGHTD> rightList = onLeftItemClickListener.provideRightList(leftChecked, position);
                // Position -1 clears the right choice, so no row from the previous right list
                // stays checked.
                setRightList(rightList, -1);
            }
        });
        rightListView.setOnItemClickListener((parent, view, position, id) -> {
            rightListView.setItemChecked(position, true);
            RIGHTD item = rightAdapter.getItem(position);
            // The title is stored before the listener runs, so the listener can already read it.
            FilterUtils.instance().positionTitle = rightAdapter.provideText(item);
            if (onRightItemClickListener != null) {
                onRightItemClickListener.onRightItemClick(leftChecked, item);
            }
        });
    }

    private static ListView newListView(Context context) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        return listView;
    }

    public DoubleListView<LEFTD, RIGHTD> leftAdapter(SimpleTextAdapter<LEFTD> adapter) {
        leftAdapter = adapter;
        leftListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> rightAdapter(SimpleTextAdapter<RIGHTD> adapter) {
        rightAdapter = adapter;
        rightListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        onLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        onRightItemClickListener = listener;
        return this;
    }

    /** Shows the left list with the row at checkedPosition checked (none when out of range). */
    public void setLeftList(List<LEFTD> list, int checkedPosition) {
        leftAdapter.setList(list);
        leftChecked = check(leftListView, list, checkedPosition);
    }

    /** Shows the right list with the row at checkedPosition checked (none when out of range). */
    public void setRightList(List<RIGHTD> list, int checkedPosition) {
        rightAdapter.setList(list);
        // The returned item is dropped; only the left side keeps its checked item in a field.
        check(rightListView, list, checkedPosition);
    }

    private static <T> T check(ListView listView, List<T> list, int position) {
        // Choices are cleared first so an earlier check never survives a new list; with a negative
        // position or one past the end nothing is checked and null is returned. Example: with a
        // list of 4, position 4 gives null.
        listView.clearChoices();
        if (list != null && position >= 0 && position < list.size()) {
            listView.setItemChecked(position, true);
            return list.get(position);
        }
        return null;
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        /** The right-hand list for the picked left item; null leaves the right column empty. */
        List<RIGHTD> provideRightList(LEFTD item, int position);
    }

    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(LEFTD item, RIGHTD rightItem);
    }
}
