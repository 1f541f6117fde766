/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.views.pull2refresh.RefreshRecyclerView,
 * which no registry serves. A FrameLayout around a RecyclerView that forwards the list set-up and
 * hands header views and the row click listener to its SimpleBaseAdapter. The stand-in has no
 * pull-to-refresh; the app switches the pull label off anyway.
 */
package com.desmond.citypicker.views.pull2refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.desmond.citypicker.views.pull2refresh.callback.IOnItemClickListener;

public class RefreshRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private SimpleBaseAdapter<?> adapter;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(SimpleBaseAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void addHeaderView(View header) {
        adapter.addHeaderView(header);
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /** The stand-in has no pull label to hide. */
    public void disablePullLable() {
    }
}
