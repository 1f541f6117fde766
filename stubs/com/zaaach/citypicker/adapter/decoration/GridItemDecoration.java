/*
 * Stand-in for CityPicker (zaaach) com.zaaach.citypicker.adapter.decoration.GridItemDecoration,
 * which no registry serves. Even spacing between the cells of a grid: space between columns and
 * between rows, none at the outer edges.
 */
package com.zaaach.citypicker.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public GridItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
