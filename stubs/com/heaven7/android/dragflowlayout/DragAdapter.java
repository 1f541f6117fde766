/*
 * Stand-in for DragFlowLayout (heaven7) com.heaven7.android.dragflowlayout.DragAdapter, which no
 * registry serves: the item layout, how an item is bound into its view, and how the item is read
 * back from a view.
 */
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    public abstract void onBindData(View itemView, int position, T data);

    public abstract T getData(View itemView);
}
