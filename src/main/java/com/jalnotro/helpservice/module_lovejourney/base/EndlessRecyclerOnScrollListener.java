package com.jalnotro.helpservice.module_lovejourney.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a list with a LinearLayoutManager (either orientation) comes to rest with
 * its last item shown after a scroll towards its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean towardsEnd;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && towardsEnd && manager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            if (lastVisible == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        towardsEnd = dx > 0 || dy > 0;
    }

    /**
     * Asks for the next page.
     */
    public abstract void onLoadMore();
}
