/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.views.pull2refresh.SimpleBaseAdapter,
 * which no registry serves. A RecyclerView adapter with header views in front of the data rows;
 * subclasses create the row holders, and BaseViewHolder rows get their item and data index.
 */
package com.desmond.citypicker.views.pull2refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.desmond.citypicker.views.pull2refresh.callback.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header view types count down from here, one per header. */
    private static final int TYPE_HEADER_BASE = -1000;

    protected Context context;
    private List<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private IOnItemClickListener onItemClickListener;

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getHeaderSize() {
        return headers.size();
    }

    void addHeaderView(View header) {
        if (!headers.contains(header)) {
            headers.add(header);
            notifyDataSetChanged();
        }
    }

    void setOnItemClickListener(IOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER_BASE - position;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER_BASE) {
            View header = headers.get(TYPE_HEADER_BASE - viewType);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(header);
            return new RecyclerView.ViewHolder(box) {
            };
        }
        RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent, viewType);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<?>) holder).onInitializeView();
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) return;
        final int index = position - headers.size();
        final T item = data.get(index);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).setData(item, index);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }
}
