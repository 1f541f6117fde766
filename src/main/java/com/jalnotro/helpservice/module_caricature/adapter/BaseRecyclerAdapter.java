/*
 * Inflates one fixed layout for every row, hands each item to the subclass's convert, and routes
 * row taps to the listener together with the RecyclerView remembered on attach. list is the shared
 * backing data that subclasses fill directly.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items that all use one item layout. Subclasses fill a row in
 * convert; a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    protected Context context;
    protected List<T> list = new ArrayList<>();
    private final int layoutId;
    private OnItemClickListener onItemClickListener;
    /**
     * Set in onAttachedToRecyclerView and passed to the click listener; it stays null if the
     * adapter is never attached.
     */
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // The listener is read at tap time, so one set after binding still works;
        // getAdapterPosition gives the row's current position, which can differ from the bound one
        // after inserts or removals and is NO_POSITION (-1) while a layout is pending.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition());
            }
        });
        // Subclasses that change list must notify the adapter, since getItemCount reads
        // list.size() and this lookup expects position to be in range.
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position);
}
