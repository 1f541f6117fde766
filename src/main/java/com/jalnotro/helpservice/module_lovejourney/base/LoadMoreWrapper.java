/*
 * Shows the wrapped adapter's items at their own positions plus one footer at the position equal
 * to the inner count, so the wrapper's count is the inner count plus one. View types, holder
 * creation and binding are passed to the inner adapter, except for the footer, which is bound from
 * loadState. A full change of the inner adapter is forwarded as a full change of the wrapper, so
 * the list must be given the wrapper, not the inner adapter.
 */
package com.jalnotro.helpservice.module_lovejourney.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Wraps a list adapter and adds a footer item at its end that tells the state of loading the next
 * page: LOADING, LOADING_COMPLETE (footer hidden) or LOADING_END (no more pages).
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * Integer.MIN_VALUE keeps the footer type apart from the inner adapter's types, as long as the
     * inner adapter does not use that value.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer is hidden until a load begins.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Only onChanged is overridden; the base observer's item-range methods do nothing, so
        // notifyItemInserted and similar calls on the inner adapter do not reach the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadState(int loadState) {
        // A full redraw, which rebinds the footer with the new state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 inner items, positions 0 to 9 are the inner adapter's and position 10 is the
        // footer.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_lj_load_more_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            switch (loadState) {
                case LOADING:
                    footer.itemView.setVisibility(View.VISIBLE);
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.tvState.setText(R.string.lj_load_more_loading);
                    break;
                case LOADING_END:
                    footer.itemView.setVisibility(View.VISIBLE);
                    footer.progressBar.setVisibility(View.GONE);
                    footer.tvState.setText(R.string.lj_load_more_end);
                    break;
                // Any other value, LOADING_COMPLETE included, hides the footer, though it still
                // takes its position.
                default:
                    footer.itemView.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is counted even when the inner list is empty, so an empty list still has one
        // position.
        return adapter.getItemCount() + 1;
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView tvState;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_lj_load_more);
            tvState = itemView.findViewById(R.id.tv_lj_load_more);
        }
    }
}
