/*
 * Stand-in for KingBase (jenly1314) com.king.base.adapter.ViewHolderRecyclerAdapter, which no
 * registry serves. A RecyclerView adapter over a list: subclasses build the item view for a
 * position and bind one item into a ViewHolder.
 */
package com.king.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.base.adapter.holder.ViewHolder;

import java.util.List;

public abstract class ViewHolderRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> listData;
    private final LayoutInflater layoutInflater;
    private ViewGroup parent;

    public ViewHolderRecyclerAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract View buildConvertView(LayoutInflater inflater, int position);

    public abstract void bindViewDatas(ViewHolder holder, T item, int position);

    protected View inflate(int layoutId) {
        return layoutInflater.inflate(layoutId, parent, false);
    }

    /** The view type is the position, so buildConvertView gets the position it builds for. */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return new ViewHolder(buildConvertView(layoutInflater, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindViewDatas(holder, listData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }
}
