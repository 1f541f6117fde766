/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.views.pull2refresh.BaseViewHolder,
 * which no registry serves. Inflates its layout into the parent; SimpleBaseAdapter calls
 * onInitializeView once after creation and setData for every bind.
 */
package com.desmond.citypicker.views.pull2refresh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T data;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void onInitializeView() {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setData(T data, int position) {
        this.data = data;
    }
}
