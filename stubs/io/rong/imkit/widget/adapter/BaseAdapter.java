// Stand-in for io.rong.imkit.widget.adapter.BaseAdapter of the RongCloud IMKit 2.x SDK: the kit's list
// adapter base: a list of items, add / addCollection / remove, and rows made by newView and filled by
// bindView.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected final List<T> mList = new ArrayList<>();

    public BaseAdapter() { }

    public BaseAdapter(Context context) { this.mContext = context; }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(View view, int id) {
        return view == null ? null : (V) view.findViewById(id);
    }

    public int findPosition(T item) { return mList.indexOf(item); }

    public void add(T item) { mList.add(item); }

    public void add(T item, int position) { mList.add(Math.max(0, Math.min(position, mList.size())), item); }

    public void addCollection(Collection<T> collection) {
        if (collection != null) mList.addAll(collection);
    }

    @SuppressWarnings("unchecked")
    public void addCollection(T... collection) {
        if (collection != null) Collections.addAll(mList, collection);
    }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) mList.remove(position);
    }

    public void removeAll() { mList.clear(); }

    public void clear() { mList.clear(); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);
}
