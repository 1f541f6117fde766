// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (CymChad) OnItemDragListener: told by
// BaseItemDraggableAdapter when a drag starts, moves an item and ends (data positions).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
