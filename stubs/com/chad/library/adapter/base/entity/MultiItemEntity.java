// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (CymChad) MultiItemEntity: an item that names its
// view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
